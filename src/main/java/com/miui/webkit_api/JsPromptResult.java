/*
 * Wraps an underlying prompt-result object so callers can confirm with a string, forwarding
 * through a lazily built JsPromptResultPrototype, while cancel and plain confirm come from
 * JsResult.
 */
package com.miui.webkit_api;

public class JsPromptResult extends JsResult {
	private JsPromptResultPrototype mPrototype;
	private Object mObject;
	static final String CLASS_NAME = "com.miui.webkit.JsPromptResult";

	private JsPromptResultPrototype getPrototype() {
		if (mPrototype == null) {
			mPrototype = new JsPromptResultPrototype(mObject);
		}
		return mPrototype;
	}

	JsPromptResult(Object jsPromptResult) {
		super(jsPromptResult);
		mObject = jsPromptResult;
	}
	
	Object getObject() {
		return mObject;
	}
	
	public void confirm(String result) {
		getPrototype().confirm(mObject, result);
	}
}
