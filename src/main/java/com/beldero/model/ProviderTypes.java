/*
 * Gson-exposed record of one provider type: an id, a type name, a main-wallet flag, a timestamp
 * and a PIN flag, all kept as raw strings with plain accessors.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class ProviderTypes extends BaseSerializable {
    @Expose
    private String id;
    @Expose
    private String providertype;
    /**
     * Kept as the received text; nothing here turns this or enablepin into a boolean, so any check
     * on them is a string comparison made elsewhere.
     */
    @Expose
    private String usemainwallet;
    /**
     * Stored unparsed, with no format enforced by this class.
     */
    @Expose
    private String timestamp;
    @Expose
    private String enablepin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProvidertype() {
        return providertype;
    }

    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }

    public String getUsemainwallet() {
        return usemainwallet;
    }

    public void setUsemainwallet(String usemainwallet) {
        this.usemainwallet = usemainwallet;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getEnablepin() {
        return enablepin;
    }

    public void setEnablepin(String enablepin) {
        this.enablepin = enablepin;
    }
}
