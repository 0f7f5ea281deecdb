/*
 * Kotlin four-argument callback shared by three list types, where the mode decides how the third
 * argument is read. Mode 0 reads it as a search result user, mode 1 as a follower or following
 * item, and any other mode as a notification item. Each branch unboxes the first and fourth
 * arguments as numbers, casts the second to String, reads one static value from a related class,
 * and returns Unit without changing any state.
 */
package com.mi.global.bbslib.postdetail.adapter;

import com.mi.global.bbslib.commonbiz.model.FollowerAndFollowingModel;
import com.mi.global.bbslib.commonbiz.model.NotificationListModel;
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel;

import kotlin.jvm.functions.Function4;
import app.adapter.FollowerAndFollowingArgs;
import app.adapter.NotificationListAdapter;
import kotlin.Unit;

import java.util.List;

public final class ListItemBindAction implements Function4 {
    public final int mode;

    public ListItemBindAction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                // The first and fourth arguments must be non-null Numbers. A null throws
                // NullPointerException when unboxed, and any other type throws ClassCastException.
                int index = ((Number)p1).intValue();
                String s = (String)p2;
                SearchResultUserModel.User user = (SearchResultUserModel.User)p3;
                int type = ((Number)p4).intValue();
                int growth = SearchGrowthHandler.growthLevel;
                return unit;
            }
            case 1: {
                int index = ((Number)p1).intValue();
                String s = (String)p2;
                FollowerAndFollowingModel.Data.Item item = (FollowerAndFollowingModel.Data.Item)p3;
                int type = ((Number)p4).intValue();
                int limit = FollowerAndFollowingArgs.limit;
                return unit;
            }
            // Any mode other than 0 or 1 lands here, so the third argument must then be a
            // notification item.
            default: {
                int index = ((Number)p1).intValue();
                String s = (String)p2;
                NotificationListModel.Data.Item item = (NotificationListModel.Data.Item)p3;
                int type = ((Number)p4).intValue();
                List announceTypes = NotificationListAdapter.announceTypes;
                return unit;
            }
        }
    }
}
