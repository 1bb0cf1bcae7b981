package com.beldero.model;

import com.google.gson.annotations.Expose;

/**
 * One slider image; bannerurl is the image address, set by the parser that fills Constant.BANNER.
 */
public class BannerModel extends BaseSerializable {
    /**
     * Kept as text. It stays null until a parser sets it.
     */
    @Expose
    private String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }
}
