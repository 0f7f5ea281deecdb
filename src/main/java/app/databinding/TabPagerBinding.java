/*
 * Holds typed references to six child views of the layout BindingLayoutIds.me_activity_points_fun
 * and to its ConstraintLayout root: a tab row, three text views, a title bar and a pager. inflate
 * creates the tree, optionally attaches it, and calls bind, which looks up each id in order and
 * throws on the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Material Components TabLayout; the binding holds it and viewPager side by side without
     * connecting them.
     */
    public final TabLayout tabLayout;
    public final CommonTextView firstText;
    public final CommonTextView secondText;
    public final CommonTextView thirdText;
    public final CommonTitleBar titleBar;
    /**
     * ViewPager2 found by BindingIds.viewpager.
     */
    public final ViewPager2 viewPager;

    /**
     * Stores the seven references unchecked; the three text views share a type, so their order
     * decides which field holds which view.
     */
    public TabPagerBinding(ConstraintLayout rootLayout, TabLayout tabLayout, CommonTextView firstText,
            CommonTextView secondText, CommonTextView thirdText, CommonTitleBar titleBar, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attachment.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. attachToRoot is always false, so bind
     * gets the layout root rather than parent.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_activity_points_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout root with all six ids beneath it. Throws NullPointerException
     * naming the first id not found, or ClassCastException on a class mismatch.
     */
    public static TabPagerBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = BindingIds.textFunName;
            CommonTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }
            id = BindingIds.textNeedLevel;
            CommonTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }
            id = BindingIds.textViewFeature;
            CommonTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed.
            return new TabPagerBinding((ConstraintLayout) rootView, tabLayout, firstText, secondText, thirdText, titleBar, viewPager);
        }
        // For example, if tabLayout and textFunName are found but textNeedLevel is not, the
        // message names BindingIds.textNeedLevel and the remaining ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
