package app.network;

/**
 * What makes the SDK's HTTP calls (ApiManager).
 */
public interface HttpClient {
}
