/*
 * Adapts any object to IWebViewClient by forwarding each callback to a same-named method on that
 * object through IWebViewClientProxyPrototype. Before forwarding, each wrapper argument (WebView,
 * WebResourceRequest, SslErrorHandler, ClientCertRequest, HttpAuthHandler) is replaced by the
 * object it holds, found with getObject. Strings, numbers, messages, bitmaps and events pass
 * through unchanged. Results of the interception calls are wrapped back into WebResourceResponse.
 * The prototype holding the reflected methods is built on first use from the target's runtime
 * class and reused for every later call.
 */
package com.miui.webkit_api;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;

class IWebViewClientProxy implements IWebViewClient {
	
	/**
	 * Built lazily by getPrototype; stays null until the first callback.
	 */
	private IWebViewClientProxyPrototype mPrototype;
	private Object mObject;
	
	/**
	 * A null target passed to the constructor makes this throw NullPointerException at the first
	 * callback, since the class is read from mObject.
	 */
	private IWebViewClientProxyPrototype getPrototype() {
		if (mPrototype == null) {
			mPrototype = new IWebViewClientProxyPrototype(mObject.getClass());
		}
		return mPrototype;
	}
	
	public IWebViewClientProxy(Object object) {
		mObject = object;
	}
	
	/**
	 * A null view is forwarded as null rather than unwrapped; every method below follows the same
	 * rule for each wrapper argument. Exceptions from the lookup or the target arrive as
	 * RuntimeException from the prototype.
	 */
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return getPrototype().shouldOverrideUrlLoading(mObject,
				view == null ? null : view.getObject(), url);
	}
	
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		getPrototype().onPageStarted(mObject,
				view == null ? null : view.getObject(), url, favicon);
	}
	
	public void onPageFinished(WebView view, String url) {
		getPrototype().onPageFinished(mObject,
				view == null ? null : view.getObject(), url);
			
	}
	
	public void onLoadResource(WebView view, String url) {
		getPrototype().onLoadResource(mObject,
				view == null ? null : view.getObject(), url);
	}
	
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Object response = getPrototype().shouldInterceptRequest(mObject,
				view == null ? null : view.getObject(), url);
		// A null result from the target means no interception and is returned as null without
		// wrapping.
		return response == null ? null : WebTypeExtractor
				.getWebResourceResponse(response);
	}
	
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		Object response = getPrototype().shouldInterceptRequest1(mObject,
				view == null ? null : view.getObject(),
				request == null ? null : ((WebResourceRequestAdapter) request).getObject());
		return response == null ? null : WebTypeExtractor
				.getWebResourceResponse(response);
	}
	
	public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
		getPrototype().onTooManyRedirects(mObject,
				view == null ? null : view.getObject(), cancelMsg, continueMsg);
	}
	
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		getPrototype().onReceivedError(mObject,
				view == null ? null : view.getObject(), errorCode, description,
				failingUrl);
	}
	
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		getPrototype().onFormResubmission(mObject,
				view == null ? null : view.getObject(), dontResend, resend);
	}
	
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		getPrototype().doUpdateVisitedHistory(mObject,
				view == null ? null : view.getObject(), url, isReload);
	}
	
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		getPrototype().onReceivedSslError(mObject,
				view == null ? null : view.getObject(),
				handler != null ? handler.getObject() : null, error);
	
	}
	
	public void onReceivedClientCertRequest(WebView view,
			ClientCertRequest request) {
		getPrototype().onReceivedClientCertRequest(mObject,
				view == null ? null : view.getObject(),
				request != null ? request.getObject() : null);
	}
	
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host,
			String realm) {
		getPrototype().onReceivedHttpAuthRequest(mObject,
				view == null ? null : view.getObject(),
				handler != null ? handler.getObject() : null, host, realm);
	}
	
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		return getPrototype().shouldOverrideKeyEvent(mObject,
				view == null ? null : view.getObject(), event);
	}
	
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		getPrototype().onUnhandledKeyEvent(mObject,
				view == null ? null : view.getObject(), event);
	}
	
	public void onUnhandledInputEvent(WebView view, InputEvent event) {
		getPrototype().onUnhandledInputEvent(mObject,
				view == null ? null : view.getObject(), event);		
	}
	
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		getPrototype().onScaleChanged(mObject,
				view == null ? null : view.getObject(), oldScale, newScale);
	}
	
	public void onReceivedLoginRequest(WebView view, String realm,
			String account, String args) {
		getPrototype().onReceivedLoginRequest(mObject,
				view == null ? null : view.getObject(), realm, account, args);
	}

}
