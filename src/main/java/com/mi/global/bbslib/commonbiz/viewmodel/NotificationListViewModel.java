/*
 * Keeps notification list state and starts page loads through the base view model's launch
 * helpers. loadNotificationList reads the page size, cursor and hasMore fields of the given model
 * and passes them, with the list type and the model itself, to the launched block. The four
 * LiveData fields carry the loaded list, a single item, an action result and a mark result.
 */
package com.mi.global.bbslib.commonbiz.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.mi.global.bbslib.commonbiz.model.BasicModel;
import com.mi.global.bbslib.commonbiz.model.NotificationListModel;

import kotlin.jvm.internal.Intrinsics;

import com.mi.global.bbslib.commonbiz.network.repos.UserRepo;

import base.BaseViewModel;
import vmsupport.NotificationListFirstPageBlock;
import vmsupport.NotificationListNextPageBlock;

public final class NotificationListViewModel extends BaseViewModel {

    public final UserRepo repo;

    public final MutableLiveData<NotificationListModel> notifications = new MutableLiveData<>();

    public final MutableLiveData<NotificationListModel.Data.Item> notificationItem = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> actionResult = new MutableLiveData<>();

    public final MutableLiveData<BasicModel> markResult = new MutableLiveData<>();

    /**
     * Fifteen items per page, sent only when bit 4 of the flags is set.
     */
    public final int pageSize = 15;
    public String cursor = "";
    public boolean hasMore = true;

    public NotificationListViewModel(Application application, UserRepo repository) {
        super(application);
        Intrinsics.checkNotNullParameter(repository, "repo");
        repo = repository;
    }

    // The bits of flags pick the loading state, the page size and the cursor.
    public static void loadNotificationList(NotificationListViewModel model, String type, int flags) {
        // Example: flags 14 (2, 4 and 8 set) launches with loading, asks for 15 items and passes
        // the stored cursor; flags 0 launches silently with page size 0 and a null cursor.
        boolean showLoading = (flags & 2) != 0;
        int pageSize;
        if ((flags & 4) != 0) {
            pageSize = model.pageSize;
        } else {
            pageSize = 0;
        }
        String after = (flags & 8) != 0 ? model.cursor : null;
        // Once hasMore is false, no request is made, whatever the flags.
        if (model.hasMore) {
            if (showLoading) {
                model.launch(new NotificationListFirstPageBlock(model, type, pageSize, after, null));
            } else {
                model.launchSilently(new NotificationListNextPageBlock(model, type, pageSize, after, null));
            }
        }
    }
}
