// Stand-in for the maker's passport/account SDK (not served here): the pending result of an account request.
package com.xiaomi.passport.accountmanager;

public interface XiaomiAccountManagerFuture<V> {
    V getResult() throws Exception;
}
