// Stand-in for the maker's passport/account SDK (not served here): told how signing in with a phone account went.
package com.xiaomi.passport.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.uicontroller.PhoneLoginController;

public abstract class LoginPhoneAccountCallback {
    protected final Context context;

    public LoginPhoneAccountCallback(Context context) {
        this.context = context;
    }

    public void onTicketOrTokenInvalid() {
    }

    public void onTzSignInvalid() {
    }

    /** Shows the server's message, where it sent one. */
    public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.message)) {
            Toast.makeText(context, errorInfo.message, Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void onLoginSuccess(AccountInfo accountInfo);

    public abstract void onLoginFailed(String message);

    public abstract void onNeedNotification(String userNotificationUrl, String jumpUrl);
}
