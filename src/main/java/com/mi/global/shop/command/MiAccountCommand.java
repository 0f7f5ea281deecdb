/*
 * Account commands run by name through MiCommand.execute: they show the login prompt when the user
 * is signed out, or sign the user out.
 */
package com.mi.global.shop.command;

import android.text.TextUtils;

import app.shop.login.ShopLoginManager;

// 处理 MiAccount 相关的 command
public class MiAccountCommand extends MiCommand{

    /**
     * 打开登录页面
     */
    @Override
    public void login() {
        super.login();
    }

    /**
     * 未登录时提示登录
     */
    public void openMiAccount() {
        // Signed in means a non-empty userId, a session object and a non-empty session token; the
        // inherited login() checks the same three things again.
        boolean isLogin = !TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken());
        if (!isLogin) {
            login();
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        ShopLoginManager.logout(null);
    }
}
