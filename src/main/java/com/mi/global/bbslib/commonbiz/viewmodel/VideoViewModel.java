/*
 * Holds the state of a video picker and uploader: LiveData for image models and for the upload
 * configuration, a list of chosen videos, and the repository handle. The constructor only sets up
 * empty holders.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.ImageModel;
import com.mi.global.bbslib.commonbiz.model.VideoUploadConfigModel;

import java.util.ArrayList;

import base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.LinkPreviewRepoHolder;

public final class VideoViewModel extends BaseViewModel {

    public final LinkPreviewRepoHolder repo;
    public final MutableLiveData<ArrayList<ImageModel>> images;
    public final MutableLiveData<VideoUploadConfigModel> uploadConfig;
    /**
     * Raw list that starts empty; it is not final, so it can be replaced as well as filled.
     */
    public ArrayList selectedVideos;
    /**
     * Column names matching Android MediaStore file columns, kept as a query projection. The array
     * is static and writable, so a change to it is seen by every user.
     */
    public static final String[] MEDIA_COLUMNS =  {"_data", "_display_name", "date_added", "media_type", "_size", "_id", "parent"};

    public VideoViewModel(Application application, LinkPreviewRepoHolder repo) {
        super(application);
        Intrinsics.checkNotNullParameter(repo, "repo");
        this.repo = repo;
        this.images = new MutableLiveData<>();
        this.uploadConfig = new MutableLiveData<>();
        this.selectedVideos = new ArrayList();
    }
}
