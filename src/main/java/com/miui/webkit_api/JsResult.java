/*
 * Wraps an underlying JS dialog result and forwards cancel and confirm to it by reflection through
 * a lazily built JsResultPrototype.
 */
package com.miui.webkit_api;

public class JsResult {
	private JsResultPrototype mPrototype;
	private Object mObject;
	static final String CLASS_NAME = "com.miui.webkit.JsResult";
	
	private JsResultPrototype getPrototype() {
		if (mPrototype == null) {
			mPrototype = new JsResultPrototype(mObject);
		}
		return mPrototype;
	}
	
	JsResult(Object jsResult) {
		mObject = jsResult;
	}
	
	Object getObject() {
		return mObject;
	}
	
	/**
	 * Final, so JsPromptResult cannot change how cancel is forwarded.
	 */
	public final void cancel() {
		getPrototype().cancel(mObject);
	}
	
	public final void confirm() {
		getPrototype().confirm(mObject);
	}
}
