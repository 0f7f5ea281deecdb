/*
 * Base fragment counterpart of the activity base class. onCreateView inflates the layout binding.
 * onViewCreated gets the view model, binds it, registers list and status observers, runs initData
 * and then connects the view model's UI-change events. Navigation, finishing, process exit and
 * dialogs all act on the host activity captured in onCreate. Subclasses supply the log tag, the
 * layout, the binding variable id and the view model, and must implement the list, refresh and
 * retry hooks.
 */
package com.common.mvvm.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.common.mvvm.router.RouterProxy;
import com.common.utils.Lg;
import com.common.utils.ProcessUtil;

/*
 * Fragment的基础基类
 */
@SuppressWarnings("all")
public abstract class SuperBaseFragment<V extends ViewDataBinding, VM extends UiChangeViewModel, M extends BaseModel<D>, D> extends Fragment implements IBaseView, Observer {
    protected V viewDataBinding;
    protected VM viewModel;
    /**
     * Captured in onCreate from getActivity and never cleared; it serves as the router context,
     * the dialog host and the activity to finish.
     */
    protected Activity mActivity;

    @Override
    public void requestPermission() {
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

    }

    public abstract String getFragmentTag();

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
     * These observers use the fragment itself as lifecycle owner, so they follow the fragment's
     * lifecycle rather than that of its current view.
     */
    public void initUiChangeLiveDataCallBack(UiChangeViewModel base) {
        base.getUiChangeLiveData().getShowDialogEvent().observe(this, this::showDialog);
        base.getUiChangeLiveData().getDismissDialogEvent().observe(this, SuperBaseFragment::dismissDialog);
        base.getUiChangeLiveData().getStartActivityEvent().observe(this, this::startActivityFromEvent);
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
            // The host must be a FragmentActivity, otherwise this cast throws ClassCastException.
            d.show((androidx.fragment.app.FragmentActivity) mActivity);
        }
    }

    private void startActivityFromEvent(UiChangeViewModel.StartActivityParams event) {
        if (event == null) {
            Lg.e(getFragmentTag(), "getStartActivityEvent params is null!");
            return;
        }
        startActivity(event);
    }

    /**
     * Requires mActivity set by onCreate; a null Intent finishes without a result, while a
     * non-null one is first set as RESULT_OK data.
     */
    private void handleFinishActivity(Intent event) {
        Lg.i(getFragmentTag(), "finishActivity: " + mActivity.getClass().getSimpleName());
        if (event == null) {
            mActivity.finish();
        } else {
            mActivity.setResult(Activity.RESULT_OK, event);
            mActivity.finish();
        }
    }

    private void handleExitApplication(Boolean event) {
        exitApplication();
    }

    // The same handlers as static entry points, as the observer group FragmentEventObserver (kinds 0 to 3)
    // and DialogShowObserver (its other kind) call them.
    static void onShowDialogEvent(SuperBaseFragment fragment, SuperBaseDialog event) {
        fragment.showDialog(event);
    }

    static void onDismissDialogEvent(SuperBaseDialog event) {
        dismissDialog(event);
    }

    static void onStartActivityEvent(SuperBaseFragment fragment, UiChangeViewModel.StartActivityParams event) {
        fragment.startActivityFromEvent(event);
    }

    static void onFinishActivityEvent(SuperBaseFragment fragment, Intent event) {
        fragment.handleFinishActivity(event);
    }

    static void onExitApplicationEvent(SuperBaseFragment fragment, Boolean event) {
        fragment.handleExitApplication(event);
    }

    public abstract void onListItemInsert(ObservableList<D> list, int index, int count);

    public abstract void onTryRefresh();

    public abstract void onRetryBtnClick();

    private void performDataBinding() {
        // viewDataBinding must already exist, which onCreateView ensures; the binding follows the
        // fragment's lifecycle, while viewStatus uses the view's lifecycle owner.
        viewDataBinding.setLifecycleOwner(this);
        // onViewCreated has just assigned viewModel, so getViewModel runs again only if it
        // returned null there.
        this.viewModel = this.viewModel == null ? this.getViewModel() : this.viewModel;
        // An id of 0 or below leaves the layout without the view-model variable.
        if (this.getBindingVariableId() > 0) {
            this.viewDataBinding.setVariable(this.getBindingVariableId(), this.viewModel);
        }
        viewDataBinding.executePendingBindings();
    }

    private void startActivity(UiChangeViewModel.StartActivityParams event) {
        RouterProxy.getInstance().startActivity(
                mActivity,
                event.getPath(),
                event.getBundle(),
                event.getFlag(),
                event.getCallback(),
                event.getReqCode());
    }

    public void exitApplication() {
        // With no host, exit only logs a warning and returns, skipping both the finish and the
        // process kill.
        if (mActivity == null) {
            Lg.w(getFragmentTag(), "mActivity is null");
            return;
        }
        mActivity.finish();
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
            // dataList must hold a non-null ObservableList at this point, or adding the callback
            // throws; the element cast is unchecked.
            ObservableList<D> itemList = (ObservableList<D>) vm.dataList.getValue();
            itemList.addOnListChangedCallback(onListChangeCallBack);
        }
        if (this.viewModel instanceof BasePagingViewModel) {
            BasePagingViewModel vm = (BasePagingViewModel) this.viewModel;
            ObservableList<D> itemList = (ObservableList<D>) vm.dataList.getValue();
            itemList.addOnListChangedCallback(onListChangeCallBack);
        }
        // getViewLifecycleOwner removes this observer when the view is destroyed, and the next
        // onViewCreated adds it again; each status reaches this fragment's onChanged, which a
        // subclass supplies.
        this.viewModel.viewStatus.observe(getViewLifecycleOwner(), this);
    }

    /**
     * Only range inserts are forwarded: adding 2 items at position 0 calls onListItemInsert(list,
     * 0, 2).
     */
    private BaseOnListenerCallBack<D> onListChangeCallBack = new BaseOnListenerCallBack<D>() {

        @Override
        public void onItemRangeInserted(ObservableList<D> sender, int positionStart, int itemCount) {
            SuperBaseFragment.this.onListItemInsert(sender, positionStart, itemCount);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Lg.i(getFragmentTag(), "enter onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so that later handlers use this reference instead of asking getActivity again.
        mActivity = getActivity();
        Lg.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onCreate");
        // initParam runs before any view exists, so arguments can be read before onViewCreated
        // needs them.
        initParam();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lg.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onCreateView");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return viewDataBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Lg.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Lg.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        Lg.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onResume");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Lg.d(getFragmentTag(), "Activity:" + mActivity + " Fragment:" + getFragmentTag() + " onViewCreated");
        //私有的初始化Databinding和ViewModel方法
        viewModel = getViewModel();
        if (viewModel != null) {
            this.getLifecycle().addObserver(viewModel);
        }
        // Binding comes first, then list callbacks are registered before initData, so items that
        // initData inserts synchronously do reach onListItemInsert.
        performDataBinding();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initUiChangeLiveDataCallBack(viewModel);
    }
}
