/*
 * Keeps the Crashlytics user_id key in step with the user id stored in MMKV, and provides an
 * app-wide coroutine scope. updateCrashlyticsKeys() writes the stored id, or an empty string when
 * none is usable, to whichever FirebaseCrashlytics instance is in the static field.
 */
package com.mi.global.bbslib.commonbiz.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.mi.global.bbslib.account.util.LoggingExceptionHandler;
import com.tencent.mmkv.MMKV;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

public abstract class CrashlyticsUserKeys {
    /**
     * Not set in this class; while it is null, updateCrashlyticsKeys does nothing.
     */
    public static FirebaseCrashlytics firebaseCrashlytics;
    public static final CoroutineScope appScope;

    static {
        // IO dispatcher with a SupervisorJob, so one failing child does not cancel its siblings or
        // the scope; uncaught failures go to the added handler.
        CoroutineContext context = Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null));
        appScope = CoroutineScopeKt.CoroutineScope(context.plus(new LoggingExceptionHandler(CoroutineExceptionHandler.Key, 1)));
    }

    public static void updateCrashlyticsKeys() {
        String userId = MMKV.defaultMMKV().decodeString("key_user_id");
        // A null or whitespace-only id such as "  " takes the else branch and blanks user_id
        // instead of leaving an older value.
        if (userId != null && !StringsKt.isBlank(userId)) {
            FirebaseCrashlytics crashlytics = firebaseCrashlytics;
            if (crashlytics != null) {
                FirebaseCrashlyticsKt.setCustomKeys(crashlytics, keys -> {
                    keys.key("user_id", userId);
                    return Unit.INSTANCE;
                });
            }
        } else {
            FirebaseCrashlytics crashlytics = firebaseCrashlytics;
            if (crashlytics != null) {
                FirebaseCrashlyticsKt.setCustomKeys(crashlytics, keys -> {
                    keys.key("user_id", "");
                    return Unit.INSTANCE;
                });
            }
        }
    }

}
