// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): wraps the com.miui.webkit objects a client answers in this package's types.
package com.miui.webkit_api;

class WebTypeExtractor {
	static WebResourceResponse getWebResourceResponse(Object response) {
		return response == null ? null : new WebResourceResponse(response);
	}
}
