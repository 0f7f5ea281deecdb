/*
 * Result callback that reacts only to an Intent whose action is "post.detail.updated". It then
 * reads the "helpRecord" parcelable as a DiscoverListModel record.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.mi.global.bbslib.commonbiz.model.DiscoverListModel;

public final class PostUpdateResultCallback implements ActivityResultCallback<Intent> {
    @Override
    public void onActivityResult(Intent intent) {
        // A null intent yields a null action, so equals is false; any other action is ignored as
        // well.
        if ("post.detail.updated".equals(intent != null ? intent.getAction() : null) && intent != null) {
            DiscoverListModel.Data.Record record = (DiscoverListModel.Data.Record) intent.getParcelableExtra("helpRecord");
        }
    }
}
