/*
 * Coupon command that, for a signed-in user, opens the url from its JSON params and reports code
 * 0, or 1 on malformed JSON; signed-out users get the login prompt and no callback.
 */
package com.mi.global.shop.command;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.shop.login.ShopLoginManager;

import com.mi.global.shop.web.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MiCouponCommand extends MiCommand {

    /**
     * 打开优惠券的 Coupon Center 页面
     */
    public void openCouponCenter() {
        boolean isLogin = !TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken());
        // 未登录, 则提示登录
        if (!isLogin) {
            login();
            return;
        }
        try {
            JSONObject json = new JSONObject(params);
            String url = json.optString("url");
            if (!TextUtils.isEmpty(url)) {
                Intent intent = null;
                // youtube and youtu.be links leave the app through ACTION_VIEW; any other url
                // opens in WebActivity.
                if (url.contains("youtube") || url.contains("youtu.be")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", url);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // Sent even when url is empty, so 0 means only that the params parsed.
            sendCallback(0);
        } catch (JSONException ignored) {
            sendCallback(1);
        }

    }
}
