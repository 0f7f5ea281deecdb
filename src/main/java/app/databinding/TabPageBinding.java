package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Holds the views of a tabbed page with avatar, name, tab strip and pager. Fields are final and
 * set once; no lookup or null check happens here.
 */
public final class TabPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AvatarFrameView avatarView;
    public final CommonTextView nameText;
    public final TabLayout tabs;
    public final CommonTitleBar titleBar;
    public final ViewPager2 pager;

    public TabPageBinding(ConstraintLayout rootLayout, AvatarFrameView avatarView, CommonTextView nameText, TabLayout tabs, CommonTitleBar titleBar, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.tabs = tabs;
        this.titleBar = titleBar;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        // Returns the outer constraint layout as the root.
        return this.rootLayout;
    }
}
