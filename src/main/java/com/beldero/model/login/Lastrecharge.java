/*
 * Read-only Gson model with five values mapped from JSON keys, each exposed through a getter;
 * absent keys stay null.
 */
package com.beldero.model.login;

import com.google.gson.annotations.SerializedName;

public class Lastrecharge {
    @SerializedName("mn")
    private String mn;

    public String getMn() {
        return mn;
    }

    public String getProvidername() {
        return providername;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getStatus() {
        return status;
    }

    public Object getAmt() {
        return amt;
    }

    /**
     * Typed Object, so Gson accepts either a JSON number or a string here, and callers must check
     * the runtime type before use.
     */
    @SerializedName("amt")
    private Object amt;

    @SerializedName("status")
    private String status;

    @SerializedName("timestamp")
    private String timestamp;



    @SerializedName("providername")
    private String providername;
}
