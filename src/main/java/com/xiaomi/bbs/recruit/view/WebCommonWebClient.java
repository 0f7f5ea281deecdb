package com.xiaomi.bbs.recruit.view;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.mvvm.base.ViewStatus;

/**
 * Tells the page's view model when the page has loaded, so that the loading state gives way to
 * the page, or when the page itself could not be loaded.
 */
public final class WebCommonWebClient extends WebViewClient {

    private final WebCommonAty activity;

    public WebCommonWebClient(WebCommonAty activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activity.viewModel.viewStatus.getValue() == ViewStatus.LOADING) {
            activity.viewModel.viewStatus.setValue(ViewStatus.SHOW_CONTENT);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            activity.viewModel.viewStatus.setValue(ViewStatus.REFRESH_ERROR);
        }
    }
}
