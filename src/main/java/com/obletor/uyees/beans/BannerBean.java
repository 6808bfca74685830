package com.obletor.uyees.beans;

/**
 * One banner of the bannerList answer (JSON data.banner[], parsed with fastjson).
 */
public class BannerBean {

    /**
     * Page opened on a tap; may be empty, then the tap does nothing.
     */
    private String url;
    /**
     * Image shown in the banner.
     */
    private String bannerBeanImage;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBannerBeanImage() {
        return bannerBeanImage;
    }

    public void setBannerBeanImage(String bannerBeanImage) {
        this.bannerBeanImage = bannerBeanImage;
    }
}
