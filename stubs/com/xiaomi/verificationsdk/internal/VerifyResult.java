// Stand-in for the maker's verification (captcha) SDK (not served here): the token a passed verification gives.
package com.xiaomi.verificationsdk.internal;

public class VerifyResult {
    public final String token;

    public VerifyResult(String token) {
        this.token = token;
    }
}
