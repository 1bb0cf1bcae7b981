package com.beldero.model;

import com.google.gson.annotations.Expose;

/**
 * One entry of an operator's dropdown field: id is the provider code it belongs to, name the text
 * shown, value what is sent. The one type of every dropdown list (Constant.ONE..TEN) and of the
 * amount list (Constant.AMT_CONT); the setters are for the operator-list parser that fills them.
 */
public class FieldOneContent extends BaseSerializable {
    /**
     * Several entries of one provider share this id, so it is not unique within a list.
     */
    @Expose
    private String id;
    @Expose
    private String name;
    /**
     * Compare values as text; nothing here checks them.
     */
    @Expose
    private String value;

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
