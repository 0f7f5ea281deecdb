/*
 * When invoked with an event item's model, view binder and metadata, it records that item's
 * position, aid and thread on OfflineActivityFragment. It then opens the post detail route through
 * ARouter for that aid and sends an activity tracking event. The fragment fields it writes are
 * read back by the tracking call.
 */
package com.mi.global.bbslib.discover.ui;

import com.idanatz.oneadapter.internal.holders.Metadata;
import com.idanatz.oneadapter.internal.holders.ViewBinder;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.talvozo.TrackEvents;
import models.PageConfig;
import com.alibaba.android.arouter.launcher.ARouter;

public final class OfflineItemBinder extends Lambda implements Function3 {
    public final OfflineActivityFragment this$0;

    public OfflineItemBinder(OfflineActivityFragment fragment) {
        super(3);
        this.this$0 = fragment;
    }

    @Override
    public Object invoke(Object model, Object viewBinder, Object metadata) {
        invoke((OfflineActivityFragment.EventDiffModel) model, (ViewBinder) viewBinder, (Metadata) metadata);
        return Unit.INSTANCE;
    }

    public final void invoke(OfflineActivityFragment.EventDiffModel eventDiffModel, ViewBinder viewBinder, Metadata metadata) {
        Intrinsics.checkNotNullParameter(eventDiffModel, "model");
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // Fragment state is written before navigation and tracking. The tracking call reads
        // pageIndex and aid back from the fragment, so this order makes it report this item's
        // values.
        this.this$0.pageIndex = metadata.getPosition();
        this.this$0.aid = eventDiffModel.thread.getAid();
        this.this$0.thread = eventDiffModel.thread;
        String currentPage = this.this$0.getCurrentPage();
        // Navigates with isFirstPage false, the fragment's current page as sourceLocation, and the
        // item's aid.
        ARouter.getInstance().build("/post/postDetail").withBoolean("isFirstPage", false).withString("sourceLocation", currentPage).withLong("aid", eventDiffModel.thread.getAid()).navigation();
        // The tracking page source pairs the current page with the fragment's source location
        // page, and the last tracking argument is null.
        PageConfig pageSource = new PageConfig(this.this$0.getCurrentPage(), this.this$0.getSourceLocationPage());
        OfflineActivityFragment offlineActivityFragment2 = this.this$0;
        TrackEvents.trackXfcActivity(pageSource, offlineActivityFragment2.pageIndex, offlineActivityFragment2.aid, null);
    }
}
