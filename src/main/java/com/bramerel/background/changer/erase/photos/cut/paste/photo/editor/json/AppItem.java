/*
 * Plain holder for one app listing parsed from banners.json: name, category, download count,
 * package name, rating and icon, each kept as the string read from JSON. Category has a setter but
 * no getter. The private extras map is created empty and no method in the class reads or writes
 * it.
 */
package com.bramerel.background.changer.erase.photos.cut.paste.photo.editor.json;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppItem implements Serializable {

    private String name;
    private String category;
    private String downloads;
    private String packageName;
    private String rating;
    private String icon;
    private Map extras = new HashMap();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
