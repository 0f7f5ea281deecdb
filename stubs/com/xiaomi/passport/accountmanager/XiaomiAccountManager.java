// Stand-in for the maker's passport/account SDK (not served here): keeps the signed-in account of this app
// (stored in SharedPreferences). No server is asked: signing in stores the account the sign-in
// names; adding an account answers with the intent of the sign-in screen. For the app's account
// repository it also answers the service token of the signed-in account, whether the phone's own
// account can be used (there is none here unless setup chose it and an account is signed in), and
// removes the account at logout.
package com.xiaomi.passport.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.passport.servicetoken.ServiceTokenResult;
import com.xiaomi.passport.servicetoken.data.XmAccountVisibility;

import java.util.concurrent.TimeUnit;

public class XiaomiAccountManager {
    public static final String ACCOUNT_TYPE = "com.xiaomi";
    public static final String ACTION_ADD_ACCOUNT = "com.xiaomi.account.action.ADD_ACCOUNT";
    private static final String PREFS = "xiaomi_account";
    private static XiaomiAccountManager instance;
    private static boolean useSystemAccount;

    private final SharedPreferences prefs;

    private XiaomiAccountManager(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Chooses the system account (true) or this app's own account store (false). */
    public static synchronized void setup(Context context, boolean useSystem) {
        useSystemAccount = useSystem;
        if (instance == null) {
            instance = new XiaomiAccountManager(context);
        }
    }

    public static synchronized XiaomiAccountManager get(Context context) {
        if (instance == null) {
            instance = new XiaomiAccountManager(context);
        }
        return instance;
    }

    /** The signed-in account, or null when no one is signed in. */
    public Account getXiaomiAccount() {
        String name = prefs.getString("user_id", null);
        return name == null || name.isEmpty() ? null : new Account(name, ACCOUNT_TYPE);
    }

    /** Signs in: the account the sign-in names becomes this app's account, with a new session secret (security). */
    public void addOrUpdateAccountManager(AccountInfo accountInfo) {
        prefs.edit()
                .putString("user_id", accountInfo.getUserId())
                .putString("service_token", accountInfo.getServiceToken())
                .putString("security", java.util.UUID.randomUUID().toString())
                .apply();
    }

    /** The service token of the signed-in account for the service id, or null when no one is signed in. */
    public ServiceTokenResult getServiceToken(Context context, String sid) {
        String userId = prefs.getString("user_id", null);
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        return new ServiceTokenResult(sid, prefs.getString("service_token", ""), prefs.getString("security", null), userId, userId, null);
    }

    /** Whether the phone's own account can be used: only when setup chose it and an account is signed in. */
    public XmAccountVisibility getXmAccountVisibility(Context context) {
        boolean visible = useSystemAccount && getXiaomiAccount() != null;
        return new XmAccountVisibility(XmAccountVisibility.ErrorCode.NO_ERROR, visible, null);
    }

    /** Signs out: answers "booleanResult" true, or false with "errorMessage" "no account" when no one was signed in. */
    public XiaomiAccountManagerFuture<Bundle> removeXiaomiAccount() {
        Bundle result = new Bundle();
        boolean hadAccount = getXiaomiAccount() != null;
        prefs.edit().remove("user_id").remove("service_token").remove("security").apply();
        result.putBoolean("booleanResult", hadAccount);
        if (!hadAccount) {
            result.putString("errorMessage", "no account");
        }
        return new DoneFuture<>(result);
    }

    /** Answers with a bundle whose "intent" opens the sign-in screen (options passed on). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public XiaomiAccountManagerFuture<Bundle> addXiaomiAccount(String serviceId, Bundle options,
            final AccountManagerCallback callback, Handler handler) {
        Intent intent = new Intent(ACTION_ADD_ACCOUNT);
        if (options != null) {
            intent.putExtras(options);
        }
        intent.putExtra("service_id", serviceId);
        intent.putExtra("use_system_account", useSystemAccount);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        final DoneFuture<Bundle> future = new DoneFuture<>(result);
        if (callback != null) {
            Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
            target.post(() -> callback.run(future));
        }
        return future;
    }

    /** The intent of the notification page the server asked to show. */
    public Intent getAccountNotificationActivityIntent(String serviceId, String url, Bundle extras, Object callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    private static final class DoneFuture<V> implements AccountManagerFuture<V>, XiaomiAccountManagerFuture<V> {
        private final V value;

        DoneFuture(V value) {
            this.value = value;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public V getResult() {
            return value;
        }

        @Override
        public V getResult(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
