package app.network;

import com.valdano.intent.sdk.api.models.PhonePeEnvironment;

/**
 * The hosts of the SDK's servers. The system property "valdano.sdk.baseurl" points every environment
 * at another address (a test's stand-in server).
 */
public enum ApiEnvironment {
    API_PRODUCTION("https://api.valdano.com"),
    API_STAGE("https://api-stage.valdano.com"),
    SIMULATOR_STAGE("https://simulator-stage.valdano.com"),
    SIMULATOR_UAT("https://simulator-uat.valdano.com");

    private final String host;

    ApiEnvironment(String host) {
        this.host = host;
    }

    public String getBaseUrl() {
        // Read on every call, so a property set later still takes effect. It replaces the whole
        // base URL of every environment.
        return System.getProperty("valdano.sdk.baseurl", host);
    }

    /** The servers a merchant environment talks to. */
    public static ApiEnvironment of(PhonePeEnvironment environment) {
        // Switching on a null environment throws NullPointerException.
        switch (environment) {
            case SANDBOX:
                return SIMULATOR_UAT;
            case STAGE:
                return API_STAGE;
            case STAGE_SIMULATOR:
                return SIMULATOR_STAGE;
            // Any other environment, including production, uses the production host.
            default:
                return API_PRODUCTION;
        }
    }
}
