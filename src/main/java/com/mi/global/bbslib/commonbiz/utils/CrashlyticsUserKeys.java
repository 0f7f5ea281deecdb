package com.mi.global.bbslib.commonbiz.utils;

import com.google.android.gms.internal.mlkit_code_scanner.g8_2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.mi.global.bbslib.account.util.LoggingExceptionHandler;
import com.tencent.mmkv.MMKV;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.u1_2;
import lambdas.DefaultKeysBlock;
import scopes.ContextScope;
import kotlin.text.StringsKt;

/**
 * Holds the Crashlytics instance and an app-wide coroutine scope whose exception handler logs
 * failures.
 */
public abstract class CrashlyticsUserKeys {
    public static FirebaseCrashlytics firebaseCrashlytics;
    public static final ContextScope appScope;

    static {
        u1_2 job = kotlinx.coroutines.y_2.c();
        CoroutineContext context = g8_2.d(kotlinx.coroutines.j0_2.a, job);
        kotlinx.coroutines.s_2 handlerKey = kotlinx.coroutines.s_2.a;
        appScope = kotlinx.coroutines.y_2.b(context.plus(new LoggingExceptionHandler(handlerKey, 1)));
    }

    /**
     * Sets the user-id keys when a non-blank id is stored, otherwise sets defaults; does nothing
     * while firebaseCrashlytics is null.
     */
    public static void updateCrashlyticsKeys() {
        String f = MMKV.defaultMMKV().decodeString("key_user_id");
        if (f != null && !StringsKt.isBlank(f)) {
            FirebaseCrashlytics crashlytics = firebaseCrashlytics;
            if (crashlytics != null) {
                FirebaseCrashlyticsKt.setCustomKeys(crashlytics, new UserIdKeysBlock(f, 0));
            }
        } else {
            FirebaseCrashlytics crashlytics = firebaseCrashlytics;
            if (crashlytics != null) {
                FirebaseCrashlyticsKt.setCustomKeys(crashlytics, new DefaultKeysBlock(6));
            }
        }
    }

}
