package com.beldero.plan.model;

/**
 * A circle (state) for plan lookups: title is shown, code is sent.
 */
public class StateListBean {

    /**
     * id has a setter but no getter, so only code and title are read back.
     */
    private String id;
    private String code;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
