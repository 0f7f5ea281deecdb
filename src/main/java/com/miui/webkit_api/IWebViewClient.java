/*
 * Declares the callbacks a web-view client receives, each taking this package's WebView:
 * URL-loading and key-event decisions that return a boolean, page start and finish, resource
 * loads, request interception that may return a WebResourceResponse, errors, redirects, form
 * resubmission, history updates, SSL, client-certificate and HTTP-auth requests, unhandled input,
 * scale changes and login requests. IWebViewClientProxy implements it by forwarding every call by
 * reflection to another object.
 */
package com.miui.webkit_api;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;

interface IWebViewClient {
	public boolean shouldOverrideUrlLoading(WebView view, String url);
	public void onPageStarted(WebView view, String url, Bitmap favicon);
	public void onPageFinished(WebView view, String url);
	public void onLoadResource(WebView view, String url);
	public WebResourceResponse shouldInterceptRequest(WebView view, String url);
	/**
	 * Overload taking a WebResourceRequest instead of a bare URL; the proxy forwards the two
	 * overloads through separately looked-up methods.
	 */
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);
	public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg);
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
	public void onFormResubmission(WebView view, Message dontResend, Message resend);
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload);
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error);
	public void onReceivedClientCertRequest(WebView view,
			ClientCertRequest request);
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm);
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);
	public void onUnhandledKeyEvent(WebView view, KeyEvent event);
	public void onUnhandledInputEvent(WebView view, InputEvent event);
	public void onScaleChanged(WebView view, float oldScale, float newScale);
	public void onReceivedLoginRequest(WebView view, String realm,
			String account, String args);
}
