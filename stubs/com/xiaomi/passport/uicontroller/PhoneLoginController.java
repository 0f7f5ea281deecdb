// Stand-in for the maker's passport/account SDK (not served here): the phone sign-in controller's error kinds.
package com.xiaomi.passport.uicontroller;

public class PhoneLoginController {
    public enum ErrorCode {
        NONE,
        ERROR_UNKNOWN,
        ERROR_NETWORK,
        ERROR_SERVER,
        ERROR_AUTH_FAIL
    }
}
