/*
 * Reads tabID from params, maps service to discover, and finishes the hosting WebActivity when the
 * id is non-empty, then reports code 0, or 1 on malformed JSON.
 */
package com.mi.global.shop.command;

import android.text.TextUtils;

import com.mi.global.shop.web.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MiMainTabCommand extends MiCommand {

    /**
     * 关闭当前的 WebActivity
     */
    public void openMainTab() {
        try {
            JSONObject json = new JSONObject(params);
            String tabId = json.optString("tabID");
            // service is rewritten as discover before the empty check.
            if (TextUtils.equals("service", tabId)) {
                tabId = "discover";
            }
            // An empty tabID returns without finishing the page or calling back.
            if (TextUtils.isEmpty(tabId)) {
                return;
            }
            if (context instanceof WebActivity) {
                ((WebActivity) context).finish();
            }
            sendCallback(0);
        } catch (JSONException ignored) {
            sendCallback(1);
        }
    }
}
