/*
 * Uploads a compressed image once compression succeeds. The file is posted asynchronously as the
 * multipart form field "image[]" to the base URL's img/middle-upload path. The response goes to an
 * ImageUploadCallback bound to the loading view.
 */
package com.mi.global.bbslib.me.view;

import android.text.TextUtils;

import app.adapter.ImageLoadTask;
import com.mi.global.bbslib.commonbiz.network.ServiceFactory;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import compress.OnCompressListener;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Told of the compressed chat image that LoadingImageView.loadImage asked for: uploads it as the
 * chat's other image uploads do (form field "image[]" to img/middle-upload), and the result reaches
 * the bubble through ImageUploadCallback.
 */
public final class ChatImageCompressListener implements OnCompressListener {
    public final LoadingImageView loadingView;
    public final CommonBaseActivity activity;
    public final ImageLoadTask imageLoadTask;

    public ChatImageCompressListener(LoadingImageView loadingView, CommonBaseActivity activity, ImageLoadTask imageLoadTask) {
        this.loadingView = loadingView;
        this.activity = activity;
        this.imageLoadTask = imageLoadTask;
    }

    @Override
    public void onSuccess(File file) {
        // A null or missing file ends here, before the view is touched and with no upload.
        if (file == null || !file.exists()) {
            return;
        }
        // This is set before the URL check, so the view holds this task even when no request
        // follows.
        loadingView.itemHolder = imageLoadTask;
        String uploadUrl = ServiceFactory.getBaseUrl() + "img/middle-upload";
        if (TextUtils.isEmpty(uploadUrl)) {
            return;
        }
        try {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("image[]", file.getName(), fileBody).build();
            Request request = new Request.Builder().url(uploadUrl).post(body).build();
            // enqueue returns at once, and OkHttp runs the callback on its own background thread.
            LoadingImageView.HTTP_CLIENT.newCall(request).enqueue(new ImageUploadCallback(loadingView));
        } catch (Exception e) {
            // A failure while building the request, such as a malformed URL, is only printed, so
            // the view never hears a result.
            e.printStackTrace();
        }
    }
}
