/*
 * Opens the signed-in user's message page in WebActivity and reports code 0, or starts login when
 * the user id, session or session token is missing. The host is chosen by test mode and region,
 * and the region's country code forms the path.
 */
package com.mi.global.shop.command;

import android.content.Intent;
import android.text.TextUtils;

import com.mi.global.shop.app.RegionHelper;
import com.mi.global.shop.app.ShopApp;
import com.mi.global.shop.web.WebActivity;

import app.shop.login.ShopLoginManager;

import config.UrlConfig;

public class MiMessageCommand extends MiCommand {

    public void openMessageList() {
        if (!TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken())) {
            Intent intent = new Intent(context, WebActivity.class);
            String baseUrl = UrlConfig.baseUrl;
            // Test mode picks between two test hosts by whether the region is Indonesia, so a test
            // build elsewhere gets the second test host; otherwise the live host is used.
            String url = ShopApp.isTestModel ? (RegionHelper.isIndonesia() ? "https://v12.test.shop-id.example/" : "https://v12.test.shop.example/") : "https://www.shop.example/";
            intent.putExtra("url", url + RegionHelper.countryCode + "/user/message/");
            context.startActivity(intent);
            sendCallback(0);
        } else {
            login();
        }
    }

}
