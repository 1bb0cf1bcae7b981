/*
 * Volley string request whose body comes from a caller-supplied parameter map and whose only
 * header is an authorization value read from the session. The five-argument constructor fixes the
 * method to POST and stores the session and map; the four-argument one sets neither, so getParams
 * and getHeaders depend on the first having been used.
 */
package com.beldero.network;

import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.beldero.appsession.SessionManager;
import com.beldero.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class CustomStringVolleyRequest extends StringRequest {

    /**
     * Public and defaulting to HIGH; Volley reads it through getPriority, so changing it before
     * the request is queued changes its dispatch order.
     */
    public Priority priority = Priority.HIGH;
    public Map<String, String> mParams;
    public String AUTH = "";
    public SessionManager session;

    public CustomStringVolleyRequest(SessionManager session, String url, Map<String, String> Param, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, listener, errorListener);
        this.session = session;
        mParams = Param;
    }

    public CustomStringVolleyRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);

    }

    @Override
    public Map<String, String> getParams() {
        return mParams;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        String credentials = "username:password";
        // the encoded value is not used; the header carries the session's version value
        Base64.encodeToString(credentials.getBytes(),
                Base64.NO_WRAP);
        Map<String, String> Param = new HashMap<>();
        // A new map is built on each call, so this single header replaces any default headers.
        Param.put(AppConfig.AUTHORIZATION, session.getPrefVER());
        return Param;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }
}
