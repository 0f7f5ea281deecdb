/*
 * OkHttp callback for an image upload tied to one LoadingImageView. Both callback methods run on
 * OkHttp's background thread, so every visible change goes through runOnUiThread, either directly
 * or through LoadingImageView.showError. A successful JSON reply hands the first returned url to
 * onImageUploaded on the UI thread. A failed request, an error reply that carries a message, or an
 * exception while reading leads to the error path instead.
 */
package com.mi.global.bbslib.me.view;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;
import com.mi.global.bbslib.commonbiz.model.ChatHistoryListModel;
import com.mi.global.bbslib.me.ui.ChattingActivity;

import app.adapter.ImageLoadTask;


import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 图片上传回调
 *
 */
public final class ImageUploadCallback implements Callback {
    /**
     * The view whose upload this is; its itemHolder links it to the message and the adapter.
     */
    public final LoadingImageView loadingView;

    public ImageUploadCallback(LoadingImageView loadingImageView) {
        this.loadingView = loadingImageView;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // An IOException with a null or empty message shows no toast and leaves the view's state
        // unchanged.
        if (!TextUtils.isEmpty(e.getMessage())) {
            String message = e.getMessage();
            LoadingImageView loadingImageView = this.loadingView;
            Context context = loadingImageView.getContext();
            if (context instanceof CommonBaseActivity) {
                ((CommonBaseActivity) context).runOnUiThread(() -> ((CommonBaseActivity) context).toastMsg(message));
            }
            LoadingImageView.showError(loadingImageView, message);
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        LoadingImageView loadingImageView = this.loadingView;
        try {
            Context context = loadingImageView.getContext();
            // Only the JSON code field decides success; the HTTP status code is never checked.
            if (response.body() != null && context instanceof CommonBaseActivity) {
                String json = response.body().string();
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = LoadingImageView.gson;
                    ImagesUploadModel imagesUploadModel = (ImagesUploadModel) gson.fromJson(json, ImagesUploadModel.class);
                    String msg = "";
                    // Success needs code 0, non-null data and a non-empty image_list, and only the
                    // first url is used: a reply listing three images still yields one url.
                    if (imagesUploadModel != null && imagesUploadModel.getCode() == 0 && imagesUploadModel.getData() != null) {
                        List<ImagesUploadModel.Data.Image> image_list = imagesUploadModel.getData().getImage_list();
                        if (image_list != null && !image_list.isEmpty()) {
                            String url = image_list.get(0).getUrl();
                            Context currentContext = loadingImageView.getContext();
                            if (currentContext instanceof CommonBaseActivity) {
                                ((CommonBaseActivity) currentContext).runOnUiThread(() -> onImageUploaded(loadingImageView, url));
                            }
                            // Returning here skips the error path below.
                            return;
                        } else {
                            msg = imagesUploadModel.getMsg();
                        }
                    } else if (imagesUploadModel != null) {
                        msg = imagesUploadModel.getMsg();
                    }
                    // An error reply without a msg leaves the view as it is, with no error shown.
                    if (!TextUtils.isEmpty(msg)) {
                        LoadingImageView.showError(loadingImageView, msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LoadingImageView.showError(loadingImageView, e.getMessage());
        }
    }

    /**
     * An image of the chat is on the server (DispatchTask kind 1, a group that stays pending): its
     * message takes the url (status 3); once no message of the list is still uploading (status 2),
     * every uploaded one is sent together by the chatting screen.
     */
    public static void onImageUploaded(LoadingImageView loadingImageView, String url) {
        // A view no longer bound to a holder has nothing to update.
        ImageLoadTask itemHolder = loadingImageView.itemHolder;
        if (itemHolder == null) {
            return;
        }
        itemHolder.message.setStatus(3);
        itemHolder.message.setUploadUrl(url);
        java.util.List<ChatHistoryListModel.Data.MsgItem> messages = itemHolder.adapter.messages;
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Example: three images at statuses 3, 2 and 2. After the second finishes they are 3, 3
        // and 2, and this returns. When the third completes, none is left at 2 and all three are
        // queued, so the last upload to finish starts the send.
        for (ChatHistoryListModel.Data.MsgItem msg : messages) {
            if (msg.getStatus() == 2) {
                return;
            }
        }
        LinkedList<ChatHistoryListModel.Data.MsgItem> list = new LinkedList<>();
        for (ChatHistoryListModel.Data.MsgItem msg : messages) {
            // Messages in other states, such as 4 set by the error runnable, neither block the
            // send nor join it.
            if (msg.getStatus() == 3) {
                list.offer(msg);
            }
        }
        // With any other activity, the uploaded messages keep status 3 and nothing is sent.
        if (itemHolder.adapter.activity instanceof ChattingActivity) {
            ((ChattingActivity) itemHolder.adapter.activity).startSendImages(list);
        }
    }
}
