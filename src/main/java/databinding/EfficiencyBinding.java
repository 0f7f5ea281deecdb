/*
 * Binds the views of the efficiency_fragment layout into one object. inflate creates the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order, and either
 * builds the binding or throws naming the first id it could not find. Several public fields are
 * second names for one view, each set from the same constructor argument, so a change made through
 * either name reaches the same object. Only some of the looked-up views reach the constructor, but
 * all of them must exist for bind to succeed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mi.global.shop.font.CamphorTextView;
import com.mi.global.shop.widget.CommonToolBar;
import com.mi.global.shop.widget.EmptyLayout;
import com.mi.global.shopcomponents.widget.EmptyLoadingView;
import com.mi.global.shopcomponents.widget.MoveImageView;
import com.mi.global.shopcomponents.widget.refreshlayout.NewMiRefreshHeader;
import com.mi.global.shopcomponents.widget.refreshlayout.NewTwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaomi.widget.recyclerview.NestedRecyclerView;

import layoutbinding.ColorDotBinding;
import res.R;

/**
 * Views of the efficiency_fragment layout (the store screen), as EfficiencyFragment.getBindingView
 * looks them up. The store code reads some of them under other names: loginGuide and stateBinding
 * are the login remind, errorView/loadingView/binding the loading view, pageIndex the SDK empty layout,
 * toolBar the title bar, recyclerView the list and container the flow cache view.
 */
public final class EfficiencyBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to FrameLayout, so a root of
     * any other class fails with ClassCastException before this field is set.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ColorDotBinding loginRemind;

    /**
     * Holds the same ColorDotBinding object as loginRemind, assigned from the one constructor
     * argument.
     */
    @NonNull
    public final ColorDotBinding loginGuide;

    /**
     * A third reference to the loginRemind binding.
     */
    @NonNull
    public final ColorDotBinding stateBinding;

    @NonNull
    public final FrameLayout flowCacheView;

    /**
     * Holds the same FrameLayout as flowCacheView.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final NewTwoLevelHeader header;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final MoveImageView screenBg;

    @NonNull
    public final EmptyLoadingView loading;

    /**
     * errorView, loadingView and binding all hold the same EmptyLoadingView as loading. A state
     * set through any of these four names is seen through the other three.
     */
    @NonNull
    public final EmptyLoadingView errorView;

    @NonNull
    public final EmptyLoadingView loadingView;

    @NonNull
    public final EmptyLoadingView binding;

    @NonNull
    public final EmptyLayout loadingSdk;

    /**
     * Holds the same EmptyLayout as loadingSdk.
     */
    @NonNull
    public final EmptyLayout pageIndex;

    @NonNull
    public final TextView previewText;

    @NonNull
    public final NestedRecyclerView rv;

    /**
     * Holds the same NestedRecyclerView as rv.
     */
    @NonNull
    public final NestedRecyclerView recyclerView;

    @NonNull
    public final CommonToolBar titleBar;

    /**
     * Holds the same CommonToolBar as titleBar.
     */
    @NonNull
    public final CommonToolBar toolBar;

    /**
     * Takes one argument per distinct view and fills every alias field from it, which keeps each
     * group of aliases pointing at one object. A new alias must be assigned here from the matching
     * argument.
     */
    public EfficiencyBinding(@NonNull FrameLayout rootView, @NonNull ColorDotBinding loginRemind, @NonNull FrameLayout flowCacheView, @NonNull NewTwoLevelHeader header, @NonNull SmartRefreshLayout refreshLayout, @NonNull MoveImageView screenBg, @NonNull EmptyLoadingView loading, @NonNull EmptyLayout loadingSdk, @NonNull TextView previewText, @NonNull NestedRecyclerView rv, @NonNull CommonToolBar titleBar) {
        this.rootView = rootView;
        this.loginRemind = loginRemind;
        this.loginGuide = loginRemind;
        this.stateBinding = loginRemind;
        this.flowCacheView = flowCacheView;
        this.container = flowCacheView;
        this.header = header;
        this.refreshLayout = refreshLayout;
        this.screenBg = screenBg;
        this.loading = loading;
        this.errorView = loading;
        this.loadingView = loading;
        this.binding = loading;
        this.loadingSdk = loadingSdk;
        this.pageIndex = loadingSdk;
        this.previewText = previewText;
        this.rv = rv;
        this.recyclerView = rv;
        this.titleBar = titleBar;
        this.toolBar = titleBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EfficiencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout attributes are resolved against it.
        // Attaching is left to the next step, which is why false is passed here.
        View root = inflater.inflate(R.layout.efficiency_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly.
            parent.addView(root);
        }
        // bind runs after attaching, so the returned binding wraps the same root that was added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static EfficiencyBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Leaving this labelled block by break is the only way to reach the throw below. A lookup
        // pass that finds every view returns from inside the block.
        missingId: {
            id = R.id.content_panel;
            // content_panel is required here even though no field keeps it, so a layout without it
            // makes bind throw.
            FrameLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }
            id = R.id.efficiency_bottom_login_remind;
            View loginRemindView = ViewBindings.findChildViewById(rootView, id);
            if (loginRemindView == null) {
                break missingId;
            }
            // The included layout's root is passed to ColorDotBinding.bind, so the nested binding
            // is built from that subtree only.
            ColorDotBinding loginRemind = ColorDotBinding.bind(loginRemindView);
            id = R.id.flow_cache_view;
            FrameLayout flowCacheView = ViewBindings.findChildViewById(rootView, id);
            if (flowCacheView == null) {
                break missingId;
            }
            id = R.id.header;
            // findChildViewById returns a generic type that is cast at this assignment. If the
            // view with this id has another class, a ClassCastException is thrown here instead of
            // the missing-view exception.
            NewTwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            id = R.id.home_fragment_ptr;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.iv_screen_bg;
            MoveImageView screenBg = ViewBindings.findChildViewById(rootView, id);
            if (screenBg == null) {
                break missingId;
            }
            id = R.id.loading;
            EmptyLoadingView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.loading_sdk;
            EmptyLayout loadingSdk = ViewBindings.findChildViewById(rootView, id);
            if (loadingSdk == null) {
                break missingId;
            }
            id = R.id.new_refresh_header;
            // new_refresh_header, secondfloor, secondfloor_content and the two_floor views below
            // are checked for presence only; none of them is passed to the constructor.
            NewMiRefreshHeader newRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (newRefreshHeader == null) {
                break missingId;
            }
            id = R.id.preview_text_view;
            TextView previewText = ViewBindings.findChildViewById(rootView, id);
            if (previewText == null) {
                break missingId;
            }
            id = R.id.rv;
            NestedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.secondfloor;
            ImageView secondfloor = ViewBindings.findChildViewById(rootView, id);
            if (secondfloor == null) {
                break missingId;
            }
            id = R.id.secondfloor_content;
            ImageView secondfloorContent = ViewBindings.findChildViewById(rootView, id);
            if (secondfloorContent == null) {
                break missingId;
            }
            id = R.id.title_bar_container;
            CommonToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.two_floor_anim_fv;
            FrameLayout twoFloorAnimFv = ViewBindings.findChildViewById(rootView, id);
            if (twoFloorAnimFv == null) {
                break missingId;
            }
            id = R.id.two_floor_anim_img;
            ImageView twoFloorAnimImg = ViewBindings.findChildViewById(rootView, id);
            if (twoFloorAnimImg == null) {
                break missingId;
            }
            id = R.id.two_floor_anim_rl;
            RelativeLayout twoFloorAnimRl = ViewBindings.findChildViewById(rootView, id);
            if (twoFloorAnimRl == null) {
                break missingId;
            }
            id = R.id.two_floor_anim_text;
            TextView twoFloorAnimText = ViewBindings.findChildViewById(rootView, id);
            if (twoFloorAnimText == null) {
                break missingId;
            }
            id = R.id.two_floor_tip_img;
            ImageView twoFloorTipImg = ViewBindings.findChildViewById(rootView, id);
            if (twoFloorTipImg == null) {
                break missingId;
            }
            // Ten looked-up views plus the root go to the constructor; the other nine found views
            // are dropped after their presence check.
            return new EfficiencyBinding((FrameLayout) rootView, loginRemind, flowCacheView, header, refreshLayout, screenBg, loading, loadingSdk, previewText, rv, titleBar);
        }
        // Example: if iv_screen_bg is absent, id still holds R.id.iv_screen_bg here.
        // getResourceName turns it into its package:type/entry name, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
