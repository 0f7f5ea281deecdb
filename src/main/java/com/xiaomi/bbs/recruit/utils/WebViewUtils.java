package com.xiaomi.bbs.recruit.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.common.utils.Lg;

/**
 * Shared WebView set-up of the recruit pages, and opening a page in the browser.
 */
public class WebViewUtils {

    private static final String TAG = "WebViewUtils";
    private static final WebViewUtils INSTANCE = new WebViewUtils();

    private WebViewUtils() {
    }

    public static WebViewUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The pages run scripts and keep local storage; they are laid out to the screen width.
     */
    public void updateSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Opens the url in the browser; an empty url opens nothing.
     */
    public void jumpToBrowser(String url, Context context) {
        if (TextUtils.isEmpty(url)) {
            Lg.e(TAG, "jumpToBrowser: empty url");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Lg.e(TAG, "jumpToBrowser: " + e.getMessage());
        }
    }
}
