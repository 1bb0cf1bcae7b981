/*
 * An id and name pair, both strings with plain getters and setters, each field exposed to Gson.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class PackageBean extends BaseSerializable {
    /**
     * Both fields stay null until set.
     */
    @Expose
    private String id;
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
