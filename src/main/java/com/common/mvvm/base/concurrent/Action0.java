/*
 * A no-argument, no-result callback; the work happens in call.
 */
package com.common.mvvm.base.concurrent;

public interface Action0 {
	void call();
}
