/*
 * Calls a wrapped chrome-client object through java.lang.reflect without linking against its
 * class. The constructor resolves each callback once against the given class and keeps the Method
 * in a field. Each forwarding method then takes the target instance as its first argument, passes
 * the remaining arguments to Method.invoke, and unboxes or casts the result. Apart from the
 * resolved Method fields and the class, the instance holds no state, so one prototype can serve
 * every object of that class. Any failure, from a lookup that found nothing to an exception thrown
 * inside the target, reaches the caller as an unchecked RuntimeException.
 */
package com.miui.webkit_api;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import java.lang.reflect.Method;

// Looks up the wrapped client's methods by reflection; a method that is missing stays null
// and its call throws.
class IWebChromeClientProxy$Prototype {
	/**
	 * Class.getMethod sees only public methods, inherited ones included, and matches parameter
	 * types exactly. A target method declared with a WebView or JsResult parameter instead of
	 * Object is therefore not found here, and its field stays null. Each lookup sits in its own
	 * try, so one missing method or a SecurityException leaves every other lookup still attempted.
	 */
	public IWebChromeClientProxy$Prototype(Class<?> clazz) {
		mClass = clazz;
		
		try {
			mOnProgressChangedMethod = mClass.getMethod("onProgressChanged", new Class[] {Object.class, int.class});
		} catch (Exception e) {
		}
		
		try {
			mOnReceivedTitleMethod = mClass.getMethod("onReceivedTitle", new Class[] {Object.class, String.class});
		} catch (Exception e) {
		}
		
		try {
			mOnReceivedIconMethod = mClass.getMethod("onReceivedIcon", new Class[] {Object.class, Bitmap.class});
		} catch (Exception e) {
		}
		
		try {
			mOnReceivedTouchIconUrlMethod = mClass.getMethod("onReceivedTouchIconUrl", new Class[] {Object.class, String.class, boolean.class});
		} catch (Exception e) {
		}
		
		try {
			// Two overloads of onShowCustomView are kept in separate fields. This one is (View,
			// Object), and the next is (View, int, Object) with the int between the view and the
			// callback. Unlike most lookups here, the view parameter is the real View type rather
			// than Object.
			mOnShowCustomViewMethod = mClass.getMethod("onShowCustomView", new Class[] {View.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnShowCustomViewMethod1 = mClass.getMethod("onShowCustomView", new Class[] {View.class, int.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			// A lookup with no parameter array resolves only the no-argument overload.
			mOnHideCustomViewMethod = mClass.getMethod("onHideCustomView");
		} catch (Exception e) {
		}
		
		try {
			mOnCreateWindowMethod = mClass.getMethod("onCreateWindow", new Class[] {Object.class, boolean.class, boolean.class, Message.class});
		} catch (Exception e) {
		}
		
		try {
			mOnRequestFocusMethod = mClass.getMethod("onRequestFocus", new Class[] {Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnCloseWindowMethod = mClass.getMethod("onCloseWindow", new Class[] {Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnJsAlertMethod = mClass.getMethod("onJsAlert", new Class[] {Object.class, String.class, String.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnJsConfirmMethod = mClass.getMethod("onJsConfirm", new Class[] {Object.class, String.class, String.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnJsPromptMethod = mClass.getMethod("onJsPrompt", new Class[] {Object.class, String.class, String.class, String.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnJsBeforeUnloadMethod = mClass.getMethod("onJsBeforeUnload", new Class[] {Object.class, String.class, String.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			// The primitive long.class types must match exactly, so a target declared with Long
			// parameters would not be found.
			mOnExceededDatabaseQuotaMethod = mClass.getMethod("onExceededDatabaseQuota", new Class[] {String.class, String.class, long.class, long.class, long.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnReachedMaxAppCacheSizeMethod = mClass.getMethod("onReachedMaxAppCacheSize", new Class[] {long.class, long.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnGeolocationPermissionsShowPromptMethod = mClass.getMethod("onGeolocationPermissionsShowPrompt", new Class[] {String.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnGeolocationPermissionsHidePromptMethod = mClass.getMethod("onGeolocationPermissionsHidePrompt");
		} catch (Exception e) {
		}
		
		try {
			mOnPermissionRequestMethod = mClass.getMethod("onPermissionRequest", new Class[] {Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnPermissionRequestCanceledMethod = mClass.getMethod("onPermissionRequestCanceled", new Class[] {Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnJsTimeoutMethod = mClass.getMethod("onJsTimeout");
		} catch (Exception e) {
		}
		
		try {
			// The onConsoleMessage overloads also go to two fields: (String, int, String) here and
			// the single-Object form in mOnConsoleMessageMethod1. Only the single-Object form's
			// wrapper returns a boolean.
			mOnConsoleMessageMethod = mClass.getMethod("onConsoleMessage", new Class[] {String.class, int.class, String.class});
		} catch (Exception e) {
		}
		
		try {
			mOnConsoleMessageMethod1 = mClass.getMethod("onConsoleMessage", new Class[] {Object.class});
		} catch (Exception e) {
		}
		
		try {
			mGetDefaultVideoPosterMethod = mClass.getMethod("getDefaultVideoPoster");
		} catch (Exception e) {
		}
		
		try {
			mGetVideoLoadingProgressViewMethod = mClass.getMethod("getVideoLoadingProgressView");
		} catch (Exception e) {
		}
		
		try {
			mGetVisitedHistoryMethod = mClass.getMethod("getVisitedHistory", new Class[] {Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOnShowFileChooserMethod = mClass.getMethod("onShowFileChooser", new Class[] {Object.class, Object.class, Object.class});
		} catch (Exception e) {
		}
		
		try {
			mOpenFileChooserMethod = mClass.getMethod("openFileChooser", new Class[] {Object.class, String.class, String.class});
		} catch (Exception e) {
		}
		
		try {
			// The Message parameter must be android.os.Message exactly; a target method that
			// widens it to Object is not matched.
			mSetupAutoFillMethod = mClass.getMethod("setupAutoFill", new Class[] {Message.class});
		} catch (Exception e) {
		}
	}
	
	/**
	 * The target instance comes first and is the receiver of invoke. For example, newProgress 42
	 * is boxed to Integer 42 for the varargs call, and invoke unboxes it for the int parameter.
	 * When the method was not found, the NoSuchMethodException thrown below is caught by the same
	 * catch, so callers get a RuntimeException with that cause. An exception thrown by the target
	 * itself arrives wrapped in an InvocationTargetException cause.
	 */
	public void onProgressChanged(Object object, Object view, int newProgress) {
		try {
			if (mOnProgressChangedMethod == null) {
				throw new NoSuchMethodException("onProgressChanged");
			}
			
			mOnProgressChangedMethod.invoke(object, view, newProgress);
		} catch (Exception e) {
			// Checked reflection exceptions are wrapped so that these methods need no throws
			// clause; callers never see them directly.
			throw new RuntimeException(e);
		}
	}
	
	public void onReceivedTitle(Object object, Object view, String title) {
		try {
			if (mOnReceivedTitleMethod == null) {
				throw new NoSuchMethodException("onReceivedTitle");
			}
			
			mOnReceivedTitleMethod.invoke(object, view, title);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onReceivedIcon(Object object, Object view, Bitmap icon) {
		try {
			if (mOnReceivedIconMethod == null) {
				throw new NoSuchMethodException("onReceivedIcon");
			}
			
			mOnReceivedIconMethod.invoke(object, view, icon);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onReceivedTouchIconUrl(Object object, Object view, String url, boolean precomposed) {
		try {
			if (mOnReceivedTouchIconUrlMethod == null) {
				throw new NoSuchMethodException("onReceivedTouchIconUrl");
			}
			
			mOnReceivedTouchIconUrlMethod.invoke(object, view, url, precomposed);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onShowCustomView(Object object, View view, Object callback) {
		try {
			if (mOnShowCustomViewMethod == null) {
				throw new NoSuchMethodException("onShowCustomView");
			}
			
			mOnShowCustomViewMethod.invoke(object, view, callback);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The suffix 1 selects the (View, int, Object) overload. Its exception message names the same
	 * method as the two-argument form, so the message alone does not tell which overload was
	 * missing.
	 */
	public void onShowCustomView1(Object object, View view, int requestedOrientation, Object callback) {
		try {
			if (mOnShowCustomViewMethod1 == null) {
				throw new NoSuchMethodException("onShowCustomView");
			}
			
			mOnShowCustomViewMethod1.invoke(object, view, requestedOrientation, callback);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onHideCustomView(Object object) {
		try {
			if (mOnHideCustomViewMethod == null) {
				throw new NoSuchMethodException("onHideCustomView");
			}
			
			mOnHideCustomViewMethod.invoke(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean onCreateWindow(Object object, Object view, boolean isDialog, boolean userGesture, Message resultMsg) {
		try {
			if (mOnCreateWindowMethod == null) {
				throw new NoSuchMethodException("onCreateWindow");
			}
			
			// invoke returns a primitive boolean result boxed as Boolean. A void or null result
			// would fail the unboxing with a NullPointerException, and a non-Boolean result would
			// fail the cast. Either failure is wrapped by the catch like any other.
			return ((Boolean)mOnCreateWindowMethod.invoke(object, view, isDialog, userGesture, resultMsg)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onRequestFocus(Object object, Object view) {
		try {
			if (mOnRequestFocusMethod == null) {
				throw new NoSuchMethodException("onRequestFocus");
			}
			
			mOnRequestFocusMethod.invoke(object, view);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onCloseWindow(Object object, Object view) {
		try {
			if (mOnCloseWindowMethod == null) {
				throw new NoSuchMethodException("onCloseWindow");
			}
			
			mOnCloseWindowMethod.invoke(object, view);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean onJsAlert(Object object, Object view, String url, String message, Object result) {
		try {
			if (mOnJsAlertMethod == null) {
				throw new NoSuchMethodException("onJsAlert");
			}
			
			// The same boolean unboxing applies to onJsAlert. The url and message strings pass
			// through unchanged, and result is already the target-side result object.
			return ((Boolean)mOnJsAlertMethod.invoke(object, view, url, message, result)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean onJsConfirm(Object object, Object view, String url, String message, Object result) {
		try {
			if (mOnJsConfirmMethod == null) {
				throw new NoSuchMethodException("onJsConfirm");
			}
			
			return ((Boolean)mOnJsConfirmMethod.invoke(object, view, url, message, result)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean onJsPrompt(Object object, Object view, String url, String message, String defaultValue, Object result) {
		try {
			if (mOnJsPromptMethod == null) {
				throw new NoSuchMethodException("onJsPrompt");
			}
			
			return ((Boolean)mOnJsPromptMethod.invoke(object, view, url, message, defaultValue, result)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean onJsBeforeUnload(Object object, Object view, String url, String message, Object result) {
		try {
			if (mOnJsBeforeUnloadMethod == null) {
				throw new NoSuchMethodException("onJsBeforeUnload");
			}
			
			return ((Boolean)mOnJsBeforeUnloadMethod.invoke(object, view, url, message, result)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onExceededDatabaseQuota(Object object, String url, String databaseIdentifier, long currentQuota, long estimatedSize,
			long totalUsedQuota, Object quotaUpdater) {
		try {
			if (mOnExceededDatabaseQuotaMethod == null) {
				throw new NoSuchMethodException("onExceededDatabaseQuota");
			}
			
			// The three long quotas are boxed for invoke and unboxed against the long parameters.
			// Their order here must match the lookup signature: String, String, long, long, long,
			// Object.
			mOnExceededDatabaseQuotaMethod.invoke(object, url, databaseIdentifier, currentQuota, estimatedSize, totalUsedQuota, quotaUpdater);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * requiredStorage and quota are the two longs of the lookup, in that order, followed by the
	 * updater object.
	 */
	public void onReachedMaxAppCacheSize(Object object, long requiredStorage, long quota, Object quotaUpdater) {
		try {
			if (mOnReachedMaxAppCacheSizeMethod == null) {
				throw new NoSuchMethodException("onReachedMaxAppCacheSize");
			}
			
			mOnReachedMaxAppCacheSizeMethod.invoke(object, requiredStorage, quota, quotaUpdater);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onGeolocationPermissionsShowPrompt(Object object, String origin, Object callback) {
		try {
			if (mOnGeolocationPermissionsShowPromptMethod == null) {
				throw new NoSuchMethodException("onGeolocationPermissionsShowPrompt");
			}
			
			mOnGeolocationPermissionsShowPromptMethod.invoke(object, origin, callback);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onGeolocationPermissionsHidePrompt(Object object) {
		try {
			if (mOnGeolocationPermissionsHidePromptMethod == null) {
				throw new NoSuchMethodException("onGeolocationPermissionsHidePrompt");
			}
			
			mOnGeolocationPermissionsHidePromptMethod.invoke(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onPermissionRequest(Object object, Object request) {
		try {
			if (mOnPermissionRequestMethod == null) {
				throw new NoSuchMethodException("onPermissionRequest");
			}
			
			mOnPermissionRequestMethod.invoke(object, request);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onPermissionRequestCanceled(Object object, Object request) {
		try {
			if (mOnPermissionRequestCanceledMethod == null) {
				throw new NoSuchMethodException("onPermissionRequestCanceled");
			}
			
			mOnPermissionRequestCanceledMethod.invoke(object, request);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Only the receiver is passed, matching the no-parameter lookup. The boolean result is unboxed
	 * as in onCreateWindow.
	 */
	public boolean onJsTimeout(Object object) {
		try {
			if (mOnJsTimeoutMethod == null) {
				throw new NoSuchMethodException("onJsTimeout");
			}
			
			return ((Boolean)mOnJsTimeoutMethod.invoke(object)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onConsoleMessage(Object object, String message, int lineNumber, String sourceID) {
		try {
			if (mOnConsoleMessageMethod == null) {
				throw new NoSuchMethodException("onConsoleMessage");
			}
			
			mOnConsoleMessageMethod.invoke(object, message, lineNumber, sourceID);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public boolean onConsoleMessage1(Object object, Object message) {
		try {
			if (mOnConsoleMessageMethod1 == null) {
				throw new NoSuchMethodException("onConsoleMessage");
			}
			
			// This form returns the target's boolean, unlike the three-argument onConsoleMessage,
			// which returns nothing.
			return ((Boolean)mOnConsoleMessageMethod1.invoke(object, message)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public Bitmap getDefaultVideoPoster(Object object) {
		try {
			if (mGetDefaultVideoPosterMethod == null) {
				throw new NoSuchMethodException("getDefaultVideoPoster");
			}
			
			// A null return from the target passes through as null. A non-Bitmap result fails the
			// cast, and the ClassCastException is wrapped.
			return (Bitmap)mGetDefaultVideoPosterMethod.invoke(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public View getVideoLoadingProgressView(Object object) {
		try {
			if (mGetVideoLoadingProgressViewMethod == null) {
				throw new NoSuchMethodException("getVideoLoadingProgressView");
			}
			
			// The result is cast to View under the same rule as getDefaultVideoPoster: null stays
			// null, and any other type throws wrapped.
			return (View)mGetVideoLoadingProgressViewMethod.invoke(object);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void getVisitedHistory(Object object, Object callback) {
		try {
			if (mGetVisitedHistoryMethod == null) {
				throw new NoSuchMethodException("getVisitedHistory");
			}
			
			mGetVisitedHistoryMethod.invoke(object, callback);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
    public boolean onShowFileChooser(Object object, Object view, Object filePathCallback, Object fileChooserParams) {
		try {
			if (mOnShowFileChooserMethod == null) {
				throw new NoSuchMethodException("onShowFileChooser");
			}
			
			// The view, callback and params are all passed as plain objects, matching the
			// three-Object lookup. The boolean result is unboxed as in onCreateWindow.
			return ((Boolean)mOnShowFileChooserMethod.invoke(object, view, filePathCallback, fileChooserParams)).booleanValue();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
    
	public void openFileChooser(Object object, Object uploadMsg, String acceptType, String capture) {
		try {
			if (mOpenFileChooserMethod == null) {
				throw new NoSuchMethodException("openFileChooser");
			}
			
			// acceptType and capture are passed in that order after the upload callback, matching
			// (Object, String, String).
			mOpenFileChooserMethod.invoke(object, uploadMsg, acceptType, capture);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void setupAutoFill(Object object, Message msg) {
		try {
			if (mSetupAutoFillMethod == null) {
				throw new NoSuchMethodException("setupAutoFill");
			}
			
			mSetupAutoFillMethod.invoke(object, msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The class the Method fields were resolved against. It is read only during construction.
	 */
	private Class<?> mClass;
	
	/**
	 * Each field stays null when its lookup failed. A null field is checked on every call rather
	 * than at construction, so a class that matches only some callbacks can still serve the ones
	 * it has.
	 */
	private Method mOnProgressChangedMethod;
	private Method mOnReceivedTitleMethod;
	private Method mOnReceivedIconMethod;
	private Method mOnReceivedTouchIconUrlMethod;
	private Method mOnShowCustomViewMethod;
	private Method mOnShowCustomViewMethod1;
	private Method mOnHideCustomViewMethod;
	private Method mOnCreateWindowMethod;
	private Method mOnRequestFocusMethod;
	private Method mOnCloseWindowMethod;
	private Method mOnJsAlertMethod;
	private Method mOnJsConfirmMethod;
	private Method mOnJsPromptMethod;
	private Method mOnJsBeforeUnloadMethod;
	private Method mOnExceededDatabaseQuotaMethod;
	private Method mOnReachedMaxAppCacheSizeMethod;
	private Method mOnGeolocationPermissionsShowPromptMethod;
	private Method mOnGeolocationPermissionsHidePromptMethod;
	private Method mOnPermissionRequestMethod;
	private Method mOnPermissionRequestCanceledMethod;
	private Method mOnJsTimeoutMethod;
	private Method mOnConsoleMessageMethod;
	private Method mOnConsoleMessageMethod1;
	private Method mGetDefaultVideoPosterMethod;
	private Method mGetVideoLoadingProgressViewMethod;
	private Method mGetVisitedHistoryMethod;
	private Method mOnShowFileChooserMethod;
	private Method mOpenFileChooserMethod;
	private Method mSetupAutoFillMethod;
}
