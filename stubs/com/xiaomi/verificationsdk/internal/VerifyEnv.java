// Stand-in for the maker's verification (captcha) SDK (not served here): which verification servers are meant
// (test or online); no server is called by this stand-in.
package com.xiaomi.verificationsdk.internal;

public class VerifyEnv {
    public static boolean isTest;
}
