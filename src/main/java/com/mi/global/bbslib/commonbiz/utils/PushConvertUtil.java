package com.mi.global.bbslib.commonbiz.utils;

import android.net.Uri;

import com.mi.global.bbslib.commonbiz.utils.LogUtil;

import java.util.HashMap;
import kotlin.text.StringsKt;

public abstract class PushConvertUtil {
    public static final HashMap pushTypeNames = new HashMap<>();

    /**
     * Returns the event name for the url's "type" query parameter, and "" when the url is null,
     * blank, has an unknown type or fails to parse.
     */
    public static String getPushCategory(String str) {
        String fallback = "";
        if (str != null && !StringsKt.isBlank(str)) {
            try {
                String queryParameter = Uri.parse(str).getQueryParameter("type");
                if (queryParameter == null) {
                    queryParameter = "";
                }
                String str3 = (String) pushTypeNames.get(queryParameter);
                return str3 != null ? str3 : fallback;
            } catch (Exception e) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("url:");
                stringBuilder.append(str);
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
