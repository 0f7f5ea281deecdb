/*
 * Builds web page URLs as baseUrl, then a locale segment, then the path, with nothing inserted
 * between them. baseUrl is picked once, at class load, from CommonBaseApplication.TEST.
 */
package com.mi.global.bbslib.commonbiz.utils;

import com.mi.global.bbslib.commonbiz.CommonBaseApplication;

public abstract class H5UrlBuilder {
    public static final String baseUrl;

    static {
        CommonBaseApplication.Companion.getClass();
        baseUrl = CommonBaseApplication.TEST ? "https://test.forum.example/" : "https://forum.example/";
    }

    public static String buildH5Url(int flags, String path, String explicitLocale) {
        // Bit 2 set: use the current app locale instead of the given one
        if ((flags & 2) != 0) {
            explicitLocale = AppSettings.locale;
        }
        // A null locale, whether passed in or read from AppSettings, becomes "global". For
        // example, flags 0, locale "de" and path "/a" give baseUrl + "de/a".
        String localePart = explicitLocale != null ? explicitLocale : "global";
        String url = baseUrl + localePart + path;
        LogUtil.d("bbs", "H5 Url is " + url);
        return url;
    }
}
