/*
 * Completes payment flows from JSON command payloads. One method returns the result to the caller
 * of the payment screen and closes that screen. The other loads a result URL into the web view,
 * rewriting a paid URL to the base URL plus its order id, and clears history later. Both report
 * code 0, or 1 if anything throws.
 */
package com.mi.global.shop.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import config.UrlConfig;

import org.json.JSONObject;

public class MiPayCommand extends MiCommand {
    public void sendMobikwikPayResult() {
        try {
            JSONObject json = new JSONObject(params);
            boolean isPaid = json.optBoolean("success");
            Context ctx = context;
            // Only an Activity context can return a result; with any other context nothing is
            // finished, yet code 0 is still sent.
            if (ctx instanceof Activity) {
                ((Activity) ctx).runOnUiThread(() -> {
                    // The JSON goes back as the string extra "result"; the screen finishes either way.
                    Intent intent = new Intent();
                    intent.putExtra("result", json.toString());
                    ((Activity) ctx).setResult(isPaid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
                    ((Activity) ctx).finish();
                });
            }
            sendCallback(0);
        }catch (Exception e) {
            sendCallback(1);
        }
    }

    public void sendPayResult() {
        try {
            JSONObject json = new JSONObject(params);
            boolean isPaid = json.optBoolean("success");
            String url = json.optString("url");
            if(isPaid && !TextUtils.isEmpty(url) && url.contains("order_id=")) {
                // Example: for ...?order_id=123&x=1, the text after "order_id=" (9 characters) is
                // split on &, giving 123, so the new URL is the base URL followed by 123.
                String[] arr = url.substring(url.indexOf("order_id=")+9).split("&");
                if (arr.length>0) {
                    url= UrlConfig.getBaseUrl()+arr[0];
                }
            }
            webView.loadUrl(url);
            // The history is cleared once the result page has loaded for a while.
            Runnable task = () -> webView.clearHistory();
            Handler handler;
            // The shared main-looper Handler is created lazily under a lock, so that concurrent
            // callers build only one.
            synchronized (MainThreadHandler.lock) {
                if (MainThreadHandler.handler == null) {
                    MainThreadHandler.handler = new Handler(Looper.getMainLooper());
                }
                handler = MainThreadHandler.handler;
            }
            handler.postDelayed(task, 3500L);
            sendCallback(0);
        }catch (Exception e) {
            sendCallback(1);
        }
    }
}
