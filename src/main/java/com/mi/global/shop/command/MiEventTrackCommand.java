/*
 * Forwards a tracking event from the page to GA4Manager; params carry an eventType and a nested
 * JSON string of event parameters.
 */
package com.mi.global.shop.command;

import android.text.TextUtils;

import com.google.gson.JsonParser;
import com.mi.global.shopcomponents.analytics.newGA.GA4Manager;

import org.json.JSONException;
import org.json.JSONObject;

public class MiEventTrackCommand extends MiCommand {

    /**
     * 执行埋点追踪事件
     */
    public void logGA() {
        try {
            JSONObject json = new JSONObject(params);
            String eventType = json.optString("eventType");
            // The inner params value is itself a JSON string, which is parsed a second time below.
            String paramsJson = json.optString("params");
            // A missing eventType or inner params returns with no callback at all.
            if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(paramsJson)) {
                return;
            }
            JSONObject paramJson = new JSONObject(paramsJson);
            // page_class is added, overwriting any page_class sent by the page.
            paramJson.put("page_class", "MiEventTrackCommand");
            // The org.json object is turned into a Gson JsonObject by serialising and reparsing
            // it.
            GA4Manager.Companion.getINSTANCE().logEvent(eventType, JsonParser.parseString(paramJson.toString()).getAsJsonObject());
            sendCallback(0);
        } catch (JSONException ignored) {
            sendCallback(1);
        }
    }
}
