package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Binds a tabbed page: a TabLayout above a ViewPager2, with a title bar and three text views.
 */
public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final CommonTextView firstText;
    public final CommonTextView secondText;
    public final CommonTextView thirdText;
    public final CommonTitleBar titleBar;
    public final ViewPager2 viewPager;

    /**
     * The three CommonTextView arguments follow each other, so their order alone sets first,
     * second and third.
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

    /**
     * The root is the outer ConstraintLayout holding both tabs and pager.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
