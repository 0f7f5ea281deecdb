package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.shopcomponents.widget.EmptyLoadingView;
import com.mi.global.shopcomponents.widget.refreshlayout.NewTwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the efficiency_fragment layout, looked up by id when the layout is inflated or bound.
 */
public final class EfficiencyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CommonTextView previewText;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final NewTwoLevelHeader header;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final EmptyLoadingView loading;

    @NonNull
    public final View loadingSdk;

    @NonNull
    public final View loginRemind;

    @NonNull
    public final FrameLayout flowCacheView;

    @NonNull
    public final View screenBg;

    public EfficiencyBinding(@NonNull FrameLayout rootView, View loginRemind, FrameLayout flowCacheView, NewTwoLevelHeader header, SmartRefreshLayout refreshLayout, View screenBg, EmptyLoadingView loading, View loadingSdk, CommonTextView previewText, RecyclerView rv, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.previewText = previewText;
        this.rv = rv;
        this.refreshLayout = refreshLayout;
        this.header = header;
        this.titleBar = titleBar;
        this.loading = loading;
        this.loadingSdk = loadingSdk;
        this.loginRemind = loginRemind;
        this.flowCacheView = flowCacheView;
        this.screenBg = screenBg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EfficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.efficiency_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EfficiencyBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.loginRemind;
            View loginRemind = ViewBindings.findChildViewById(rootView, id);
            if (loginRemind == null) {
                break missingId;
            }
            id = BindingIds.flow_cache_view;
            FrameLayout flowCacheView = ViewBindings.findChildViewById(rootView, id);
            if (flowCacheView == null) {
                break missingId;
            }
            id = BindingIds.header;
            NewTwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = BindingIds.home_fragment_ptr;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = BindingIds.iv_screen_bg;
            View screenBg = ViewBindings.findChildViewById(rootView, id);
            if (screenBg == null) {
                break missingId;
            }
            id = BindingIds.loading;
            EmptyLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = BindingIds.loading_sdk;
            View loadingSdk = ViewBindings.findChildViewById(rootView, id);
            if (loadingSdk == null) {
                break missingId;
            }
            id = BindingIds.preview_text_view;
            CommonTextView previewText = ViewBindings.findChildViewById(rootView, id);
            if (previewText == null) {
                break missingId;
            }
            id = BindingIds.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = BindingIds.title_bar_container;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            return new EfficiencyBinding((FrameLayout) rootView, loginRemind, flowCacheView, header, refreshLayout, screenBg, loading, loadingSdk, previewText, rv, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
