/*
 * Mutable holder for a folder of images: its name, its cover image string and its list of
 * ImageModel entries, with no checks in any setter.
 */
package com.mi.global.bbslib.commonbiz.model;

import java.util.List;

public final class ImageFolderModel {
    /**
     * Stays null until setImages is called, so callers must check it before iterating.
     */
    private List<ImageModel> images;
    /**
     * The name and the cover start as empty strings rather than null, but their setters accept
     * null without complaint.
     */
    private String folderName = "";
    private String folderCoverImg = "";

    public final String getFolderCoverImg() {
        return this.folderCoverImg;
    }

    public final String getFolderName() {
        return this.folderName;
    }

    public final List<ImageModel> getImages() {
        return this.images;
    }

    public final void setFolderCoverImg(String folderCoverImg) {
        this.folderCoverImg = folderCoverImg;
    }

    public final void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public final void setImages(List<ImageModel> images) {
        this.images = images;
    }
}
