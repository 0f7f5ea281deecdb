/*
 * Drives a recruit screen's page states through LoadSir. initViewObservable registers the activity
 * before the base setup runs. onChanged then swaps the shown state layout for each view status. A
 * tap on a state page reaches onReload, which shows loading and calls onRetryBtnClick.
 * applyEdgeToEdge separately draws the window behind the system bars and pads the content by their
 * insets.
 */
package com.xiaomi.bbs.recruit.base;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;

import com.common.mvvm.base.BaseModel;
import com.common.mvvm.base.SuperBaseActivity;
import com.common.mvvm.base.UiChangeViewModel;
import com.common.mvvm.base.ViewStatus;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.xiaomi.bbs.recruit.base.callback.EmptyCallback;
import com.xiaomi.bbs.recruit.base.callback.ErrorCallback;
import com.xiaomi.bbs.recruit.base.callback.LoadingCallback;
import com.xiaomi.bbs.recruit.base.callback.TimeoutCallback;

/**
 * Base of the recruit screens: the page shows the state its view model's status names (loading,
 * empty, error, timeout or the content), and a tap on an error page asks again.
 */
public abstract class SuperActivity<V extends ViewDataBinding, VM extends UiChangeViewModel,
        M extends BaseModel, D> extends SuperBaseActivity<V, VM, M, D> {

    protected LoadService loadService;

    @Override
    public void initViewObservable() {
        // LoadSir wraps the activity's content here. Registering before super.initViewObservable()
        // means loadService is already set for anything the base setup triggers.
        loadService = LoadSir.getDefault().register(this, this::onReload);
        super.initViewObservable();
    }

    private void onReload(View v) {
        // Showing loading first means a further tap meets LoadingCallback, which consumes it.
        loadService.showCallback(LoadingCallback.class);
        onRetryBtnClick();
    }

    /**
     * The view status of the view model changed.
     */
    @Override
    public void onChanged(Object status) {
        // Drops calls made before registration and values that are not a ViewStatus.
        if (loadService == null || !(status instanceof ViewStatus)) {
            return;
        }
        switch ((ViewStatus) status) {
            case LOADING:
                loadService.showCallback(LoadingCallback.class);
                break;
            case EMPTY:
                loadService.showCallback(EmptyCallback.class);
                break;
            case REFRESH_ERROR:
                loadService.showCallback(ErrorCallback.class);
                break;
            case REQ_FAIL:
                loadService.showCallback(TimeoutCallback.class);
                break;
            default:
                loadService.showSuccess();
                break;
        }
    }

    /**
     * Lays the screen out behind the system bars and pads its content by their size.
     */
    public void applyEdgeToEdge() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, SuperActivity::applyBarInsets);
        ViewCompat.requestApplyInsets(content);
    }

    private static WindowInsetsCompat applyBarInsets(View view, WindowInsetsCompat insets) {
        // Each side takes the larger of the bar and keyboard insets. For example, a 48px
        // navigation bar with a 700px keyboard open pads the bottom by 700px.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
