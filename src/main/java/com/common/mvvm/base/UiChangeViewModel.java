/*
 * Base view model that turns page commands into one-shot LiveData events. showDialog,
 * startActivity and the finish methods post onto SingleLiveEvent streams held in a
 * UiChangeLiveData, which a page can observe. It also keeps an optional model for refresh and
 * cancel, a view status that starts as LOADING, an error message that starts empty, and a
 * CompositeDisposable that collects Rx subscriptions. onCleared cancels the model and clears those
 * subscriptions, so work added through addSubscribe or accept ends with the view model.
 */
package com.common.mvvm.base;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.mi.global.shopcomponents.util.SingleLiveEvent;
import com.common.mvvm.router.IRouterCallBack;

public class UiChangeViewModel<M extends BaseModel, D>extends AndroidViewModel implements IBaseViewModel, io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> {
    /**
     * This is an optional data source. It is null when the one-argument constructor is used, and
     * every use in this class checks for null first.
     */
    public M model;
    /**
     * Created once in the constructor. Its event streams are created lazily the first time each
     * one is accessed.
     */
    private final UiChangeLiveData mUiChangeLiveData;
    /**
     * Created on the first non-null subscription, so it stays null for view models that never
     * subscribe.
     */
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable;
    public final MutableLiveData<ViewStatus> viewStatus = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * All lifecycle callbacks in this class do nothing, including this catch-all.
     */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    public UiChangeViewModel(Application application) {
        // Delegates with a null model, so tryToRefresh and onCleared skip the model.
        this(application, null);
    }

    public UiChangeViewModel(Application application, M model) {
        super(application);
        this.model = model;
        mUiChangeLiveData = new UiChangeLiveData();
        viewStatus.setValue(ViewStatus.LOADING);
        errorMessage.setValue("");
    }

    public void addSubscribe(io.reactivex.disposables.Disposable disposable) {
        // Returns early on null so that no null reaches the composite.
        if (disposable == null) {
            return;
        }
        //保存在 CompositeDisposable 中
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void tryToRefresh() {
        if (model != null) {
            model.refresh();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The model is cancelled before the subscriptions are cleared.
        if (model != null) {
            model.cancel();
        }
        if (mCompositeDisposable != null) {
            // clear disposes every held subscription but leaves the composite usable, so a later
            // addSubscribe still takes effect.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Lets this view model serve directly as a Consumer<Disposable>, for example in doOnSubscribe.
     * Each Disposable it receives is tracked through addSubscribe.
     */
    @Override
    public void accept(io.reactivex.disposables.Disposable disposable) {
        addSubscribe(disposable);
    }

    /**
     * 显示一个弹框
     *
     * @param dialog ：显示的弹框
     */
    public void showDialog(SuperBaseDialog dialog) {
        // Posting instead of setting lets callers on background threads request a dialog.
        mUiChangeLiveData.getShowDialogEvent().postValue(dialog);
    }

    /**
     * 关闭一个弹框
     *
     * @param dialog ：要关闭的弹框
     */
    public void dismissDialog(SuperBaseDialog dialog) {
        mUiChangeLiveData.getDismissDialogEvent().postValue(dialog);
    }

    public void dismissDialog() {
        // Reads the last dialog posted to the show stream, not what a page currently displays.
        // Nothing happens if that value is null or the dialog is no longer showing.
        SuperBaseDialog dialog = mUiChangeLiveData.getShowDialogEvent().getValue();
        if (dialog != null && dialog.isShowing()) {
            dismissDialog(dialog);
        }
    }

    /**
     * 跳入新的页面
     *
     * @param path 跳转页面
     */
    public void startActivity(String path) {
        startActivity(path, null);
    }

    /**
     * 跳入新的页面
     *
     * @param bundle 跳转时传递的参数
     */
    public <T> void startActivity(String path, Bundle bundle) {
        startActivity(path, bundle, null);
    }

    /**
     * 跳入新的页面
     *
     * @param bundle 跳转时传递的参数
     */
    public <T> void startActivity(String path, Bundle bundle, com.common.mvvm.router.IRouterCallBack callback) {
        // This -1 goes into the flag slot of the four-argument overload, which then passes -1 as
        // the request code, so both values end up as -1.
        startActivity(path, bundle, -1, callback);
    }

    /**
     * 跳入新的页面
     */
    public void startActivity(String path, int flag) {
        // The flag is passed through with no bundle, request code -1 and no callback.
        startActivity(path, null, flag, -1, null);
    }

    public void startActivity(String path, int flag, com.common.mvvm.router.IRouterCallBack callback) {
        startActivity(path, null, flag, -1, callback);
    }

    /**
     * 跳入新的页面
     */
    public <T> void startActivity(String path, Bundle bundle, int flag) {
        startActivity(path, bundle, -1, flag, null);
    }

    /**
     * 跳入新的页面
     */
    public <T> void startActivity(String path, Bundle bundle, int flag, com.common.mvvm.router.IRouterCallBack callback) {
        // Passes -1 as the request code, the same as the other plain-start overloads.
        startActivity(path, bundle, flag, -1, callback);
    }

    /**
     * 跳入新的页面
     */
    public <T> void startActivity(String path, Bundle bundle, int flag, int reqCode, com.common.mvvm.router.IRouterCallBack callback) {
        // All plain starts end here. Each call wraps its arguments in a new StartActivityParams,
        // the type the start handlers in ActivityEventObserver and FragmentEventObserver cast the
        // value to.
        mUiChangeLiveData.getStartActivityEvent().postValue(new StartActivityParams<>(path, bundle, flag, reqCode, callback));
    }

    public <T> void startActivityForResult(String path, Bundle bundle) {
        // Defaults to flag -1 and request code 1.
        startActivityForResult(path, bundle, -1, 1);
    }

    public <T> void startActivityForResult(String path, Bundle bundle, int flag, int reqCode) {
        // Uses the separate result stream and never carries a router callback.
        mUiChangeLiveData.getStartActivityResultEvent().postValue(new StartActivityParams<>(path, bundle, flag, reqCode, null));
    }

    public void finishActivity(Intent intent) {
        // A null intent is posted unchanged, and finishActivity() relies on this path.
        mUiChangeLiveData.getFinishActivityEvent().postValue(intent);
    }

    public void finishActivity() {
        finishActivity(null);
    }

    /**
     * 结束全部的Activity，并且退出应用
     */
    public void finishAndExitApplication() {
        mUiChangeLiveData.getFinishAndExitApplicationEvent().call();
    }

    public UiChangeViewModel.UiChangeLiveData getUiChangeLiveData() {
        return mUiChangeLiveData;
    }

    /**
     * =====================================封装的界面事件===================================
     */
    public static class UiChangeLiveData {
        //显示dialog
        private SingleLiveEvent<SuperBaseDialog> mShowDialogEvent;
        //dialog消失
        private SingleLiveEvent<SuperBaseDialog> mDismissDialogEvent;
        //跳入新页面
        private SingleLiveEvent<StartActivityParams> mStartActivityEvent;
        //跳入新页面
        private SingleLiveEvent<StartActivityParams> mStartActivityResultEvent;
        //结束当前页面
        private SingleLiveEvent<Intent> mFinishActivityEvent;
        //退出当前应用
        private SingleLiveEvent<Boolean> mFinishAndExitApplication;
        //返回键
        private SingleLiveEvent<Boolean> mOnBackPressedEvent;

        /**
         * Returns the given stream, or a new one if it is null. Each getter stores the result back
         * into its field, so a stream is created on first access and reused after that.
         */
        private SingleLiveEvent createLiveData(SingleLiveEvent liveData) {
            if (liveData == null) {
                liveData = new SingleLiveEvent();
            }
            return liveData;
        }

        public SingleLiveEvent<SuperBaseDialog> getShowDialogEvent() {
            mShowDialogEvent = createLiveData(mShowDialogEvent);
            return mShowDialogEvent;
        }

        public SingleLiveEvent<SuperBaseDialog> getDismissDialogEvent() {
            mDismissDialogEvent = createLiveData(mDismissDialogEvent);
            return mDismissDialogEvent;
        }

        public SingleLiveEvent<StartActivityParams> getStartActivityEvent() {
            mStartActivityEvent = createLiveData(mStartActivityEvent);
            return mStartActivityEvent;
        }

        public SingleLiveEvent<StartActivityParams> getStartActivityResultEvent() {
            mStartActivityResultEvent = createLiveData(mStartActivityResultEvent);
            return mStartActivityResultEvent;
        }


        public SingleLiveEvent<Intent> getFinishActivityEvent() {
            mFinishActivityEvent = createLiveData(mFinishActivityEvent);
            return mFinishActivityEvent;
        }

        public SingleLiveEvent<Boolean> getFinishAndExitApplicationEvent() {
            mFinishAndExitApplication = createLiveData(mFinishAndExitApplication);
            return mFinishAndExitApplication;
        }

        public SingleLiveEvent<Boolean> getOnBackPressedEvent() {
            mOnBackPressedEvent = createLiveData(mOnBackPressedEvent);
            return mOnBackPressedEvent;
        }
    }

    /**
     * Holds one start request: route path, extras bundle, flag, request code and an optional
     * router callback.
     */
    public static class StartActivityParams<T> {

        private String path;
        private Bundle bundle;
        private int flag;
        private int reqCode;
        private com.common.mvvm.router.IRouterCallBack callback;

        public StartActivityParams(String path, Bundle bundle, int flag) {
            this(path, bundle, flag, null);
        }

        public StartActivityParams(String path, Bundle bundle, int flag, com.common.mvvm.router.IRouterCallBack callback) {
            // This constructor defaults the request code to 0, while the view model overloads pass
            // -1 or 1.
            this(path, bundle, flag, 0, callback);
        }

        public StartActivityParams(String path, Bundle bundle, int flag, int reqCode, com.common.mvvm.router.IRouterCallBack callback) {
            this.path = path;
            this.bundle = bundle;
            this.flag = flag;
            this.reqCode = reqCode;
            this.callback = callback;
        }


        public Bundle getBundle() {
            return bundle;
        }

        public com.common.mvvm.router.IRouterCallBack getCallback() {
            return callback;
        }

        public int getFlag() {
            return flag;
        }

        public String getPath() {
            return path;
        }

        public int getReqCode() {
            return reqCode;
        }

        public void setBundle(Bundle bundle) {
            this.bundle = bundle;
        }

        public void setCallback(com.common.mvvm.router.IRouterCallBack callback) {
            this.callback = callback;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setReqCode(int reqCode) {
            this.reqCode = reqCode;
        }
    }
}
