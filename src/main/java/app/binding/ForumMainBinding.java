/*
 * Binds the forum main screen: a ConstraintLayout root holding a back image, two lists, a title
 * text, further layouts, a loading view, a search bar, a tab strip and a pager. inflate creates
 * BindingLayoutIds.forum_main and hands its root to bind. bind finds eleven children by id in
 * order and builds the binding; the first child not found ends binding with a NullPointerException
 * naming its resource. getTopView and getContentView return titleText and recyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mi.global.bbslib.commonui.CommonLoadingView;
import com.mi.global.bbslib.commonui.CommonSearchBar;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip;

import androidx.viewbinding.ViewBinding;

public final class ForumMainBinding implements ViewBinding {
    /**
     * The root view passed to bind; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView backImage;
    public final RecyclerView recyclerView;
    public final CommonTextView titleText;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout linearLayout;
    public final LinearLayout secondLinearLayout;
    public final CommonLoadingView loadingView;
    public final CommonSearchBar searchBar;
    public final PagerSlidingTabStrip tabStrip;
    public final ViewPager viewPager;
    public final RecyclerView secondRecyclerView;

    /** The search history's expand control (titleText), hidden once the history is expanded. */
    public View getTopView() {
        return titleText;
    }

    /** The search history list (recyclerView), whose height the expand control lifts. */
    public View getContentView() {
        return recyclerView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public ForumMainBinding(ConstraintLayout rootLayout, ImageView imageView, RecyclerView recyclerView, CommonTextView commonTextView, ConstraintLayout constraintLayout, LinearLayout linearLayout, LinearLayout secondLinearLayout, CommonLoadingView commonLoadingView, CommonSearchBar commonSearchBar, PagerSlidingTabStrip pagerSlidingTabStrip, ViewPager viewPager, RecyclerView secondRecyclerView) {
        this.rootLayout = rootLayout;
        this.backImage = imageView;
        this.recyclerView = recyclerView;
        this.titleText = commonTextView;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.loadingView = commonLoadingView;
        this.searchBar = commonSearchBar;
        this.tabStrip = pagerSlidingTabStrip;
        this.viewPager = viewPager;
        this.secondRecyclerView = secondRecyclerView;
    }

    /**
     * Inflates with no parent and no attachment, so layout params that would come from a parent
     * are not applied.
     */
    public static ForumMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ForumMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout's own root rather than
        // the parent. With attachToParent true it is then added explicitly, which requires a
        // non-null parent.
        View root = inflater.inflate(BindingLayoutIds.forum_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForumMainBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // The labeled block lets every failed lookup jump to the single throw after it; only full
        // success returns from inside.
        missingId: {
            id = BindingIds.imageView;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.commonTextView;
            CommonTextView commonTextView = ViewBindings.findChildViewById(rootView, id);
            if (commonTextView == null) {
                break missingId;
            }
            id = BindingIds.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }
            id = BindingIds.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }
            id = BindingIds.secondLinearLayout;
            LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLinearLayout == null) {
                break missingId;
            }
            id = BindingIds.commonLoadingView;
            CommonLoadingView commonLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (commonLoadingView == null) {
                break missingId;
            }
            id = BindingIds.commonSearchBar;
            CommonSearchBar commonSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (commonSearchBar == null) {
                break missingId;
            }
            id = BindingIds.pagerSlidingTabStrip;
            PagerSlidingTabStrip pagerSlidingTabStrip = ViewBindings.findChildViewById(rootView, id);
            if (pagerSlidingTabStrip == null) {
                break missingId;
            }
            id = BindingIds.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = BindingIds.secondRecyclerView;
            RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root
            // type shows up as a ClassCastException rather than a missing-view error.
            return new ForumMainBinding((ConstraintLayout) rootView, imageView, recyclerView, commonTextView, constraintLayout, linearLayout, secondLinearLayout, commonLoadingView, commonSearchBar, pagerSlidingTabStrip, viewPager, secondRecyclerView);
        }
        // getResourceName turns the numeric id into the package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
