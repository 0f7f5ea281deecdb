// Stand-in for the maker's passport/account SDK (not served here): signs in or registers with a phone account and hands the result back. Phone-account sign-in is not
// rebuilt: the request fails (onLoginFailed / onRegisterFailed) and the page stays for another way in.
// A signed-in account is kept through XiaomiAccountManager.
package com.xiaomi.passport.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.accountmanager.XiaomiAccountManager;
import com.xiaomi.passport.callback.LoginPhoneAccountCallback;
import com.xiaomi.passport.callback.RegisterPhoneAccountCallback;
import com.xiaomi.passport.ui.data.LoginAgreementAndPrivacy;
import com.xiaomi.passport.ui.data.PhoneAccount;
import com.xiaomi.passport.uicontroller.SimpleFutureTask;

public class LoginAndRegisterController {
    static final String NOT_AVAILABLE = "phone account sign-in is not available";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static SimpleFutureTask<AccountInfo> loginPhoneAccount(Context context, String sid, PhoneAccount account,
                                                                  final LoginPhoneAccountCallback callback) {
        SimpleFutureTask<AccountInfo> task = new SimpleFutureTask<>(() -> null);
        task.run();
        MAIN.post(() -> {
            if (!task.isCancelled()) callback.onLoginFailed(NOT_AVAILABLE);
        });
        return task;
    }

    public static SimpleFutureTask<AccountInfo> registerPhoneAccount(Context context, String sid, PhoneAccount account,
                                                                     final RegisterPhoneAccountCallback callback) {
        SimpleFutureTask<AccountInfo> task = new SimpleFutureTask<>(() -> null);
        task.run();
        MAIN.post(() -> {
            if (!task.isCancelled()) callback.onRegisterFailed(NOT_AVAILABLE);
        });
        return task;
    }

    /** Keeps the signed-in account. */
    public static void storePassToken(Context context, AccountInfo accountInfo) {
        XiaomiAccountManager.get(context).addOrUpdateAccountManager(accountInfo);
    }

    /** Ends the sign-in page with the account as its result. */
    public static void finishWithLoginResult(Activity activity, AccountInfo accountInfo,
                                             LoginAgreementAndPrivacy agreementAndPrivacy) {
        if (activity == null) return;
        Intent data = new Intent();
        if (accountInfo != null) {
            data.putExtra("userId", accountInfo.getUserId());
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
