// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a permission request wrapper; grant and deny go to the wrapped request.
package com.miui.webkit_api;

public class PermissionRequest {
	private final Object mObject;

	PermissionRequest(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	public void grant(String[] resources) {
		WebkitReflection.call(mObject, "grant", new Class<?>[] {String[].class}, (Object) resources);
	}

	public void deny() {
		WebkitReflection.call(mObject, "deny", new Class<?>[0]);
	}
}
