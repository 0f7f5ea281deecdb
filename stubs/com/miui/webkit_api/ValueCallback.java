// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a callback handed one value.
package com.miui.webkit_api;

public interface ValueCallback<T> {
	void onReceiveValue(T value);
}
