/*
 * Plain holder for an item's int id, an image string and a menu name, set through its one
 * constructor or the setters. It has no no-argument constructor and no serialization annotations.
 */
package com.beldero.model;

public class MoreModel {
    private int mId;
    private String Image;
    private String menu_name;

    public MoreModel(int mId, String image, String menu_name) {
        this.mId = mId;
        this.Image = image;
        this.menu_name =menu_name;
    }

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }


}
