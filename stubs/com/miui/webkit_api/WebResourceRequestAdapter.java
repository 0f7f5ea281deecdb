// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a web resource request over the wrapped com.miui.webkit request.
package com.miui.webkit_api;

import android.net.Uri;

class WebResourceRequestAdapter implements WebResourceRequest {
	private final Object mObject;

	WebResourceRequestAdapter(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	@Override
	public Uri getUrl() {
		return (Uri) WebkitReflection.call(mObject, "getUrl", new Class<?>[0]);
	}
}
