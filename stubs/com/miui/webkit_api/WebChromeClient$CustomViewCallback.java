// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): told when a custom (full-screen) view is hidden.
package com.miui.webkit_api;

public interface WebChromeClient$CustomViewCallback {
	void onCustomViewHidden();
}
