// Stand-in for the maker's passport/account SDK (not served here): the account a sign-in yields.
package com.xiaomi.accountsdk.account.data;

public class AccountInfo {
    private final String userId;
    private final String serviceToken;

    public AccountInfo(String userId, String serviceToken) {
        this.userId = userId;
        this.serviceToken = serviceToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getServiceToken() {
        return serviceToken;
    }
}
