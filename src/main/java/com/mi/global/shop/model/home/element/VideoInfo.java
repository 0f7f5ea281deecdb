/*
 * Holds a video's remote url and a localUrl, both set after construction through setters.
 */
package com.mi.global.shop.model.home.element;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    private String url;

    private String localUrl;

    public VideoInfo() {
    }

    @Override
    public String toString() {
        // Prints url only and leaves localUrl out, so two objects that differ only in localUrl
        // print alike.
        return "VideoInfo{" +
                "url='" + url + '\'' +
                '}';
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
