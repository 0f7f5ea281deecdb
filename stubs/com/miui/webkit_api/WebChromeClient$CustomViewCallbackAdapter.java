// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a custom view callback over the wrapped com.miui.webkit callback.
package com.miui.webkit_api;

class WebChromeClient$CustomViewCallbackAdapter implements WebChromeClient$CustomViewCallback {
	private final Object mObject;

	WebChromeClient$CustomViewCallbackAdapter(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	@Override
	public void onCustomViewHidden() {
		WebkitReflection.call(mObject, "onCustomViewHidden", new Class<?>[0]);
	}
}
