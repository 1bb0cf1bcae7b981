/*
 * Describes one tile or tab: id, icon and background as ints, and name, description, enable flag
 * and colour code as strings, all Gson-exposed. Each of the three constructors sets id, icon and
 * name plus a different extra group: enable alone, desc with bg, or desc with colorcode. Fields a
 * constructor skips keep their initializers.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

public class TabBean extends BaseSerializable {
    @Expose
    private int id;
    @Expose
    private int icon;
    @Expose
    private String name = "";
    @Expose
    private String desc = "";
    /**
     * Zero unless the desc-and-bg constructor or setBg sets it.
     */
    @Expose
    private int bg;
    @Expose
    private String enable = "1000";

    /**
     * Defaults to white in #RRGGBB form; only the desc-and-colorcode constructor or setColorcode
     * changes it.
     */
    @Expose
    private String colorcode = "#FFFFFF";

    /**
     * Keeps every initializer: id, icon and bg are 0, name and desc are empty, enable is "1000"
     * and colorcode is white.
     */
    public TabBean() {

    }

    public TabBean(int id, int icon, String name, String enable) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
    }

    public TabBean(int id, int icon, String name, String desc, int bg) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.bg = bg;
    }

    public TabBean(int id, int icon, String name, String desc, String colorcode) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.desc = desc;
        this.colorcode = colorcode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getColorcode() {
        return colorcode;
    }

    public void setColorcode(String colorcode) {
        this.colorcode = colorcode;
    }


    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }
}
