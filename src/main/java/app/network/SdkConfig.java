/*
 * Runs one HTTP request whose url, method, cache flag, headers and body come from the InitConfig
 * handed to setUp, so setUp must run before execute. execute configures the connection, sends the
 * body only for POST, and reads the success stream or the error stream into an ApiResponse.
 * Reading, writing and connecting all share one IOException path.
 */
package app.network;

import app.core.InitConfig;
import app.core.ObjectFactory;

import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * One HTTP request to the SDK's servers, as ApiManager.buildRequest describes it (url, isPost,
 * useCache, headers, body); execute() runs it. A request that cannot reach the server answers code 0.
 */
public final class SdkConfig implements ObjectFactoryInitializationStrategy {
    private ObjectFactory objectFactory;
    private InitConfig config;

    @Override
    public void setUp(ObjectFactory objectFactory, InitConfig initConfig) {
        this.objectFactory = objectFactory;
        this.config = initConfig;
    }

    @Override
    public boolean keepsInstance() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public ApiResponse execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL((String) config.get("url")).openConnection();
            // Only HTTPS connections get the verifier. It is fetched from the factory on each
            // call, which keeps it only if its own strategy says so.
            if (connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setHostnameVerifier(objectFactory.get(PhonePeHostnameVerifier.class));
            }
            // 15 s to connect and 30 s to read. A timeout throws SocketTimeoutException, an
            // IOException, and ends in code 0.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Caching is used only when useCache is exactly Boolean.TRUE; a missing or non-Boolean
            // value counts as false.
            connection.setUseCaches(Boolean.TRUE.equals(config.get("useCache")));
            Map<String, String> headers = (Map<String, String>) config.get("headers");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // Headers whose value is null are skipped rather than sent.
                    if (header.getValue() != null) connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            String body = (String) config.get("body");
            // Anything but Boolean.TRUE keeps the default GET, and then no body is written even if
            // one is configured.
            if (Boolean.TRUE.equals(config.get("isPost"))) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    // On a POST a null body is sent as an empty one. Text is encoded as UTF-8.
                    out.write((body == null ? "" : body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up are read from the error stream, which can be null, so the body
            // may be null while the code is real.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new ApiResponse(code, in == null ? null : read(in));
        } catch (IOException e) {
            return new ApiResponse(0, null);
        } finally {
            // The connection is disconnected on every path, including the failure path that
            // answers code 0.
            if (connection != null) connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies 4 KB at a time until read returns -1; try-with-resources closes the stream
            // afterwards.
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
