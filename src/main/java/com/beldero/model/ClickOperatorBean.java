/*
 * Gson-mapped operator entry that also describes up to two extra input fields through show, label
 * and type strings. None of the fields has @SerializedName, so each JSON key must equal the Java
 * field name exactly. The class has an implicit no-arg constructor, so Gson runs the field
 * initializers. Any field2 or field1 key missing from the response therefore keeps its default and
 * does not become null.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class ClickOperatorBean extends BaseSerializable {

    @Expose
    private String providercode;
    @Expose
    private String providername;
    @Expose
    private String providericon;
    @Expose
    private String providersmscode;
    /**
     * isenabled is a String, so callers compare it as text rather than testing a boolean.
     */
    @Expose
    private String isenabled;
    @Expose
    private String mnlabel;
    @Expose
    private String providertype;
    /**
     * Defaults apply when the key is absent. A key sent explicitly as null still overwrites the
     * default with null. A showfield value of "false" is a string, so it has to be compared with
     * equals.
     */
    @Expose
    private String showfield1 = "false";
    /**
     * The label and type defaults of "Select" and "dropdown" are what callers see for a field the
     * response does not describe.
     */
    @Expose
    private String field1label = "Select";
    @Expose
    private String field1type = "dropdown";
    @Expose
    private String showfield2 = "false";
    @Expose
    private String field2label = "Select";
    @Expose
    private String field2type = "dropdown";

    public String getProvidercode() {
        return providercode;
    }

    public void setProvidercode(String providercode) {
        this.providercode = providercode;
    }

    public String getProvidername() {
        return providername;
    }

    public void setProvidername(String providername) {
        this.providername = providername;
    }

    public String getProvidericon() {
        return providericon;
    }

    public void setProvidericon(String providericon) {
        this.providericon = providericon;
    }

    public String getProvidersmscode() {
        return providersmscode;
    }

    public void setProvidersmscode(String providersmscode) {
        this.providersmscode = providersmscode;
    }

    public String getIsenabled() {
        return isenabled;
    }

    public void setIsenabled(String isenabled) {
        this.isenabled = isenabled;
    }

    public String getMnlabel() {
        return mnlabel;
    }

    public void setMnlabel(String mnlabel) {
        this.mnlabel = mnlabel;
    }

    public String getProvidertype() {
        return providertype;
    }

    public void setProvidertype(String providertype) {
        this.providertype = providertype;
    }

    public String getShowfield1() {
        return showfield1;
    }

    public void setShowfield1(String showfield1) {
        this.showfield1 = showfield1;
    }

    public String getField1label() {
        return field1label;
    }

    public void setField1label(String field1label) {
        this.field1label = field1label;
    }

    public String getField1type() {
        return field1type;
    }

    public void setField1type(String field1type) {
        this.field1type = field1type;
    }

    public String getShowfield2() {
        return showfield2;
    }

    public void setShowfield2(String showfield2) {
        this.showfield2 = showfield2;
    }

    public String getField2label() {
        return field2label;
    }

    public void setField2label(String field2label) {
        this.field2label = field2label;
    }

    public String getField2type() {
        return field2type;
    }

    public void setField2type(String field2type) {
        this.field2type = field2type;
    }
}
