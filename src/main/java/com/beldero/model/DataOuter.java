/*
 * Holds one provider's name, code and commission, with a flag for whether that commission is a
 * percent and, when slabs apply, a count and a list of Slab ranges.
 */
package com.beldero.model;

import java.util.List;

/**
 * One provider's commission inside a Commission group; the slab list is read only when isslab is
 * true.
 */
public class DataOuter {

    private String providername;
    private String providercode;
    /**
     * Pairs with commission: it tells whether that value is a percent.
     */
    private boolean ispercent;
    private String commission;
    private boolean isslab;
    /**
     * Set on its own; nothing here derives it from the size of the slab list.
     */
    private int slabcount;
    /**
     * Stays null until setSlab is called; getSlab hands back this same list object, so changes
     * made through it alter this record.
     */
    private List<Slab> slab;

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public void setProvidercode(String providercode) {
        this.providercode = providercode;
    }

    /**
     * Boolean getters drop the get prefix: ispercent() and isslab() return the flags as stored.
     */
    public boolean ispercent() {
        return ispercent;
    }

    public void setIspercent(boolean ispercent) {
        this.ispercent = ispercent;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public boolean isslab() {
        return isslab;
    }

    public void setIsslab(boolean isslab) {
        this.isslab = isslab;
    }

    public int getSlabcount() {
        return slabcount;
    }

    public void setSlabcount(int slabcount) {
        this.slabcount = slabcount;
    }

    public List<Slab> getSlab() {
        return slab;
    }

    public void setSlab(List<Slab> slab) {
        this.slab = slab;
    }

}
