/*
 * Holds one catalogue entry as plain fields filled through setters and read back through getters.
 * Several getters expose a field under a different name: getHeaderImageUrl returns banner,
 * getAppName returns app, getPriority returns order, and getIcon, getIconUrl and getImageUrl all
 * return the same image value. Being Serializable, an entry can be put whole into an Intent extra
 * or Bundle.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import java.io.Serializable;

/**
 * One app listing of the online catalogue, with the values HomeActivity.parseAppInfo reads from
 * the feed.
 */
public class AppItem2 implements Serializable {

    /**
     * Every String field stays null until its setter runs.
     */
    private String name;
    private String banner;
    private String category;
    private String app;
    private String desc;
    private String downloads;
    private String id;
    private String image;
    private boolean isWeb;
    private int order;
    private String packageName;
    private String rating;
    private String trackingUrl;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeaderImageUrl() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAppName() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return image;
    }

    public String getIconUrl() {
        return image;
    }

    public String getImageUrl() {
        return image;
    }

    /**
     * The only setter for the value that getIcon, getIconUrl and getImageUrl return.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public void setIsWeb(boolean isWeb) {
        this.isWeb = isWeb;
    }

    /**
     * Boxes the int order into an Integer, so an entry whose order was never set reports 0, not
     * null.
     */
    public Integer getPriority() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
