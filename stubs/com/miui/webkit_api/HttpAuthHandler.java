// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): the HTTP auth handler wrapper; proceed and cancel go to the wrapped handler.
package com.miui.webkit_api;

public class HttpAuthHandler {
	private final Object mObject;

	HttpAuthHandler(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	public void proceed(String username, String password) {
		WebkitReflection.call(mObject, "proceed", new Class<?>[] {String.class, String.class}, username, password);
	}

	public void cancel() {
		WebkitReflection.call(mObject, "cancel", new Class<?>[0]);
	}
}
