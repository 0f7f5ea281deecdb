// Stand-in for the maker's passport/account SDK (not served here): told how registering a phone account went.
package com.xiaomi.passport.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.serverpassthrougherror.data.PassThroughErrorInfo;
import com.xiaomi.passport.uicontroller.PhoneLoginController;

public abstract class RegisterPhoneAccountCallback {
    protected final Context context;

    public RegisterPhoneAccountCallback(Context context) {
        this.context = context;
    }

    public void onTokenExpired() {
    }

    /** Shows the server's message, where it sent one. */
    public void onServerError(PhoneLoginController.ErrorCode errorCode, PassThroughErrorInfo errorInfo) {
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.message)) {
            Toast.makeText(context, errorInfo.message, Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void onRegisterSuccess(AccountInfo accountInfo);

    public abstract void onRegisterFailed(String message);
}
