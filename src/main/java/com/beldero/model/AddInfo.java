/*
 * A name and value pair held as two exposed strings, filled only through its setters.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class AddInfo extends BaseSerializable {
    @Expose
    private String name;
    @Expose
    private String value;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
