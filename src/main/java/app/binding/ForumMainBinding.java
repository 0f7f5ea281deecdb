package app.binding;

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

/**
 * Screen binding built directly through its constructor. Nothing checks that any view is non-null.
 */
public final class ForumMainBinding implements ViewBinding {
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

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments are stored in declaration order. The two RecyclerViews and the two LinearLayouts
     * are told apart only by position, so swapping them at the call site goes unnoticed.
     */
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
}
