/*
 * Gson-mapped pair holding a received amount and a timestamp, both kept as raw strings;
 * DataDetails holds a list of these.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AmtCollection {

    @SerializedName("amtreceived")
    @Expose
    private String amtreceived;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public String getAmtreceived() {
        return amtreceived;
    }

    public void setAmtreceived(String amtreceived) {
        this.amtreceived = amtreceived;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Each value is wrapped in single quotes and a missing one prints as null, e.g.
     * AmtCollection{amtreceived='500', timestamp='null'}; DataDetails.toString embeds this text
     * through its list.
     */
    @Override
    public String toString() {
        return "AmtCollection{" +
                "amtreceived='" + amtreceived + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
