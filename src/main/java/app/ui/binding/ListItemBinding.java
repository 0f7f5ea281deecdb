/*
 * Holds a root and three view slots for several layouts. Each static binder or inflater finds its
 * layout's required views in order and passes them, along with a layout number, to a constructor.
 * The generic constructor also searches the root for an optional hint text and edit text.
 * inflate() inflates the search-topic layout and delegates to bind(), while getRoot() uses
 * layoutId to choose the root's cast. A missing required view ends binding with a
 * NullPointerException that carries that view's resource name.
 */
package app.ui.binding;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonTextView;

import mine.MineViewIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;
import app.binding.EmptyViewBinding;

public final class ListItemBinding implements ViewBinding {
    /**
     * Typed ViewGroup so that both ConstraintLayout and LinearLayout roots fit; getViewPager() and
     * the constructor's optional lookups search below it.
     */
    public final ViewGroup rootView;

    public final View secondView;

    /**
     * Typed Object rather than View so that it can hold a nested binding; inflateSearchResult()
     * stores an EmptyViewBinding here.
     */
    public final Object thirdView;

    public final View firstView;

    /** An input row's hint and edit box (the club activity edit screen's rows), null in other layouts. */
    public final CommonTextView hint;
    public final CommonEditText editText;

    /** The chat settings' block row's switch: its end view (me_chat_settings_switch_row), where the other rows have the arrow. */
    public View getSwitchView() {
        // Returns the slot without checking layoutId, so on other layouts it yields whatever that
        // layout put in firstView.
        return firstView;
    }

    /** The image preview's pager (the selector preview layout's viewPager), null in other layouts. */
    public ViewPager2 getViewPager() {
        // The search runs on every call instead of being cached, and it returns null when no such
        // view exists.
        return rootView == null ? null : ViewBindings.findChildViewById(rootView, imageselector.res.IdRes.viewPager);
    }



    // Tells which of the layouts sharing this class was bound; getRoot() casts the root by it.
    public final int layoutId;

    /**
     * Keeps the slots as passed, then searches rootView for the optional hint and edit views. The
     * static binders in this class go through this constructor.
     */
    public ListItemBinding(ViewGroup rootView, View firstView,
                            View secondView,
                            Object thirdView, int layoutId) {
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        // A null root, or a layout without these ids, leaves both fields null, so callers must
        // check them before use.
        this.hint = rootView == null ? null : ViewBindings.findChildViewById(rootView, app.res.ids.ViewIds.hintText);
        this.editText = rootView == null ? null : ViewBindings.findChildViewById(rootView, app.res.ids.ViewIds.editText);

    }


    /**
     * Inflates against parent without attaching, so the parent only supplies layout parameters and
     * the caller must still add the root.
     */
    public static ListItemBinding inflateSearchResult(LayoutInflater inflater,
                                                      ViewGroup parent) {
        View root = inflater.inflate(LayoutIds.pd_fragment_common_search_result, parent, false);
        int id = ViewIds.loadingView;
        CommonLoadingView loadingView = ViewBindings.findChildViewById(root, id);
        if (loadingView != null) {
            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView != null) {
                id = ViewIds.searchEmptyView;
                View searchEmptyView = ViewBindings.findChildViewById(root, id);
                if (searchEmptyView != null) {
                    EmptyViewBinding emptyViewBinding = EmptyViewBinding.bind(searchEmptyView);
                    // The empty-state view goes into thirdView as its own binding, while
                    // loadingView and recyclerView fill firstView and secondView under layout 9.
                    return new ListItemBinding((ConstraintLayout) root, loadingView, recyclerView, emptyViewBinding,9);
                }
            }
        }
        // id still holds the id of the first lookup that came back null, so the message names the
        // view that was missing.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds a settings row as layout 4, placing the arrow in firstView, the icon in secondView and
     * the title in thirdView under a ConstraintLayout root.
     */
    public static ListItemBinding bindArrowItem(View rootView) {
        int id = MineViewIds.appSettingsListItemArrow;
        ImageView appSettingsListItemArrow = ViewBindings.findChildViewById(rootView, id);
        if (appSettingsListItemArrow != null) {
            id = MineViewIds.appSettingsListItemIcon;
            ImageView appSettingsListItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (appSettingsListItemIcon != null) {
                id = MineViewIds.appSettingsListItemTitle;
                CommonTextView appSettingsListItemTitle = ViewBindings.findChildViewById(rootView, id);
                if (appSettingsListItemTitle != null) {

                    return new ListItemBinding((ConstraintLayout) rootView,
                            appSettingsListItemArrow, appSettingsListItemIcon, appSettingsListItemTitle,4);
                }
            }
        }


        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    /**
     * Binds the check-in layout as layout 8, with the badge title, list and empty text filling the
     * three slots in that order.
     */
    public static ListItemBinding bindCheckIn(View rootView) {

        int id = MineViewIds.checkInBadgeTitle;
        CommonTextView badgetext = ViewBindings.findChildViewById(rootView, id);
        if (badgetext != null) {
            id = MineViewIds.checkRecyclerView;
            RecyclerView checkRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (checkRecyclerView != null) {
                id = MineViewIds.empty;
                CommonTextView empty = ViewBindings.findChildViewById(rootView, id);
                if (empty != null) {

                    return new ListItemBinding((ConstraintLayout) rootView,
                            badgetext, checkRecyclerView, empty,8);
                }

            }
        }



        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds an edit row as layout 3, the only layout here with a LinearLayout root; getRoot()
     * casts case 3 to match.
     */
    public static ListItemBinding bindEditItem(View rootView) {
        int id = MineViewIds.actTitle;
        CommonTextView actTitle = ViewBindings.findChildViewById(rootView, id);
        if (actTitle != null) {
            id = MineViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView != null) {
                id = MineViewIds.editText;
                CommonEditText editText = ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    return new ListItemBinding((LinearLayout) rootView, actTitle,
                            dividerView, editText,3);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



    @Override
    public View getRoot() {

        // Every number except 3 is cast to ConstraintLayout, including 9 from
        // inflateSearchResult() and any unknown number through default. A root of the wrong type
        // throws ClassCastException.
        switch (layoutId) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (LinearLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;

            case 6:
                return (ConstraintLayout) rootView;
            case 7:
                return (ConstraintLayout) rootView;

            case 8:
                return (ConstraintLayout) rootView;
            case 9:
                return (ConstraintLayout) rootView;

            default:

                return (ConstraintLayout) rootView;
        }

    }

    /**
     * Layout 2 fills slots out of argument order: the TabLayout, though passed first, goes to
     * secondView and the CommonTextView goes to firstView. This constructor skips the optional
     * lookups and sets hint and editText to null.
     */
    public ListItemBinding(ConstraintLayout rootView, TabLayout secondView,
                            CommonTextView firstView,
                            ViewPager2 thirdView) {
        this.layoutId = 2;
        this.rootView = rootView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.hint = null;
        this.editText = null;
    }

    public static ListItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given parent layout parameters.
        return inflate(inflater, null, false);
    }

    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the root by hand when attachToParent
        // is set. In that case parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(BindingLayoutIds.pd_activity_search_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds layout 0 by placing the cancel button, search box and status bar view in firstView,
     * secondView and thirdView. Any null lookup breaks out of the labelled block to the throw.
     */
    public static ListItemBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.cancelBtn;
            View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }
            id = BindingIds.searchEditText;
            View secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }
            id = BindingIds.statusBarView;
            Object thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }
            return new ListItemBinding((ViewGroup) rootView, firstView, secondView, thirdView, 0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
