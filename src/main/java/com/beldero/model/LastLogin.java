/*
 * One login event: device, ip, location, type and timestamp, all strings passed through unchanged
 * by plain getters and setters.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class LastLogin extends BaseSerializable {
    /**
     * Exposed to Gson like every field in this class.
     */
    @Expose
    private String device;
    @Expose
    private String ip;
    @Expose
    private String location;
    @Expose
    private String type;
    /**
     * The timestamp is a string, kept exactly as received with no parsing or time zone handling
     * here.
     */
    @Expose
    private String timestamp;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
