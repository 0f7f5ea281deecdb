// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): where the MIUI webview's classes are loaded from. The stand-in answers the app's own class loader, so
// the com.miui.webkit classes are found only where that webview is part of the app.
package com.miui.webkit_api;

class WebViewApplication {
	static ClassLoader getClassLoader() {
		return WebViewApplication.class.getClassLoader();
	}
}
