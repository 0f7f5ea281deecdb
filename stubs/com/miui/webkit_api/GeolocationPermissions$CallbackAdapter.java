// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a geolocation callback over the wrapped com.miui.webkit callback.
package com.miui.webkit_api;

class GeolocationPermissions$CallbackAdapter implements GeolocationPermissions$Callback {
	private final Object mObject;

	GeolocationPermissions$CallbackAdapter(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	@Override
	public void invoke(String origin, boolean allow, boolean retain) {
		WebkitReflection.call(mObject, "invoke", new Class<?>[] {String.class, boolean.class, boolean.class}, origin, allow, retain);
	}
}
