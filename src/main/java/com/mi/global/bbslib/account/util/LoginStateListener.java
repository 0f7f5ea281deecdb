/*
 * Callback for login success, given three strings, and for logout.
 */
package com.mi.global.bbslib.account.util;

public interface LoginStateListener {
    void onLoginSuccess(String userId, String serviceToken, String extra);

    void onLogout();
}
