package com.mi.global.bbslib.discover.ui;

import android.view.View;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.mi.global.bbslib.commonbiz.model.ActivityListModel;
import com.mi.global.bbslib.commonbiz.model.Thread;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;
import com.mi.global.bbslib.postdetail.util.ShareUtils;

/**
 * The more button of a discover event row (kind 0: an event thread of OfflineActivityFragment,
 * kind 2: an online activity of OnlineActivityFragment): the row becomes the one the list's action
 * results apply to (pageIndex, aid and thread of the offline list), and its link is handed to the
 * system's share sheet (the thread's external link, the activity's link).
 */
public final class ItemMoreClickListener implements View.OnClickListener {
    public final CommonBaseFragment fragment;
    public final int kind;
    public final Object item;
    public final Metadata metadata;

    public ItemMoreClickListener(CommonBaseFragment fragment, int kind, Object item, Metadata metadata) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
        this.metadata = metadata;
    }

    @Override
    public void onClick(View v) {
        String link = null;
        if (item instanceof Thread) {
            Thread thread = (Thread) item;
            if (fragment instanceof OfflineActivityFragment) {
                OfflineActivityFragment offline = (OfflineActivityFragment) fragment;
                offline.pageIndex = metadata.getPosition();
                offline.aid = thread.getAid();
                offline.thread = thread;
            }
            link = thread.getExt_url();
        } else if (item instanceof ActivityListModel.Data.ActivityItem) {
            link = ((ActivityListModel.Data.ActivityItem) item).getLink();
        }
        if (link != null && !link.isEmpty()) {
            ShareUtils.INSTANCE.shareText(fragment.getActivity(), link, "", null);
        }
    }
}
