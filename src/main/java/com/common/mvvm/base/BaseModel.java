package com.common.mvvm.base;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every model: keeps its listeners weakly, posts their callbacks on the main thread and
 * owns the subscriptions of its requests until it is cancelled.
 */
public abstract class BaseModel<T> {

    protected final Handler mUiHandler = new Handler(Looper.getMainLooper());

    protected final ConcurrentLinkedQueue<WeakReference<IBaseModeListener>> mWeakLinkArrayList =
            new ConcurrentLinkedQueue<>();

    private CompositeDisposable mCompositeDisposable;

    /**
     * Loads the first page of data.
     */
    public abstract void refresh();

    /**
     * Loads the next page of data.
     */
    public abstract void load();

    /**
     * Hands data read from a cache to the listeners.
     */
    public abstract void notifyCacheData(T data);

    /**
     * The key under which loaded data is cached; null means it is not cached.
     */
    public String getCachedPreferenceKey() {
        return null;
    }

    /**
     * Stores the data as JSON under the cache key.
     */
    public void saveToPreference(T data) {
        String key = getCachedPreferenceKey();
        if (key == null || data == null) {
            return;
        }
        MMKV.defaultMMKV().encode(key, new Gson().toJson(data));
    }

    public void register(IBaseModeListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            for (WeakReference<IBaseModeListener> ref : mWeakLinkArrayList) {
                if (ref.get() == listener) {
                    return;
                }
            }
            mWeakLinkArrayList.add(new WeakReference<>(listener));
        }
    }

    public void unRegister(IBaseModeListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (this) {
            for (WeakReference<IBaseModeListener> ref : mWeakLinkArrayList) {
                IBaseModeListener item = ref.get();
                if (item == null || item == listener) {
                    mWeakLinkArrayList.remove(ref);
                }
            }
        }
    }

    public void addSubscribe(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        synchronized (this) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
            mCompositeDisposable.add(disposable);
        }
    }

    /**
     * Stops the requests still running for this model.
     */
    public void cancel() {
        synchronized (this) {
            if (mCompositeDisposable != null) {
                mCompositeDisposable.clear();
            }
        }
    }
}
