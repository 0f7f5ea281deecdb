package com.mi.global.shopcomponents.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import com.mi.global.shop.widget.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the shop's binding screens: the subclass inflates its binding in getBindingView, then
 * initView runs and the first load starts (refresh false). onFragmentShow tells the subclass when
 * the screen comes into or leaves view, whether by resume/pause, hide/show or the pager's hint.
 */
public abstract class CommonBaseFragment<VB extends ViewBinding> extends Fragment {
    private VB bindingView;
    private boolean visible;
    private long onAttachTime;
    private LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    @Nullable
    public abstract View getBindingView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public abstract void loadData(boolean refresh);

    public VB getBindingView() {
        return bindingView;
    }

    public void setBindingView(VB bindingView) {
        this.bindingView = bindingView;
    }

    /** Whether the screen is in view now. */
    public boolean getVisible() {
        return visible;
    }

    public void setOnAttachTime(long onAttachTime) {
        this.onAttachTime = onAttachTime;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        onAttachTime = SystemClock.elapsedRealtime();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getBindingView(inflater, container);
        return view != null ? view : inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData(false);
    }

    /** Loads the page again from the start. */
    public void onRefresh() {
        loadData(true);
    }

    protected void onFragmentShow(boolean isShow) {
        visible = isShow;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onFragmentShow(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visible) {
            onFragmentShow(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            onFragmentShow(!hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && !isHidden()) {
            onFragmentShow(isVisibleToUser);
        }
    }

    public boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded();
    }

    /** Observes the data for as long as the screen's view lives. */
    public <T> void observeKt(LiveData<T> liveData, Function1<? super T, Unit> observer) {
        liveData.observe(getViewLifecycleOwner(), observer::invoke);
    }

    public void showLoading() {
        if (!isActivityAlive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity());
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Logs how long the page took from attach (or from startTime when it is later) to its first
     * render.
     */
    public void recorderPageRenderTime(long startTime, int pageId, String pageName, String pageType, String path) {
        long begin = Math.max(startTime, onAttachTime);
        Log.d(pageName, "page " + pageId + " " + pageType + " " + path + " rendered in "
                + (SystemClock.elapsedRealtime() - begin) + " ms");
    }
}
