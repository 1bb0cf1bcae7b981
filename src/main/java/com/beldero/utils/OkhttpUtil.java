package com.beldero.utils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One OkHttp client for the payment callback calls, which send a raw JSON body rather than the
 * form fields the Volley requests use.
 */
public class OkhttpUtil {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static OkhttpUtil mInstance;
    public OkHttpClient client;

    public OkhttpUtil() {
        // The client holds the connection and thread pools. Keeping one instance lets every call
        // reuse them.
        client = new OkHttpClient();
    }

    /**
     * This is synchronized so that two threads asking at the same moment cannot each create a
     * client.
     */
    public static synchronized OkhttpUtil getInstance() {
        if (mInstance == null) {
            mInstance = new OkhttpUtil();
        }
        return mInstance;
    }

    /**
     * Prepares a POST of the JSON text to the url; nothing is sent until the caller enqueues (or
     * executes) the returned call. The callback then runs on an OkHttp thread, not the main one.
     */
    public Call RawRequest(String url, String json) {
        // The Content-Type header becomes application/json; charset=utf-8, and the text is encoded
        // as UTF-8.
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        return client.newCall(request);
    }
}
