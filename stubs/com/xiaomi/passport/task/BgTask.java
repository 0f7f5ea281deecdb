// Stand-in for the maker's passport/account SDK (not served here): a job run off the main thread whose result (or error) is handed back on the main thread.
package com.xiaomi.passport.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BgTask<T> {
    public interface BgTaskRunnable<T> {
        T run();
    }

    public interface SuccessResultRunnable<T> {
        void run(T result);
    }

    public interface ErrorResultRunnable {
        void run(Throwable error);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BgTaskRunnable<T> bgRunnable;
    private SuccessResultRunnable<T> successRunnable;
    private ErrorResultRunnable errorRunnable;
    private Future<?> future;

    public BgTask(BgTaskRunnable<T> bgRunnable, SuccessResultRunnable<T> successRunnable,
                  ErrorResultRunnable errorRunnable) {
        this.bgRunnable = bgRunnable;
        this.successRunnable = successRunnable;
        this.errorRunnable = errorRunnable;
    }

    public void execute() {
        final BgTaskRunnable<T> job = bgRunnable;
        if (job == null) return;
        future = EXECUTOR.submit(() -> {
            try {
                final T result = job.run();
                MAIN.post(() -> {
                    if (successRunnable != null) successRunnable.run(result);
                });
            } catch (final Throwable e) {
                MAIN.post(() -> {
                    if (errorRunnable != null) errorRunnable.run(e);
                });
            }
        });
    }

    /** Cancels the job and drops the callbacks, so nothing is handed back. */
    public void cancelAndRelease() {
        if (future != null) future.cancel(true);
        future = null;
        bgRunnable = null;
        successRunnable = null;
        errorRunnable = null;
    }
}
