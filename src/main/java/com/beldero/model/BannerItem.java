/*
 * Holds either an image URL or an int rawfile value, depending on which constructor is used; the
 * field that is not set stays null or 0.
 */
package com.beldero.model;

public class BannerItem {
    private String imageUrl;
    private int rawfile;
    public BannerItem(String url) {
        this.imageUrl = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BannerItem(int rawfile) {
        this.rawfile = rawfile;
    }

    public int getRawfile() {
        return rawfile;
    }
}
