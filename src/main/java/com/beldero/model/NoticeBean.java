package com.beldero.model;

import com.google.gson.annotations.Expose;

/**
 * One notice from the token check ("notices" array). type is kept as the text the server sends.
 */
public class NoticeBean extends BaseSerializable {
    /**
     * Has setters only, so nothing in this class reads the fields back.
     */
    @Expose
    private String message;
    @Expose
    private String type;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
