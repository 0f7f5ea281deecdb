/*
 * Adapts a wrapped client object to the IWebChromeClient interface. Each interface method unwraps
 * its arguments, replacing every wrapper (WebView, JsResult, callback adapters and the like) with
 * the object its getObject() returns and keeping null as null. It then forwards through the
 * reflective prototype along with the wrapped object. The prototype is built from the wrapped
 * object's runtime class on first use and reused afterwards, and results are returned as the
 * prototype gives them.
 */
package com.miui.webkit_api;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;

class IWebChromeClientProxy implements IWebChromeClient {
	/**
	 * The reflective lookups run only on the first callback; later calls reuse the stored
	 * prototype. A null wrapped object makes getClass throw NullPointerException here on the first
	 * callback.
	 */
	private IWebChromeClientProxy$Prototype getPrototype() {
		if (mPrototype == null) {
			mPrototype = new IWebChromeClientProxy$Prototype(mObject.getClass());
		}
		
		return mPrototype;
	}
	
	/**
	 * This stores the object only; no reflection happens until the first callback.
	 */
	public IWebChromeClientProxy(Object object) {
		mObject = object;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Only the wrapped view object crosses to the target. A null view is passed as null rather
		// than dereferenced.
		getPrototype().onProgressChanged(mObject, view == null ? null : view.getObject(), newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		getPrototype().onReceivedTitle(mObject, view == null ? null : view.getObject(), title);
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		getPrototype().onReceivedIcon(mObject, view == null ? null : view.getObject(), icon);
	}

	@Override
	public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
		getPrototype().onReceivedTouchIconUrl(mObject, view == null ? null : view.getObject(), url, precomposed);
	}

	@Override
	public void onShowCustomView(View view, WebChromeClient$CustomViewCallback callback) {
		// The callback must be a WebChromeClient$CustomViewCallbackAdapter, because it is cast to
		// reach its wrapped object. Any other implementation throws ClassCastException before the
		// target is called.
		getPrototype().onShowCustomView(mObject, view, callback == null ? null : ((WebChromeClient$CustomViewCallbackAdapter)callback).getObject());
	}

	@Deprecated
	@Override
	public void onShowCustomView(View view, int requestedOrientation, WebChromeClient$CustomViewCallback callback) {
		// This routes to onShowCustomView1, which uses the (View, int, Object) overload resolved
		// for this signature.
		getPrototype().onShowCustomView1(mObject, view, requestedOrientation, callback == null ? null : ((WebChromeClient$CustomViewCallbackAdapter)callback).getObject());
	}

	@Override
	public void onHideCustomView() {
		getPrototype().onHideCustomView(mObject);
	}

	@Override
	public boolean onCreateWindow(WebView view, boolean isDialog, boolean userGesture, Message resultMsg) {
		return getPrototype().onCreateWindow(mObject, view == null ? null : view.getObject(), isDialog, userGesture, resultMsg);
	}

	@Override
	public void onRequestFocus(WebView view) {
		getPrototype().onRequestFocus(mObject, view == null ? null : view.getObject());
	}

	@Override
	public void onCloseWindow(WebView view) {
		getPrototype().onCloseWindow(mObject, view == null ? null : view.getObject());
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		// JsResult is unwrapped through its own getObject(), with no adapter cast.
		return getPrototype().onJsAlert(mObject, view == null ? null : view.getObject(), url, message, result == null ? null : result.getObject());
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
		return getPrototype().onJsConfirm(mObject, view == null ? null : view.getObject(), url, message, result == null ? null : result.getObject());
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		return getPrototype().onJsPrompt(mObject, view == null ? null : view.getObject(), url, message, defaultValue, result == null ? null : result.getObject());
	}

	@Override
	public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
		return getPrototype().onJsBeforeUnload(mObject, view == null ? null : view.getObject(), url, message, result == null ? null : result.getObject());
	}

	@Deprecated
	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize,
			long totalUsedQuota, WebStorage$QuotaUpdater quotaUpdater) {
		// The quota updater must be a WebStorage$QuotaUpdaterAdapter; otherwise the cast throws
		// ClassCastException.
		getPrototype().onExceededDatabaseQuota(mObject, url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater == null ? null : ((WebStorage$QuotaUpdaterAdapter)quotaUpdater).getObject());
	}

	@Deprecated
	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage$QuotaUpdater quotaUpdater) {
		getPrototype().onReachedMaxAppCacheSize(mObject, requiredStorage, quota, quotaUpdater == null ? null : ((WebStorage$QuotaUpdaterAdapter)quotaUpdater).getObject());
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions$Callback callback) {
		// The callback must be a GeolocationPermissions$CallbackAdapter for the cast to succeed.
		getPrototype().onGeolocationPermissionsShowPrompt(mObject, origin, callback == null ? null : ((GeolocationPermissions$CallbackAdapter)callback).getObject());
	}

	@Override
	public void onGeolocationPermissionsHidePrompt() {
		getPrototype().onGeolocationPermissionsHidePrompt(mObject);
	}

	@Override
	public void onPermissionRequest(PermissionRequest request) {
		getPrototype().onPermissionRequest(mObject, request == null ? null : request.getObject());
	}

	@Override
	public void onPermissionRequestCanceled(PermissionRequest request) {
		getPrototype().onPermissionRequestCanceled(mObject, request == null ? null : request.getObject());
	}

	@Override
	public boolean onJsTimeout() {
		return getPrototype().onJsTimeout(mObject);
	}

	@Deprecated
	@Override
	public void onConsoleMessage(String message, int lineNumber, String sourceID) {
		getPrototype().onConsoleMessage(mObject, message, lineNumber, sourceID);
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		// The ConsoleMessage overload goes to onConsoleMessage1, the boolean-returning form. The
		// three-argument overload above goes to onConsoleMessage.
		return getPrototype().onConsoleMessage1(mObject, message == null ? null : message.getObject());
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return getPrototype().getDefaultVideoPoster(mObject);
	}

	@Override
	public View getVideoLoadingProgressView() {
		return getPrototype().getVideoLoadingProgressView(mObject);
	}

	@Override
	public void getVisitedHistory(ValueCallback<String[]> callback) {
		// The callback must be a ValueCallbackAdapter. The cast does not check the String[] type
		// argument.
		getPrototype().getVisitedHistory(mObject, callback == null ? null : ((ValueCallbackAdapter)callback).getObject());
	}

	@Override
	public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient$FileChooserParams fileChooserParams) {
		// Each of the three arguments is unwrapped separately, and a null in any position is
		// passed through as null.
		return getPrototype().onShowFileChooser(mObject, view == null ? null : view.getObject(), filePathCallback == null ? null : ((ValueCallbackAdapter)filePathCallback).getObject(), fileChooserParams == null ? null : fileChooserParams.getObject());
	}

	@Deprecated
	@Override
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		getPrototype().openFileChooser(mObject, uploadMsg == null ? null : ((ValueCallbackAdapter)uploadMsg).getObject(), acceptType, capture);
	}
	
	@Override
	public void setupAutoFill(Message msg) {
		getPrototype().setupAutoFill(mObject, msg);
	}
	
	/**
	 * Null until getPrototype first runs.
	 */
	private IWebChromeClientProxy$Prototype mPrototype;

	/**
	 * The wrapped client, which is the receiver of every reflective call.
	 */
	private Object mObject;

}
