/*
 * A single shared instance hands out the per-key channels and per-key ObservableConfig objects,
 * each made on first request under the instance lock, plus one Config for the whole bus. A post
 * from any thread ends up on the main looper, where a counter is raised just before setValue. Each
 * observe wraps the caller's observer and remembers the counter at that moment, so the value
 * LiveData already holds is dropped when the owner becomes active.
 */
package com.mi.global.shop.tool.eventbus.core;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one channel per key, each backed by a LiveData that is not sticky: a new observer skips
 * the value posted before it came.
 */
public final class LiveEventBusCore {
    private static final LiveEventBusCore INSTANCE = new LiveEventBusCore();

    private final Map<String, LiveEventObservable<Object>> bus = new HashMap<>();
    private final Map<String, ObservableConfig> observableConfigs = new HashMap<>();
    private final Config config = new Config();

    public static LiveEventBusCore get() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> with(String key, Class<T> type) {
        // The type argument is used only for the cast at the end, which is unchecked: all callers
        // of one key share one channel, whatever type each passes.
        LiveEventObservable<Object> observable = bus.get(key);
        if (observable == null) {
            observable = new LiveEventObservable<>();
            bus.put(key, observable);
        }
        return (Observable<T>) observable;
    }

    /**
     * Unlike with, this map is separate, so asking for a key's settings does not create its
     * channel.
     */
    public synchronized ObservableConfig config(String key) {
        ObservableConfig observableConfig = observableConfigs.get(key);
        if (observableConfig == null) {
            observableConfig = new ObservableConfig();
            observableConfigs.put(key, observableConfig);
        }
        return observableConfig;
    }

    public Config config() {
        return config;
    }

    private static final class LiveEventObservable<T> implements Observable<T> {
        private final MutableLiveData<T> liveData = new MutableLiveData<>();
        /**
         * Read and written only on the main thread: post redirects there, and LiveData.observe
         * must be called there.
         */
        private int version = 0;

        @Override
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                version++;
                liveData.setValue(value);
            } else {
                // Off the main thread the same post is rerun on the main looper, so the counter
                // rise and setValue always happen together there.
                new android.os.Handler(Looper.getMainLooper()).post(() -> post(value));
            }
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
            // For example, after two posts version is 2; a new observer starts at 2, so the held
            // value replayed on activation fails 2 > 2 and is skipped, while the next post makes 3
            // and is delivered.
            final int startVersion = version;
            liveData.observe(owner, new Observer<T>() {
                private int seenVersion = startVersion;

                @Override
                public void onChanged(T value) {
                    // Several posts while the owner is inactive reach this once, with the latest
                    // value, since LiveData replays only its current value.
                    if (version > seenVersion) {
                        seenVersion = version;
                        observer.onChanged(value);
                    }
                }
            });
        }
    }
}
