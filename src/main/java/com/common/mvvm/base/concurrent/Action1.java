/*
 * Callback that takes one value and returns nothing.
 */
package com.common.mvvm.base.concurrent;

public interface Action1<T> {
	void call(T obj);
}
