/*
 * Holds the nine required child views of a screen rooted in a CoordinatorLayout, among them a
 * title bar, a toolbar, a tab strip and a ViewPager. inflate builds the tree and hands it to bind.
 * bind looks up each view by id in a fixed order and either constructs the binding with all of
 * them or throws a NullPointerException naming the first id that was not found. The fields are
 * final and set once in the constructor, so a binding keeps referring to the views it was bound
 * to.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;
import com.mi.global.bbslib.me.view.UserInfoView;

/**
 * Views of the me_activity_user_center layout, looked up by id when the layout is inflated or bound.
 */
public final class UserCenterBinding implements ViewBinding {
    /**
     * bind casts the bound view to CoordinatorLayout only after every child lookup succeeds. A
     * root of another type therefore passes the missing-view checks and then fails with
     * ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CommonLoadingView loadingView;

    /**
     * rlBlock and topInfo are held as plain View, so callers must cast them to use any subtype
     * methods.
     */
    @NonNull
    public final View rlBlock;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View topInfo;

    @NonNull
    public final RadiusBorderImageView userHead;

    @NonNull
    public final UserInfoView userInfoView;

    @NonNull
    public final PagerSlidingTabStrip userTab;

    @NonNull
    public final ViewPager userViewPager;

    /**
     * Only bind checks the views for null. A caller that constructs the binding directly must pass
     * non-null views itself to keep the NonNull promise on the fields.
     */
    public UserCenterBinding(@NonNull CoordinatorLayout rootView, CommonLoadingView loadingView, View rlBlock, CommonTitleBar titleBar, Toolbar toolbar, View topInfo, RadiusBorderImageView userHead, UserInfoView userInfoView, PagerSlidingTabStrip userTab, ViewPager userViewPager) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.rlBlock = rlBlock;
        this.titleBar = titleBar;
        this.toolbar = toolbar;
        this.topInfo = topInfo;
        this.userHead = userHead;
        this.userInfoView = userInfoView;
        this.userTab = userTab;
        this.userViewPager = userViewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is created detached and without
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that attaching stays under the flag below. Passing
        // parent still lets it size the root with the parent's layout params.
        View root = inflater.inflate(BindingLayoutIds.me_activity_user_center, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserCenterBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The lookup order fixes which id is reported when several are absent. For example, if
        // loadingView through toolbar are found but topInfo is not, id holds BindingIds.topInfo at
        // the break. userHead, userInfoView, userTab and userViewPager are then never searched.
        missingId: {
            id = BindingIds.loadingView;
            CommonLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = BindingIds.rl_block;
            View rlBlock = ViewBindings.findChildViewById(rootView, id);
            if (rlBlock == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = BindingIds.topInfo;
            View topInfo = ViewBindings.findChildViewById(rootView, id);
            if (topInfo == null) {
                break missingId;
            }
            id = BindingIds.userHead;
            RadiusBorderImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }
            id = BindingIds.userInfoView;
            UserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
            if (userInfoView == null) {
                break missingId;
            }
            id = BindingIds.userTab;
            PagerSlidingTabStrip userTab = ViewBindings.findChildViewById(rootView, id);
            if (userTab == null) {
                break missingId;
            }
            id = BindingIds.userViewPager;
            ViewPager userViewPager = ViewBindings.findChildViewById(rootView, id);
            if (userViewPager == null) {
                break missingId;
            }
            return new UserCenterBinding((CoordinatorLayout) rootView, loadingView, rlBlock, titleBar, toolbar, topInfo, userHead, userInfoView, userTab, userViewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        // For an id with no resource it throws Resources.NotFoundException instead of the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
