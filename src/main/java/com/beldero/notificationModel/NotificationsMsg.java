/*
 * Carries one notification record as four strings (id, message, timestamp and opname), each with a
 * plain getter and setter; nothing is checked or converted, so the timestamp stays whatever text
 * arrived.
 */
package com.beldero.notificationModel;

import com.beldero.model.BaseSerializable;
import com.google.gson.annotations.Expose;

public class NotificationsMsg extends BaseSerializable {
    @Expose
    private String id;
    @Expose
    private String message;
    @Expose
    private String timestamp;
    @Expose
    private String opname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getOpname() {
        return opname;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }
}
