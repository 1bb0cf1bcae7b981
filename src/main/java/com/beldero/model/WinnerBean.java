/*
 * One award record: user, awardedamount, description, schemename, timestamp and parent, all
 * exposed strings; parent can be set but has no getter here.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class WinnerBean extends BaseSerializable {
    /**
     * Every field stays null until its setter runs.
     */
    @Expose
    private String user;
    /**
     * awardedamount is text; format or parse it at display time, handling blank values.
     */
    @Expose
    private String awardedamount;
    @Expose
    private String description;
    @Expose
    private String schemename;
    /**
     * timestamp is kept as received, with no parsing or time zone handling here.
     */
    @Expose
    private String timestamp;
    @Expose
    private String parent;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAwardedamount() {
        return awardedamount;
    }

    public void setAwardedamount(String awardedamount) {
        this.awardedamount = awardedamount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSchemename() {
        return schemename;
    }

    public void setSchemename(String schemename) {
        this.schemename = schemename;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
