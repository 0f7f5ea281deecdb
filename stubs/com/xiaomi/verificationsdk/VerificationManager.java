// Stand-in for the maker's verification (captcha) SDK (not served here): no challenge is shown; starting a
// verification passes the flow on, answering the callback with success and a token. While one runs, verifying
// is set; a challenge's result (the SDK's listener, DetailCallbackAdapter's verify kind) ends it and is handed
// to the callback through handler, on the main thread.
package com.xiaomi.verificationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.verificationsdk.internal.DialogStyle;
import com.xiaomi.verificationsdk.internal.VerifyError;
import com.xiaomi.verificationsdk.internal.VerifyResult;

public class VerificationManager {
    public interface VerifyResultCallback {
        void onVerifyCancel();

        void onVerifyFail(VerifyError error);

        void onVerifySucess(VerifyResult result);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;

    public String key;
    public String action;
    public String uid;
    public String language;
    public boolean international;
    public boolean showDialog;
    public DialogStyle dialogStyle;
    public VerifyResultCallback verifyResultCallback;
    /** True from startVerify until the verification's result is known. */
    public boolean verifying;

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
        verifying = true;
        handler.post(() -> {
            verifying = false;
            if (!activity.isFinishing()) {
                callback.onVerifySucess(new VerifyResult(token));
            }
        });
    }

    /** Ends the running verification as failed, logging the code and message the challenge gave. */
    public void endWithError(int code, String message) {
        verifying = false;
        Log.w("VerificationManager", "verification failed: " + code + " " + message);
    }
}
