// Stand-in for the maker's passport/account SDK (not served here): an error the server passes through to be shown.
package com.xiaomi.accountsdk.account.serverpassthrougherror.data;

public class PassThroughErrorInfo {
    public final String title;
    public final String message;

    public PassThroughErrorInfo(String title, String message) {
        this.title = title;
        this.message = message;
    }
}
