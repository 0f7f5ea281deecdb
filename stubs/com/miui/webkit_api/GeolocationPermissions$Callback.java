// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): told whether an origin may use geolocation.
package com.miui.webkit_api;

public interface GeolocationPermissions$Callback {
	void invoke(String origin, boolean allow, boolean retain);
}
