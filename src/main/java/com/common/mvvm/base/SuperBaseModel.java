/*
 * Model base whose results are delivered later through mUiHandler. loadSuccess and loadFail post a
 * task, and that task notifies each still-reachable registered IModelListener. A success is also
 * saved to preferences when the model has a cache key, and cached data re-enters through the same
 * success path.
 */
package com.common.mvvm.base;

import java.lang.ref.WeakReference;

/*
 * Model层的基本基类
 */
public class SuperBaseModel<T> extends BaseModel<T> {

    public SuperBaseModel() {
    }

    /**
     * 请求数据
     */
    @Override
    public void refresh() {
        //empty
    }


    /**
     * 加载更多
     */
    @Override
    public void load() {
        //empty
    }

    /**
     * 加载数据失败
     *
     * @param error 错误信息
     */
    public void loadFail(String error, String... params) {
        synchronized (this) {
            // Even a zero delay makes delivery run later on mUiHandler's thread, never inside the
            // caller; the lock covers only the posting.
            mUiHandler.postDelayed(() -> onLoadFail(error, params), 0);
        }
    }

    /**
     * 通知通知缓存数据,默认处理方式是使用loadSuccess
     *
     * @param object 内存对象
     */
    @Override
    public void notifyCacheData(T object) {
        // Cached data takes the normal success path, so listeners receive it like fresh data, and
        // it is saved back when a key exists.
        loadSuccess(object);
    }

    /**
     * 加载数据成功
     *
     * @param object 请求到的数据
     */
    public void loadSuccess(T object, String... params) {
        synchronized (this) {
            mUiHandler.postDelayed(() -> onLoadSuccess(object, params), 0);
        }
    }

    private void onLoadFail(String error, String... params) {
        for (WeakReference<IBaseModeListener> listener : mWeakLinkArrayList) {
            // get() is called twice and the referent may be collected in between, so the second
            // result is null-checked; listeners of other IBaseModeListener types are skipped.
            if (listener.get() instanceof IModelListener) {
                IModelListener lis = ((IModelListener) listener.get());
                if (lis != null) {
                    lis.onFail(this, error, params);
                }
            }
        }
    }

    private void onLoadSuccess(Object data, String... params) {
        for (WeakReference<IBaseModeListener> listener : mWeakLinkArrayList) {
            if (listener.get() instanceof IModelListener) {
                IModelListener lis = ((IModelListener) listener.get());
                if (lis != null) {
                    lis.onSuccess(this, data, params);
                }
            }
        }
        // Saving runs after all listeners are notified; without a key the data is only delivered.
        String key = getCachedPreferenceKey();
        if (key != null) {
            saveToPreference((T) data);
        }
    }

    /**
     * <p>Model中加载网络操作成功有数据/加载网络操作失败错误信息的回调</p>
     *
     * @param <T> 数据类型
     */
    public interface IModelListener<T> extends IBaseModeListener {

        /**
         * onsuccess with data
         */
        void onSuccess(SuperBaseModel model, T object, String... params);

        /**
         * onfail callback
         */
        void onFail(SuperBaseModel model, String error, String... params);
    }

}
