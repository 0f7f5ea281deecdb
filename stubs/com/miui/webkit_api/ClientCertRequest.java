// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): the client certificate request wrapper; cancel goes to the wrapped request.
package com.miui.webkit_api;

public class ClientCertRequest {
	private final Object mObject;

	ClientCertRequest(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	public void cancel() {
		WebkitReflection.call(mObject, "cancel", new Class<?>[0]);
	}
}
