// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a value callback that hands the value to the wrapped com.miui.webkit callback.
package com.miui.webkit_api;

class ValueCallbackAdapter<T> implements ValueCallback<T> {
	private final Object mObject;

	ValueCallbackAdapter(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	@Override
	public void onReceiveValue(T value) {
		WebkitReflection.call(mObject, "onReceiveValue", new Class<?>[] {Object.class}, value);
	}
}
