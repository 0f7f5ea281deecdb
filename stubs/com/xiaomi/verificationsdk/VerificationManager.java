// Stand-in for the maker's verification (captcha) SDK (not served here): no challenge is shown; starting a
// verification passes the flow on, answering the callback with success and a token.
package com.xiaomi.verificationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.verificationsdk.internal.DialogStyle;
import com.xiaomi.verificationsdk.internal.VerifyError;
import com.xiaomi.verificationsdk.internal.VerifyResult;

public class VerificationManager {
    public interface VerifyResultCallback {
        void onVerifyCancel();

        void onVerifyFail(VerifyError error);

        void onVerifySucess(VerifyResult result);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public String key;
    public String action;
    public String uid;
    public String language;
    public boolean international;
    public boolean showDialog;
    public DialogStyle dialogStyle;
    public VerifyResultCallback verifyResultCallback;

    public VerificationManager(Activity activity) {
        this.activity = activity;
    }

    /** Gets the manager ready; the stand-in has nothing to load. */
    public void prepare() {
    }

    /** Answers the callback with success on the main thread, the token naming key, action and user. */
    public void startVerify() {
        final VerifyResultCallback callback = verifyResultCallback;
        if (callback == null) {
            return;
        }
        final String token = "verified:" + key + ":" + action + ":" + uid;
        handler.post(() -> {
            if (!activity.isFinishing()) {
                callback.onVerifySucess(new VerifyResult(token));
            }
        });
    }
}
