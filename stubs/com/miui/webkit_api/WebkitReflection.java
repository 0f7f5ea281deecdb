// Stand-in for the MIUI webkit_api SDK (the maker's, not served here): calls a method of a wrapped com.miui.webkit object by name.
package com.miui.webkit_api;

import java.lang.reflect.Method;

class WebkitReflection {
	static Object call(Object target, String name, Class<?>[] types, Object... args) {
		try {
			Method method = target.getClass().getMethod(name, types);
			return method.invoke(target, args);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
