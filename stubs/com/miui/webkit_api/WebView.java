// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): the WebView wrapper, holding the com.miui.webkit view it stands for.
package com.miui.webkit_api;

public class WebView {
	private final Object mObject;

	WebView(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}
}
