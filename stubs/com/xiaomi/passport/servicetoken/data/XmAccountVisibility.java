// Stand-in for the maker's passport/account SDK (not served here): whether the system account can be used by
// this app, and why not.
package com.xiaomi.passport.servicetoken.data;

import android.content.Intent;

public class XmAccountVisibility {
    public enum ErrorCode {
        NO_ERROR,
        NO_ACCOUNT,
        MUST_CHOOSE_ACCOUNT,
        AOSP_IS_CN_VERSION,
        TENCENT_UNAVAILABLE,
        // The names the app's switch map (AccountVisibilityWhenMappings) reads, from another SDK version
        ERROR_NONE,
        ERROR_NO_ACCOUNT,
        ERROR_NOT_SUPPORT,
        ERROR_NO_PERMISSION
    }

    public final ErrorCode errorCode;
    public final boolean visible;
    public final Intent newChooseAccountIntent;

    public XmAccountVisibility(ErrorCode errorCode, boolean visible, Intent newChooseAccountIntent) {
        this.errorCode = errorCode;
        this.visible = visible;
        this.newChooseAccountIntent = newChooseAccountIntent;
    }
}
