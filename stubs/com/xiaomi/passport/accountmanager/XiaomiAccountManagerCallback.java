// Stand-in for the maker's passport/account SDK (not served here): told when an account request is done.
package com.xiaomi.passport.accountmanager;

public interface XiaomiAccountManagerCallback<V> {
    void run(XiaomiAccountManagerFuture<V> future);
}
