package app.network;

/**
 * A reply of the SDK's servers: its HTTP code and body (the error text when it failed).
 */
public final class ApiResponse {
    private final int responseCode;
    private final String body;

    public ApiResponse(int responseCode, String body) {
        this.responseCode = responseCode;
        this.body = body;
    }

    public boolean isSuccess() {
        // Only 2xx counts. Code 0 (no connection) and redirects such as 304 are failures.
        return responseCode >= 200 && responseCode < 300;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getBody() {
        return body;
    }
}
