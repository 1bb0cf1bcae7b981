/*
 * Serializable value object for one menu entry: an id, an icon int, a name, an enable string,
 * balance text, an int check value and a page name, each marked with Gson's @Expose. The three
 * constructors set growing lists of these fields. Any field a constructor leaves out keeps its
 * initializer, so the defaults are the same whichever constructor is used.
 */
package com.beldero.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MenuTabBean implements Serializable {
    @Expose
    private int id = 1000;
    @Expose
    private String enable = "1000";
    @Expose
    private String bal = "";
    @Expose
    private int check = 5000000;

    @Expose
    private String pgname = "";

    @Expose
    private int icon;
    @Expose
    private String name;

    /**
     * Leaves every field at its initializer, so icon is 0 and name is null. There is no setName,
     * so only the other constructors can set the name.
     */
    public MenuTabBean() {

    }

    public MenuTabBean(int id, int icon, String name, String enable) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
    }

    public MenuTabBean(int id, int icon, String name, String enable, int check) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
        this.check = check;
    }

    public MenuTabBean(int id, int icon, String name, String enable, int check, String pgname) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.enable = enable;
        this.check = check;
        this.pgname = pgname;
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

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
    public String getBal() {
        return bal;
    }

    public void setBal(String bal) {
        this.bal = bal;
    }

    /**
     * Despite the boolean-style name, this returns the int stored in check, which is 5000000
     * unless a constructor or setCheck changed it.
     */
    public int isCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }


    public String getPgname() {
        return pgname;
    }

    public void setPgname(String pgname) {
        this.pgname = pgname;
    }
}
