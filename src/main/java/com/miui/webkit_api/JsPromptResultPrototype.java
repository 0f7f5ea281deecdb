/*
 * Finds the public confirm(String) method on a prompt-result class and invokes it by reflection,
 * wrapping every failure in RuntimeException.
 */
package com.miui.webkit_api;

import java.lang.reflect.Method;

class JsPromptResultPrototype {
	private Class<?> mClass;
	private Method mConfirmMethod;

	public JsPromptResultPrototype(Object obj) {
		try {
			if (obj != null) {
				mClass = obj.getClass();
			} else {
				// Without an instance, the class is loaded by name from WebViewApplication's
				// loader, and a load failure is rethrown as RuntimeException.
				mClass = WebViewApplication.getClassLoader().loadClass(
						JsPromptResult.CLASS_NAME);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		try {
			mConfirmMethod = mClass.getMethod("confirm", String.class);
		} catch (Exception e) {
		}
 	}
	
	public void confirm(Object obj, String result) {
		try {
			if (mConfirmMethod != null) {
				mConfirmMethod.invoke(obj, result);
			} else {
				throw new NoSuchMethodException("confirm");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
}
