/*
 * Turns a push URL into an event name by reading its type query parameter and looking it up in
 * pushTypeNames. Blank, unknown or unparsable input yields an empty string.
 */
package com.mi.global.bbslib.commonbiz.utils;

import android.net.Uri;

import com.mi.global.bbslib.commonbiz.utils.LogUtil;

import java.util.HashMap;
import kotlin.text.StringsKt;

public abstract class PushConvertUtil {
    public static final HashMap pushTypeNames = new HashMap<>();

    public static String getPushCategory(String url) {
        String fallback = "";
        if (url != null && !StringsKt.isBlank(url)) {
            try {
                // For example, a URL with ?type=likes gives "likes", which maps to LikeAnnounce. A
                // URL without type looks up the empty key, which has no entry. An opaque URI such
                // as a mailto: link makes getQueryParameter throw; the catch logs the URL and
                // message and returns "".
                String queryParameter = Uri.parse(url).getQueryParameter("type");
                if (queryParameter == null) {
                    queryParameter = "";
                }
                String eventName = (String) pushTypeNames.get(queryParameter);
                return eventName != null ? eventName : fallback;
            } catch (Exception e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("url:");
                stringBuilder.append(url);
                stringBuilder.append(",");
                stringBuilder.append(e.getMessage());
                LogUtil.e("PushConvertUtil", stringBuilder.toString());
                return "";
            }
        }
        return "";
    }

    static {
        pushTypeNames.put("official", "AnnounceOffline");
        pushTypeNames.put("likes", "LikeAnnounce");
        pushTypeNames.put("replies", "CommentAnnounce");
        pushTypeNames.put("follower", "Followed");
    
}
}
