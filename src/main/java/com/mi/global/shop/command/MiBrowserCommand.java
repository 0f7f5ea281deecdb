/*
 * Browser-container commands. openWebView opens a url from JSON params, can require login first,
 * and forwards a weChatReferer extra; closeWebView finishes the hosting WebActivity if it is still
 * alive. openWebView reports code 0 once parsing succeeds and 1 on malformed JSON. The
 * login-prompt path returns without any callback.
 */
package com.mi.global.shop.command;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mi.global.shop.web.WebActivity;
import com.mi.global.shop.web.ShopWebViewClient;

import app.shop.login.ShopLoginManager;

import org.json.JSONException;
import org.json.JSONObject;

// 处理和 browser 容器相关的 command
public class MiBrowserCommand extends MiCommand {

    /**
     * 打开一个页面, 回调 code 0 代表成功, 1 代表参数解析失败
     */
    public void openWebView() {
        try {
            JSONObject json = new JSONObject(params);
            // optBoolean defaults to false, so when needLogin is absent the login check is
            // skipped.
            boolean needLogin = json.optBoolean("needLogin");
            String weChatReferer = json.optString("weChatReferer");
            if (needLogin) {
                // 需要判断登录状态, 未登录, 则提示登录
                boolean isLogin = !TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken());
                // This path casts context to WebActivity, so it needs that activity as its host.
                if (!isLogin) {
                    ((WebActivity)context).mustLogin(() -> null, (WebActivity)context, ShopWebViewClient.getPageType());
                    return;
                }
            }
            String url = json.optString("url");
            if (!TextUtils.isEmpty(url)) {
                Intent intent = null;
                if (url.contains("youtube") || url.contains("youtu.be")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                } else {
                    intent = new Intent(context, WebActivity.class);
                    // The referer extra is added only for in-app pages and only when non-empty;
                    // ACTION_VIEW links never carry it.
                    if (!TextUtils.isEmpty(weChatReferer)) {
                        intent.putExtra("weChatReferer", weChatReferer);
                    }
                    intent.putExtra(WebActivity.ARG_PARAM_URL, url);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // Reached even when url is empty, so code 0 means the params parsed, not that a page
            // opened.
            sendCallback(0);
        } catch (JSONException ignored) {
            sendCallback(1);
        }
    }

    /**
     * 关闭当前页面
     */
    public void closeWebView() {
        // 首先要判断当前的 context 是否是 WebActivity
        if (context instanceof WebActivity && !((WebActivity)context).isFinishing() && !((WebActivity)context).isDestroyed()) {
            ((WebActivity)context).finish();
        }
    }
}
