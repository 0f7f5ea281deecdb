/*
 * Base activity for the data-binding MVVM pages. onCreate sets the UI locale, injects router
 * arguments, gets the view model from the subclass and binds it to the layout. It then connects
 * the view model's events to this activity. UI-change LiveData events become dialog shows and
 * dismissals, routed navigation, finishing with an optional result, or process exit. List inserts
 * and view status changes reach hook methods that a subclass overrides. getViewModel must return a
 * non-null view model, because initViewObservable and the event wiring both dereference it.
 */
package com.common.mvvm.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.common.mvvm.router.RouterProxy;
import com.common.utils.Lg;
import com.common.utils.ProcessUtil;
import com.xiaomi.bbs.recruit.utils.BbsRecruitSDKHelper;
import com.xiaomi.bbs.recruit.utils.MMKVManager;
import com.alibaba.android.arouter.launcher.ARouter;

/*
 * Activity的基础基类
 */
public abstract class SuperBaseActivity<V extends ViewDataBinding, VM extends UiChangeViewModel,
        M extends BaseModel, D> extends FragmentActivity implements IBaseView, Observer {
    protected V viewDataBinding;
    public VM viewModel;
    /**
     * Static and not final, so this is one log tag shared by every subclass; reassigning it
     * changes the tag for all of them.
     */
    public static String TAG = "SuperBaseActivity";

    @Override
    public void requestPermission() {
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    /**
     * 表明vm和v绑定的值的id
     *
     * @return binding variable
     */
    public abstract int getBindingVariableId();

    /**
     * 获取xml布局的id
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * 获取具体的vm实例
     *
     * @return vm
     */
    public abstract VM getViewModel();

    /**
     * Each observer is tied to this activity's lifecycle, so LiveData delivers events only while
     * the activity is at least started and drops the observers on destroy; the dismiss handler is
     * static because dismissing needs no activity.
     */
    public void initUiChangeLiveDataCallBack(UiChangeViewModel base) {
        base.getUiChangeLiveData().getShowDialogEvent().observe(this, this::showDialog);
        base.getUiChangeLiveData().getDismissDialogEvent().observe(this, SuperBaseActivity::dismissDialog);
        base.getUiChangeLiveData().getStartActivityEvent().observe(this, this::startActivityFromEvent);
        base.getUiChangeLiveData().getStartActivityResultEvent().observe(this, this::startActivityFromResultEvent);
        base.getUiChangeLiveData().getFinishAndExitApplicationEvent().observe(this, this::handleExitApplication);
        base.getUiChangeLiveData().getFinishActivityEvent().observe(this, this::handleFinishActivity);
    }

    private static void dismissDialog(SuperBaseDialog event) {
        if (event != null) {
            event.dismiss();
        }
    }

    private void showDialog(SuperBaseDialog d) {
        if (null != d) {
            d.show(this);
        }
    }

    private void startActivityFromEvent(UiChangeViewModel.StartActivityParams event) {
        if (event == null) {
            Lg.e(TAG, "getStartActivityEvent params is null!");
            return;
        }
        startActivity(event);
    }

    private void startActivityFromResultEvent(UiChangeViewModel.StartActivityParams event) {
        if (event == null) {
            Lg.e(TAG, "getStartActivityEvent params is null!");
            return;
        }
        startActivity(event);
    }

    /**
     * A null Intent finishes without setting a result; a non-null one is returned to the caller as
     * RESULT_OK data before finishing.
     */
    private void handleFinishActivity(Intent event) {
        if (event == null) {
            finish();
        } else {
            setResult(RESULT_OK, event);
            finish();
        }
    }

    /**
     * The Boolean value is ignored: any emitted value, true, false or null, leads to
     * exitApplication.
     */
    private void handleExitApplication(Boolean event) {
        exitApplication();
    }

    // The same handlers as static entry points, as the observer group ActivityEventObserver (kinds 0 to 4)
    // and DialogShowObserver (kind 0) call them.
    static void onShowDialogEvent(SuperBaseActivity activity, SuperBaseDialog event) {
        activity.showDialog(event);
    }

    static void onDismissDialogEvent(SuperBaseDialog event) {
        dismissDialog(event);
    }

    static void onStartActivityEvent(SuperBaseActivity activity, UiChangeViewModel.StartActivityParams event) {
        activity.startActivityFromEvent(event);
    }

    static void onStartActivityResultEvent(SuperBaseActivity activity, UiChangeViewModel.StartActivityParams event) {
        activity.startActivityFromResultEvent(event);
    }

    static void onFinishActivityEvent(SuperBaseActivity activity, Intent event) {
        activity.handleFinishActivity(event);
    }

    static void onExitApplicationEvent(SuperBaseActivity activity, Boolean event) {
        activity.handleExitApplication(event);
    }

    /**
     * 列表插入数据时回调
     *
     * @param list  list
     * @param index 索引值
     * @param count 个数
     */
    public void onListItemInsert(ObservableList<D> list, int index, int count) {

    }

    /**
     * 通知页面试图刷新
     */
    public void onTryRefresh() {

    }

    /**
     * 通知页面重新试图刷新
     */
    public void onRetryBtnClick() {

    }

    /**
     * Called from onCreate after viewModel has already been assigned there, so the ternary calls
     * getViewModel again only if that first call returned null.
     */
    private void performDataBinding() {
        int layoutId = getLayoutId();
        // Sets the layout as the content and binds the content frame's child, rather than inflating
        // a second copy.
        viewDataBinding = DataBindingUtil.setContentView(this, layoutId);
        // Lets LiveData used in layout expressions update the views while this activity is active.
        viewDataBinding.setLifecycleOwner(this);
        this.viewModel = this.viewModel == null ? this.getViewModel() : this.viewModel;
        // An id of 0 or below skips setVariable, so a layout without a view-model variable can
        // return 0.
        if (this.getBindingVariableId() > 0) {
            this.viewDataBinding.setVariable(this.getBindingVariableId(), this.viewModel);
        }
        // Evaluates the bindings immediately, so the views show the view model's state before
        // initData runs.
        viewDataBinding.executePendingBindings();
    }

    /**
     * Forwards every route field of the event unchanged to RouterProxy, with this activity as the
     * starting context.
     */
    private void startActivity(UiChangeViewModel.StartActivityParams startActivityEvent) {
        RouterProxy.getInstance().startActivity(this,
                startActivityEvent.getPath(),
                startActivityEvent.getBundle(),
                startActivityEvent.getFlag(),
                startActivityEvent.getCallback(),
                startActivityEvent.getReqCode());
    }

    /**
     * Public so subclasses can trigger the same exit that a finish-and-exit event causes; the
     * activity is finished before ProcessUtil is called.
     */
    public void exitApplication() {
        finish();
        ProcessUtil.killSelfDelay();
    }

    /**
     * bindViewStatus监听返回的具体实现
     */
    @Override
    public void initViewObservable() {
        /**
         * 注册监听只在第一次进入界面时候调用
         */
        if (this.viewModel instanceof BaseNonPagingViewModel) {
            BaseNonPagingViewModel vm = (BaseNonPagingViewModel) this.viewModel;
            // dataList must already hold a non-null ObservableList here, or
            // addOnListChangedCallback throws; the cast is unchecked, so items are treated as D.
            ObservableList<D> itemList = (ObservableList<D>) vm.dataList.getValue();
            itemList.addOnListChangedCallback(onListChangeCallBack);
        }
        if (this.viewModel instanceof BasePagingViewModel) {
            BasePagingViewModel vm = (BasePagingViewModel) this.viewModel;
            ObservableList<D> itemList = (ObservableList<D>) vm.dataList.getValue();
            itemList.addOnListChangedCallback(onListChangeCallBack);
        }
        // Passes this activity as the Observer, so each status change goes to its onChanged, which
        // a subclass must supply because this abstract class does not define it.
        this.viewModel.viewStatus.observe(this, this);
    }

    /**
     * Created with the activity and shared by both view model kinds; only range inserts are
     * forwarded, for example adding 3 items at index 5 calls onListItemInsert(list, 5, 3).
     */
    private BaseOnListenerCallBack<D> onListChangeCallBack = new BaseOnListenerCallBack<D>() {

        @Override
        public void onItemRangeInserted(ObservableList<D> sender, int positionStart, int itemCount) {
            SuperBaseActivity.this.onListItemInsert(sender, positionStart, itemCount);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Lg.i(TAG, "enter onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Lg.i(TAG, "onAttachedToWindow registerContentObserver");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Lg.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Runs before performDataBinding inflates the layout, using the language and locale
        // strings stored under key_lang and key_locale.
        BbsRecruitSDKHelper.getInstance().initLocale(this, MMKVManager.getString("key_lang"), MMKVManager.getString("key_locale"));
        // Fills the router-injected fields from the launching Intent before the view model,
        // initData or any hook can read them.
        ARouter.getInstance().inject(this);
        //私有的初始化Databinding和ViewModel方法
        viewModel = getViewModel();
        if (viewModel != null) {
            // addObserver requires the view model to be a LifecycleObserver; it then receives this
            // activity's lifecycle events.
            this.getLifecycle().addObserver(viewModel);
        }
        performDataBinding();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        // Registered last; LiveData still delivers a value set earlier once the activity starts,
        // but items inserted inside initData arrive before initViewObservable adds the list
        // callback and never reach onListItemInsert.
        initUiChangeLiveDataCallBack(viewModel);
        // Hook that gets the creation bundle, null on a first launch, after all wiring is done, so
        // a subclass can restore state into a ready view model.
        updateSavedInstanceState(savedInstanceState);
    }

    public void updateSavedInstanceState(Bundle savedInstanceState) {

    }

    /**
     * The lifecycle overrides from here on only add logging with the concrete class name.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Lg.i(TAG, "onDestroy: " + getClass().getSimpleName());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Lg.i(TAG, "onDetachedFromWindow unregisterContentObserver");
    }

    @Override
    public void onPause() {
        super.onPause();
        Lg.i(TAG, "onPause: " + getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Lg.i(TAG, "onResume: " + getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Lg.i(TAG, "onStart: " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Lg.i(TAG, "onStop: " + getClass().getSimpleName());
    }
}
