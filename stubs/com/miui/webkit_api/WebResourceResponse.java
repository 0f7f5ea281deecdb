// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a resource response wrapper, holding the com.miui.webkit response.
package com.miui.webkit_api;

public class WebResourceResponse {
	private final Object mObject;

	WebResourceResponse(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}
}
