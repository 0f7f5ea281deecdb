package com.common.mvvm.base.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named thread pool with a bounded queue: tasks can be submitted now, after a delay, or with a
 * listener told of the result.
 */
public class ThreadExecutor extends ThreadPoolExecutor {

    private static final int QUEUE_CAPACITY = 128;
    private static final ScheduledExecutorService DELAY_SCHEDULER =
            Executors.newSingleThreadScheduledExecutor(r -> new Thread(r, "thread-executor-delay"));

    /**
     * Told of the value a submitted task returned, on the pool's thread.
     */
    public interface OnResultListener<T> {
        void onResult(T result);
    }

    public ThreadExecutor(int corePoolSize, int maximumPoolSize, String name, int keepLiveSeconds) {
        super(corePoolSize, maximumPoolSize, keepLiveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(QUEUE_CAPACITY), new NamedThreadFactory(name));
    }

    /**
     * Runs the task on this pool once the delay (milliseconds) has passed.
     */
    public Future<?> submit(Runnable task, long delay) {
        FutureTask<Object> future = new FutureTask<>(task, null);
        DELAY_SCHEDULER.schedule(() -> execute(future), delay, TimeUnit.MILLISECONDS);
        return future;
    }

    public <T> Future<T> submit(Callable<T> task, OnResultListener<T> listener) {
        return super.submit(() -> {
            T result = task.call();
            if (listener != null) {
                listener.onResult(result);
            }
            return result;
        });
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, name + "-" + count.incrementAndGet());
        }
    }
}
