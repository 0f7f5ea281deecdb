// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): the SSL error handler wrapper; proceed and cancel go to the wrapped handler.
package com.miui.webkit_api;

public class SslErrorHandler {
	private final Object mObject;

	SslErrorHandler(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	public void proceed() {
		WebkitReflection.call(mObject, "proceed", new Class<?>[0]);
	}

	public void cancel() {
		WebkitReflection.call(mObject, "cancel", new Class<?>[0]);
	}
}
