/*
 * Looks up the public no-argument cancel and confirm methods on a result class, then invokes them
 * and wraps every failure in RuntimeException. The class comes from the instance, or is loaded by
 * name when the instance is null.
 */
package com.miui.webkit_api;

import java.lang.reflect.Method;

class JsResultPrototype {
	private Class<?> mClass;
	private Method mCancelMethod;
	private Method mConfirmMethod;

	public JsResultPrototype(Object obj) {
		try {
			if (obj != null){
				mClass = obj.getClass();
			} else {
				mClass = WebViewApplication.getClassLoader()
						.loadClass(JsResult.CLASS_NAME);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		// Separate tries let one method be found even if the other is missing; a missing one fails
		// only when called.
		try {
			mCancelMethod = mClass.getMethod("cancel");
		} catch (Exception e) {
		}
		try {
			mConfirmMethod = mClass.getMethod("confirm");
		} catch (Exception e) {
		}
	}

	public final void cancel(Object obj) {
		try {
			if (mCancelMethod != null) {
				mCancelMethod.invoke(obj);
			} else {
				throw new NoSuchMethodException("cancel");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public final void confirm(Object obj) {
		try {
			if (mConfirmMethod != null) {
				mConfirmMethod.invoke(obj);
			} else {
				throw new NoSuchMethodException("confirm");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
