package com.mi.global.shop.tool.eventbus.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * One event channel of the bus: post sends a value to the observers that are active; an observer
 * gets only the values posted after it started observing.
 */
public interface Observable<T> {

    void post(T value);

    void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer);
}
