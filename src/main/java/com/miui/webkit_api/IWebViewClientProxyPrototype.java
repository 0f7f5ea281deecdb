/*
 * Resolves, once per target class, the public methods that IWebViewClientProxy forwards to, then
 * invokes them on a given instance. The constructor looks up each method by name and exact
 * parameter types, with Object standing for every wrapped argument, and stores it in a field. A
 * missing method just leaves its field null. Each call method checks its field, invokes the method
 * on the object passed in and turns every failure, including a missing method, into an unchecked
 * RuntimeException. One instance can serve any object of the class it was built from.
 */
package com.miui.webkit_api;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;

import java.lang.reflect.Method;

class IWebViewClientProxyPrototype {
	private Class<?> mClass;
	/**
	 * Each Method field is null when the target class has no public method with that exact
	 * signature.
	 */
	private Method mShouldOverrideUrlLoadingMethod;
	private Method mOnPageStartedMethod;
	private Method mOnPageFinishedMethod;
	private Method mOnLoadResourceMethod;
	private Method mShouldInterceptRequestMethod;
	/**
	 * Second shouldInterceptRequest overload, whose second parameter is declared Object rather
	 * than String.
	 */
	private Method mShouldInterceptRequestMethod1;
	private Method mOnTooManyRedirectsMethod;
	private Method mOnReceivedErrorMethod;
	private Method mOnFormResubmissionMethod;
	private Method mDoUpdateVisitedHistoryMethod;
	private Method mOnReceivedSslErrorMethod;
	private Method mOnReceivedClientCertRequestMethod;
	private Method mOnReceivedHttpAuthRequestMethod;
	private Method mShouldOverrideKeyEventMethod;
	private Method mOnUnhandledKeyEventMethod;
	private Method mOnUnhandledInputEventMethod;
	private Method mOnScaleChangedMethod;
	private Method mOnReceivedLoginRequestMethod;
	
	/**
	 * Performs every lookup eagerly, so the reflection cost is paid once, when the proxy first
	 * needs a prototype.
	 */
	public IWebViewClientProxyPrototype(Class<?> clazz) {
		mClass = clazz;
		// Every lookup has its own try, so one missing method does not stop the others. getMethod
		// sees only public methods, inherited ones included, and matches parameter types exactly:
		// a target declaring onPageFinished(Object, CharSequence), for example, is not found.
		try {
			mShouldOverrideUrlLoadingMethod = mClass.getMethod(
					"shouldOverrideUrlLoading", Object.class, String.class);
		} catch (Exception e) {
		}
		try {
			mOnPageStartedMethod = mClass.getMethod("onPageStarted",
					Object.class, String.class, Bitmap.class);
		} catch (Exception e) {
		}
		try {
			mOnPageFinishedMethod = mClass.getMethod("onPageFinished",
					Object.class, String.class);
		} catch (Exception e) {
		}
		try {
			mOnLoadResourceMethod = mClass.getMethod("onLoadResource",
					Object.class, String.class);
		} catch (Exception e) {
		}
		try {
			mShouldInterceptRequestMethod = mClass.getMethod("shouldInterceptRequest",
					Object.class, String.class);
		} catch (Exception e) {
		}
	    try {
	        // Object.class keeps this lookup apart from the String one above. A target with only
	        // (Object, String) leaves this field null, and one with only (Object, Object) leaves
	        // the earlier field null.
	        mShouldInterceptRequestMethod1 = mClass.getMethod("shouldInterceptRequest",
	                Object.class, Object.class);
	    } catch (Exception e) {
	    }
		try {
			mOnTooManyRedirectsMethod = mClass.getMethod("onTooManyRedirects",
					Object.class, Message.class, Message.class);
		} catch (Exception e) {
		}
		try {
			// int.class requires a primitive int parameter; a target declaring Integer would not
			// match.
			mOnReceivedErrorMethod = mClass.getMethod("onReceivedError",
					Object.class, int.class, String.class, String.class);
		} catch (Exception e) {
		}
		try {
			mOnFormResubmissionMethod = mClass.getMethod("onFormResubmission",
					Object.class, Message.class, Message.class);
		} catch (Exception e) {
		}
		try {
			mDoUpdateVisitedHistoryMethod = mClass
					.getMethod("doUpdateVisitedHistory", Object.class,
							String.class, boolean.class);
		} catch (Exception e) {
		}
		try {
			// The handler parameter is declared Object because the proxy passes it already
			// unwrapped from SslErrorHandler.
			mOnReceivedSslErrorMethod = mClass.getMethod("onReceivedSslError",
					Object.class, Object.class, SslError.class);
		} catch (Exception e) {
		}
		try {
			// Both parameters are Object: the view and the unwrapped client-certificate request.
			mOnReceivedClientCertRequestMethod = mClass
					.getMethod("onReceivedClientCertRequest", Object.class,
							Object.class);
		} catch (Exception e) {
		}
		try {
			mOnReceivedHttpAuthRequestMethod = mClass
					.getMethod("onReceivedHttpAuthRequest", Object.class,
							Object.class, String.class, String.class);
		} catch (Exception e) {
		}
		try {
			mShouldOverrideKeyEventMethod = mClass.getMethod("shouldOverrideKeyEvent",
					Object.class, KeyEvent.class);
		} catch (Exception e) {
		}
		try {
			mOnUnhandledKeyEventMethod = mClass.getMethod("onUnhandledKeyEvent",
					Object.class, KeyEvent.class);
		} catch (Exception e) {
		}
		try {
			mOnUnhandledInputEventMethod = mClass.getMethod("onUnhandledInputEvent",
					Object.class, InputEvent.class);
		} catch (Exception e) {
		}
		try {
			mOnScaleChangedMethod = mClass.getMethod("onScaleChanged",
					Object.class, float.class, float.class);
		} catch (Exception e) {
		}
		try {
			// Three String parameters follow the view object; a target with a different count or
			// order of parameters leaves the field null.
			mOnReceivedLoginRequestMethod = mClass.getMethod("onReceivedLoginRequest",
					Object.class, String.class, String.class, String.class);
		} catch (Exception e) {
		}		
	}

	/**
	 * Returns the target's Boolean result. If the target returns null, the unboxing throws
	 * NullPointerException inside the try, so it also surfaces wrapped in RuntimeException.
	 */
	public boolean shouldOverrideUrlLoading(Object obj, Object view, String url) {
		try {
			if (mShouldOverrideUrlLoadingMethod != null) {
				return (Boolean) mShouldOverrideUrlLoadingMethod.invoke(obj,
						view, url);
			} else {
				// Thrown only to be caught just below, so callers see a RuntimeException whose
				// cause is NoSuchMethodException, the same as for any other failure.
				throw new NoSuchMethodException("shouldOverrideUrlLoading");
			}
		} catch (Exception e) {
			// Wraps everything, including InvocationTargetException carrying the target's own
			// exception and IllegalArgumentException when obj is not an instance of the looked-up
			// class. Every call method below handles errors this same way.
			throw new RuntimeException(e);
		}
	}

	public void onPageStarted(Object obj, Object view, String url,
			Bitmap favicon) {
		try {
			if (mOnPageStartedMethod != null) {
				// Any value the target's onPageStarted returns is discarded.
				mOnPageStartedMethod.invoke(obj, view, url, favicon);
			} else {
				throw new NoSuchMethodException("onPageStarted");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onPageFinished(Object obj, Object view, String url) {
		try {
			if (mOnPageFinishedMethod != null) {
				mOnPageFinishedMethod.invoke(obj, view, url);
			} else {
				throw new NoSuchMethodException("onPageFinished");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onLoadResource(Object obj, Object view, String url) {
		try {
			if (mOnLoadResourceMethod != null) {
				mOnLoadResourceMethod.invoke(obj, view, url);
			} else {
				throw new NoSuchMethodException("onLoadResource");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object shouldInterceptRequest(Object obj, Object view, String url) {
		try {
			if (mShouldInterceptRequestMethod != null) {
				// The result is handed back untyped; IWebViewClientProxy converts a non-null
				// result into a WebResourceResponse.
				return mShouldInterceptRequestMethod.invoke(obj, view, url);
			} else {
				throw new NoSuchMethodException("shouldInterceptRequest");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Object shouldInterceptRequest1(Object obj, Object view, Object request) {
		try {
			if (mShouldInterceptRequestMethod1 != null) {
				return mShouldInterceptRequestMethod1.invoke(obj, view, request);
			} else {
				// Reports the shared name shouldInterceptRequest, so the failure message does not
				// tell which overload was missing.
				throw new NoSuchMethodException("shouldInterceptRequest");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public void onTooManyRedirects(Object obj, Object view, Message cancelMsg,
			Message continueMsg) {
		try {
			if (mOnTooManyRedirectsMethod != null) {
				mOnTooManyRedirectsMethod.invoke(obj, view, cancelMsg,
						continueMsg);
			} else {
				throw new NoSuchMethodException("onTooManyRedirects");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onReceivedError(Object obj, Object view, int errorCode,
			String description, String failingUrl) {
		try {
			if (mOnReceivedErrorMethod != null) {
				// The int errorCode is boxed for invoke and unboxed again for the primitive
				// parameter.
				mOnReceivedErrorMethod.invoke(obj, view, errorCode, description,
						failingUrl);
			} else {
				throw new NoSuchMethodException("onReceivedError");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onFormResubmission(Object obj, Object view, Message dontResend,
			Message resend) {
		try {
			if (mOnFormResubmissionMethod != null) {
				mOnFormResubmissionMethod
						.invoke(obj, view, dontResend, resend);
			} else {
				throw new NoSuchMethodException("onFormResubmission");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void doUpdateVisitedHistory(Object obj, Object view, String url,
			boolean isReload) {
		try {
			if (mDoUpdateVisitedHistoryMethod != null) {
				mDoUpdateVisitedHistoryMethod.invoke(obj, view, url, isReload);
			} else {
				throw new NoSuchMethodException("doUpdateVisitedHistory");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onReceivedSslError(Object obj, Object view, Object handler,
			SslError error) {
		try {
			if (mOnReceivedSslErrorMethod != null) {
				mOnReceivedSslErrorMethod.invoke(obj, view, handler, error);
			} else {
				throw new NoSuchMethodException("onReceivedSslError");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public void onReceivedClientCertRequest(Object obj, Object view,
			Object request) {
		try {
			if (mOnReceivedClientCertRequestMethod != null) {
				mOnReceivedClientCertRequestMethod
						.invoke(obj, view, request);
			} else {
				throw new NoSuchMethodException("onReceivedClientCertRequest");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onReceivedHttpAuthRequest(Object obj, Object view,
			Object handler, String host, String realm) {
		try {
			if (mOnReceivedHttpAuthRequestMethod != null) {
				mOnReceivedHttpAuthRequestMethod.invoke(obj, view, handler,
						host, realm);
			} else {
				throw new NoSuchMethodException("onReceivedHttpAuthRequest");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean shouldOverrideKeyEvent(Object obj, Object view, KeyEvent event) {
		try {
			if (mShouldOverrideKeyEventMethod != null) {
				// Same null-result behaviour as shouldOverrideUrlLoading: a null Boolean becomes a
				// RuntimeException rather than false.
				return (Boolean) mShouldOverrideKeyEventMethod.invoke(obj,
						view, event);
			} else {
				throw new NoSuchMethodException("shouldOverrideKeyEvent");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onUnhandledKeyEvent(Object obj, Object view, KeyEvent event) {
		try {
			if (mOnUnhandledKeyEventMethod != null) {
				mOnUnhandledKeyEventMethod.invoke(obj, view, event);
			} else {
				throw new NoSuchMethodException("onUnhandledKeyEvent");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onUnhandledInputEvent(Object obj, Object view, InputEvent event) {
		try {
			if (mOnUnhandledInputEventMethod != null) {
				mOnUnhandledInputEventMethod.invoke(obj, view, event);
			} else {
				throw new NoSuchMethodException("onUnhandledInputEvent");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onScaleChanged(Object obj, Object view, float oldScale,
			float newScale) {
		try {
			if (mOnScaleChangedMethod != null) {
				// Float arguments are boxed for invoke and unboxed to the declared float
				// parameters.
				mOnScaleChangedMethod.invoke(obj, view, oldScale, newScale);
			} else {
				throw new NoSuchMethodException("onScaleChanged");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void onReceivedLoginRequest(Object obj, Object view, String realm,
			String account, String args) {
		try {
			if (mOnReceivedLoginRequestMethod != null) {
				mOnReceivedLoginRequestMethod.invoke(obj, view, realm, account, args);
			} else {
				throw new NoSuchMethodException("onReceivedLoginRequest");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
