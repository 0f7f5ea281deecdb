/*
 * Binds the avatar pendant layout: an avatar frame, an expire-time text, tabs, a title bar and a
 * ViewPager2. Both inflate overloads end in bind. bind looks up the five views in order and throws
 * a NullPointerException naming the first missing id. If all five are found, it returns a binding
 * around the ConstraintLayout root.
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
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class TabPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * The view with id avatarPendantView.
     */
    public final AvatarFrameView avatarView;
    /**
     * The view with id pendantExpireTime, stored under the name nameText.
     */
    public final CommonTextView nameText;
    /**
     * tabs, titleBar and pager are the views with ids pendantTab, pendantTitleBar and
     * pendantViewPager.
     */
    public final TabLayout tabs;
    public final CommonTitleBar titleBar;
    /**
     * A ViewPager2 from androidx.viewpager2, unlike the older ViewPager in ProfilePageBinding.
     */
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
        return this.rootLayout;
    }

    public static TabPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added to parent by hand when asked, so bind always
        // receives the layout root.
        View root = inflater.inflate(BindingLayoutIds.me_activity_avatar_pendant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.avatarPendantView;
            AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = BindingIds.pendantExpireTime;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = BindingIds.pendantTab;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = BindingIds.pendantTitleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.pendantViewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The root cast requires the layout's root element to be a ConstraintLayout.
            return new TabPageBinding((ConstraintLayout) rootView, avatarView, nameText, tabs, titleBar, pager);
        }
        // For example, if pendantTab is absent, the block exits there, so titleBar and pager are
        // never looked up and the message names pendantTab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
