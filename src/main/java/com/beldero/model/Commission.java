/*
 * Groups DataOuter entries under a provider type and icon. It has no Gson annotations, so keys, if
 * mapped by reflection, would match the field names.
 */
package com.beldero.model;

import java.util.ArrayList;
import java.util.List;

public class Commission {

    private String providertype;
    private String icon;
    /**
     * providerscount is kept separately from data.size() and is not updated when the list changes.
     */
    private int providerscount;
    /**
     * Starting with an empty list means getData never returns null unless setData(null) is called.
     * getData returns this same list, so adding to it changes the bean.
     */
    private List<DataOuter> data = new ArrayList<>();

    public String getProvidertype() {
        return providertype;
    }

    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getProviderscount() {
        return providerscount;
    }

    public void setProviderscount(int providerscount) {
        this.providerscount = providerscount;
    }

    public List<DataOuter> getData() {
        return data;
    }

    public void setData(List<DataOuter> data) {
        this.data = data;
    }

}
