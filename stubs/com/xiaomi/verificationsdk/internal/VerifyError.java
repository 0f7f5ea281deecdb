// Stand-in for the maker's verification (captcha) SDK (not served here): why a verification failed.
package com.xiaomi.verificationsdk.internal;

public class VerifyError {
    public final int code;
    public final String message;

    public VerifyError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
