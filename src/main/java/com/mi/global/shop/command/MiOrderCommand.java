/*
 * Opens order pages named by a JSON command payload. The three open methods share one flow: they
 * check for a user id, a session and a session token, read the "url" key from params and pass it
 * to openLink, or call login when the check fails. openLink sends YouTube links to an outside
 * viewer and every other link to WebActivity.
 */
package com.mi.global.shop.command;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.mi.global.shop.web.WebActivity;

import app.shop.login.ShopLoginManager;

import org.json.JSONException;
import org.json.JSONObject;

public class MiOrderCommand extends MiCommand {

    public final void openLink(String url) {
        if (!TextUtils.isEmpty(url)) {
            Intent intent;
            // A URL containing youtube or youtu.be goes to whichever app handles ACTION_VIEW
            // instead of the in-app web view.
            if(url.contains("youtube") || url.contains("youtu.be")) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            } else {
                intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", url);
            }
            // NEW_TASK lets the launch work when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // The success code is sent even for an empty URL, where nothing is opened.
        sendCallback(0);
    }

    public void openOrderList() {
        if (!TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken())) {
            try {
                // optString gives an empty string for a missing key, so a payload without url
                // opens nothing; only malformed JSON reaches the catch and reports code 1.
                String url = new JSONObject(params).optString("url");
                if (!TextUtils.isEmpty(url)) {
                    openLink(url);
                }
            } catch (JSONException e) {
                sendCallback(1);
            }
        } else {
            login();
        }
    }

    public void openOrderView() {
        if (!TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken())) {
            try {
                String url = new JSONObject(params).optString("url");
                if (!TextUtils.isEmpty(url)) {
                    openLink(url);
                }
            } catch (JSONException e) {
                sendCallback(1);
            }
        } else {
            login();
        }
    }

    public void openTrack() {
        if (!TextUtils.isEmpty(ShopLoginManager.userId) && ShopLoginManager.session != null && !TextUtils.isEmpty(ShopLoginManager.getSessionToken())) {
            try {
                String url = new JSONObject(params).optString("url");
                if (!TextUtils.isEmpty(url)) {
                    openLink(url);
                }
            } catch (JSONException e) {
                sendCallback(1);
            }
        } else {
            login();
        }
    }
}
