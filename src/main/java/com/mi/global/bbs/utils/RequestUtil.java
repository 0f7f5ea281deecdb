package com.mi.global.bbs.utils;

import android.text.TextUtils;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;
import com.mi.global.bbslib.commonbiz.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The form fields of the older bbs requests and their encoding as a request body.
 */
public class RequestUtil {

    /**
     * A copy of the fields (a null value sent as empty); with common, also the app's version code
     * and device id, the fields the app's own requests carry in their cookie (guess: the flag's
     * meaning is not written anywhere).
     */
    public static Map<String, String> getParams(Map<String, String> params, boolean common) {
        Map<String, String> result = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                result.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (common) {
            CommonBaseApplication app = CommonBaseApplication.Companion.getApplication();
            result.put("versionCode", String.valueOf(CommonUtils.getAppVersionCode(app)));
            String deviceId = CommonUtils.getAndroidIdHash(app);
            result.put("deviceId", deviceId == null ? "" : deviceId);
        }
        return result;
    }

    /**
     * The fields as an application/x-www-form-urlencoded body ("a=1&b=x%20y"), UTF-8.
     */
    public static String encodeParameters(Map<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                body.append('=');
                String value = entry.getValue();
                body.append(URLEncoder.encode(TextUtils.isEmpty(value) ? "" : value, "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
        return body.toString();
    }
}
