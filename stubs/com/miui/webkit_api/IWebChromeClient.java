// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): the callback set a WebView chrome client answers.
package com.miui.webkit_api;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

/**
 * Declares the chrome-client callbacks a client implements, typed with this package's wrappers
 * such as WebView, ValueCallback and PermissionRequest.
 */
interface IWebChromeClient {
	void onProgressChanged(WebView view, int newProgress);
	void onReceivedTitle(WebView view, String title);
	void onReceivedIcon(WebView view, Bitmap icon);
	void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed);
	void onShowCustomView(View view, WebChromeClient$CustomViewCallback callback);
	void onShowCustomView(View view, int requestedOrientation, WebChromeClient$CustomViewCallback callback);
	void onHideCustomView();
	boolean onCreateWindow(WebView view, boolean isDialog, boolean userGesture, Message resultMsg);
	void onRequestFocus(WebView view);
	void onCloseWindow(WebView view);
	boolean onJsAlert(WebView view, String url, String message, JsResult result);
	boolean onJsConfirm(WebView view, String url, String message, JsResult result);
	boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result);
	boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result);
	void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
			long totalUsedQuota, WebStorage$QuotaUpdater quotaUpdater);
	void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage$QuotaUpdater quotaUpdater);
	void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions$Callback callback);
	void onGeolocationPermissionsHidePrompt();
	void onPermissionRequest(PermissionRequest request);
	void onPermissionRequestCanceled(PermissionRequest request);
	boolean onJsTimeout();
	void onConsoleMessage(String message, int lineNumber, String sourceID);
	boolean onConsoleMessage(ConsoleMessage message);
	Bitmap getDefaultVideoPoster();
	View getVideoLoadingProgressView();
	void getVisitedHistory(ValueCallback<String[]> callback);
	boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient$FileChooserParams fileChooserParams);
	void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
	void setupAutoFill(Message msg);
}
