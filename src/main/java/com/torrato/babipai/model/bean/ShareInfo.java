/*
 * Share payload of title, url, imageUrl and content, all set by the constructor; with no setters
 * they cannot be changed through this class afterwards, and being Serializable it can be passed in
 * an Intent extra.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class ShareInfo implements Serializable {
    private String title;
    private String url;
    private String imageUrl;
    private String content;

    public ShareInfo(String title, String url, String imageUrl, String content) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContent() {
        return content;
    }
}
