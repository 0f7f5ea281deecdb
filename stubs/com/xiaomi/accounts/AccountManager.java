// Stand-in for the maker's account SDK (not served here): its own account manager, one store of accounts
// (name, type, password) kept in the SharedPreferences file the store is named by.
package com.xiaomi.accounts;

import android.accounts.Account;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountManager {
    private static final String SEP = "\u0001";
    private final SharedPreferences store;

    public AccountManager(Context context, String storeName) {
        store = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    private static String key(Account account) {
        return account.type + SEP + account.name;
    }

    public Account[] getAccounts() {
        List<Account> accounts = new ArrayList<>();
        for (String key : store.getAll().keySet()) {
            int at = key.indexOf(SEP);
            accounts.add(new Account(key.substring(at + 1), key.substring(0, at)));
        }
        return accounts.toArray(new Account[0]);
    }

    public String getPassword(Account account) {
        return store.getString(key(account), null);
    }

    public boolean addAccountExplicitly(Account account, String password, Bundle userdata) {
        if (account == null || store.contains(key(account))) return false;
        return store.edit().putString(key(account), password == null ? "" : password).commit();
    }

    public AccountManagerFuture<Boolean> removeAccount(Account account, AccountManagerCallback<Boolean> callback,
                                                       Handler handler) {
        final boolean removed = store.contains(key(account)) && store.edit().remove(key(account)).commit();
        AccountManagerFuture<Boolean> future = new AccountManagerFuture<Boolean>() {
            @Override public boolean cancel(boolean mayInterruptIfRunning) { return false; }
            @Override public boolean isCancelled() { return false; }
            @Override public boolean isDone() { return true; }
            @Override public Boolean getResult() { return removed; }
            @Override public Boolean getResult(long timeout, TimeUnit unit) { return removed; }
        };
        if (callback != null) {
            if (handler != null) handler.post(() -> callback.run(future)); else callback.run(future);
        }
        return future;
    }
}
