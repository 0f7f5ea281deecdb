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
        TENCENT_UNAVAILABLE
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
