// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): a console message wrapper; its text is read from the wrapped message.
package com.miui.webkit_api;

public class ConsoleMessage {
	private final Object mObject;

	ConsoleMessage(Object object) {
		mObject = object;
	}

	Object getObject() {
		return mObject;
	}

	public String message() {
		return (String) WebkitReflection.call(mObject, "message", new Class<?>[0]);
	}
}
