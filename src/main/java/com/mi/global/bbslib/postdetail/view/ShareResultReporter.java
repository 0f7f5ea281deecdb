/*
 * Reports a share outcome to ShareDialog as an event name built from the pending platform id plus
 * a _success or _fail suffix. getPendingCount returns a string resource id. The ids str_facebook,
 * str_instagram, str_twitter and str_copy map to fixed prefixes, and any other id gives an empty
 * prefix.
 */
package com.mi.global.bbslib.postdetail.view;

import com.mi.global.bbslib.commonui.StringResourceIds;
import com.mi.global.bbslib.postdetail.util.PostStateCallback;
import com.mi.global.bbslib.postdetail.util.ShareResultListener;

public final class ShareResultReporter implements PostStateCallback, ShareResultListener {
    public final ShareDialog dialog;

    public ShareResultReporter(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    /**
     * Called when a share fails. It appends "_fail" to the platform prefix.
     */
    public final void reportShareFailure() {
        ShareDialog shareDialog = this.dialog;
        int platform = shareDialog.getPendingCount();
        // Example: an id equal to str_twitter yields "share_twitter_fail", while an unmatched id
        // yields just "_fail".
        ShareDialog.reportShare(shareDialog,
                (platform == StringResourceIds.str_facebook ? "share_facebook"
                : platform == StringResourceIds.str_instagram ? "share_ins"
                : platform == StringResourceIds.str_twitter ? "share_twitter"
                : platform == StringResourceIds.str_copy ? "share_copylink" : "").concat("_fail"));
    }

    public final void reportShareSuccess() {
        ShareDialog shareDialog = this.dialog;
        int platform = shareDialog.getPendingCount();
        // Same mapping as the failure path. str_copy, for instance, yields
        // "share_copylink_success".
        ShareDialog.reportShare(shareDialog,
                (platform == StringResourceIds.str_facebook ? "share_facebook"
                : platform == StringResourceIds.str_instagram ? "share_ins"
                : platform == StringResourceIds.str_twitter ? "share_twitter"
                : platform == StringResourceIds.str_copy ? "share_copylink" : "").concat("_success"));
    }
}
