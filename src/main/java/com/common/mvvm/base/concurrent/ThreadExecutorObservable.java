/*
 * Wraps ThreadExecutor so that each of its four submit overloads logs the pool's load before
 * passing the task to the parent. observeState samples queue size and active count once, then
 * picks at most one warning level and always ends with a debug summary. The name given to the
 * constructor is kept only to tag these log lines.
 */
package com.common.mvvm.base.concurrent;

import com.common.log.Logcat;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public class ThreadExecutorObservable extends ThreadExecutor {
    private static final String TAG = "ThreadExecutorObservable";
    private String mName;

    public ThreadExecutorObservable(int corePoolSize, int maximumPoolSize, int keepLiveSeconds, String name) {
        super(corePoolSize, maximumPoolSize, name, keepLiveSeconds);
        mName = name;
        Logcat.i(TAG, "Create thread executor: " + corePoolSize + ", " + maximumPoolSize + ", " + keepLiveSeconds
                + ", " + name);
    }

    private void observeState() {
        int queueSize = getQueue().size();
        int activeCount = getActiveCount();
        // The branches run from most to least severe. A full queue with the maximum thread count
        // busy means the next task may be dropped. A full queue with at least the core count busy
        // means the pool is growing past its core threads. A non-empty queue at core count means
        // tasks are waiting. For the global pool, that last case applies at 15 active threads.
        if ((getQueue().remainingCapacity() <= 0) && (activeCount >= getMaximumPoolSize())) {
            Logcat.e(TAG, "ThreadExecutor queue is full, the task may be drop. Active count: " + activeCount
                    + ", queue size" + queueSize + ", name: " + mName);
        } else if ((getQueue().remainingCapacity() <= 0) && (activeCount >= getCorePoolSize())) {
            Logcat.w(TAG, "ThreadExecutor has too many active tasks. Active count: " + activeCount + ", maximum pool size: "
                    + getMaximumPoolSize() + ", queue size: " + queueSize + ", name: " + mName);
        } else if (queueSize > 0 && activeCount >= getCorePoolSize()) {
            Logcat.w(TAG, "ThreadExecutor use queue. Active count: " + activeCount + ", queue size"
                    + queueSize + ", name: " + mName);
        }
        Logcat.d(TAG, "queue size: " + queueSize + ", active count: " + activeCount + ", completed count: "
                + getCompletedTaskCount() + ", name: " + mName);

    }

    @Override
    public <T> Future<T> submit(Callable<T> task) {
        observeState();
        return super.submit(task);
    }

    @Override
    public Future<?> submit(Runnable task) {
        observeState();
        return super.submit(task);
    }

    @Override
    public Future<?> submit(Runnable task, long delay) {
        observeState();
        return super.submit(task, delay);
    }

    @Override
    public <T> Future<T> submit(Callable<T> task, OnResultListener<T> listener) {
        observeState();
        return super.submit(task, listener);
    }
}
