/*
 * Wraps each observer so that a value set once is delivered to at most one active observer, one
 * time. setValue raises a shared flag, and the first wrapper to clear it forwards the value. A
 * later resubscription therefore does not receive the old value again.
 */
package com.mi.global.shopcomponents.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 一个Lifecycle感知的observable，只发送一个新的事件给活动观察者。
 *
 * 可以有多个观察者同时向SingleLiveEvent注册，但只有其中一个会收到此类事件的更改通知。
 *
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    //如果没有需要分派的待定数据，可以使用AtomicBoolean来跟踪是否需要分派。
    private val mPendingFlag: AtomicBoolean = AtomicBoolean(false)

    /**
     * 如果有多个LifecycleOwners连接到与相同的监听器注册观察者，只有其中一个对象将被通知。
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            LogUtil.e(
                "Multiple observers registered" +
                    " but only one will be notified of changes."
            )
        }
        // If the value is set while no observer is active, the flag stays raised until an observer
        // becomes active and receives it.
        super.observe(owner, Observer { t ->
            if (mPendingFlag.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        mPendingFlag.set(true)
        super.setValue(value)
    }

    /**
     * Fires the event with null as its value, because the assignment goes through setValue and
     * raises the flag.
     */
    fun call() {
        value = null
    }
}
