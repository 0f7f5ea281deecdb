// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): the file chooser parameters wrapper.
package com.miui.webkit_api;

public class WebChromeClient$FileChooserParams {
	private final Object mObject;

	WebChromeClient$FileChooserParams(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}
}
