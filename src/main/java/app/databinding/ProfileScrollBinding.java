/*
 * Groups the views of a screen rooted at a ScrollView, including nested bindings for repeated
 * rows, and exposes the ScrollView as its root. The constructor only stores the references it is
 * given and performs no lookup or check, so every field is exactly what its caller passed, null
 * included.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ChatItemBinding;
import app.ui.binding.LineItemBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.me.view.LevelInfoView;
import com.mi.global.bbslib.me.view.MeBannerView;

public final class ProfileScrollBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final ImageView coverImage;
    public final LevelInfoView levelView;
    public final LinearLayout contentColumn;
    public final AvatarFrameView avatarFrame;
    public final MeBannerView bannerView;
    /**
     * menuItem1 to menuItem9 are ChatItemBinding objects rather than views, so the views of each
     * row are reached through that binding.
     */
    public final ChatItemBinding menuItem1;
    public final ChatItemBinding menuItem2;
    public final ChatItemBinding menuItem3;
    public final ChatItemBinding menuItem4;
    public final ChatItemBinding menuItem5;
    public final ChatItemBinding menuItem6;
    public final ChatItemBinding menuItem7;
    public final ChatItemBinding menuItem8;
    public final ChatItemBinding menuItem9;
    public final CommonTextView titleText;
    public final CommonTextView subtitleText;
    /**
     * A LineItemBinding: like the menu items, a nested binding and not a view.
     */
    public final LineItemBinding badgeItem;
    public final CommonTextView countText;
    public final ImageView arrowIcon;
    public final CommonTextView footerText;

    /**
     * Takes twenty-one arguments, nine of them the same ChatItemBinding type in a row; their order
     * decides which row each menuItem field refers to.
     */
    public ProfileScrollBinding(ScrollView scrollView, ImageView coverImage, LevelInfoView levelView,
            LinearLayout contentColumn, AvatarFrameView avatarFrame, MeBannerView bannerView,
            ChatItemBinding menuItem1, ChatItemBinding menuItem2, ChatItemBinding menuItem3,
            ChatItemBinding menuItem4, ChatItemBinding menuItem5, ChatItemBinding menuItem6,
            ChatItemBinding menuItem7, ChatItemBinding menuItem8, ChatItemBinding menuItem9,
            CommonTextView titleText, CommonTextView subtitleText, LineItemBinding badgeItem,
            CommonTextView countText, ImageView arrowIcon, CommonTextView footerText) {
        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.levelView = levelView;
        this.contentColumn = contentColumn;
        this.avatarFrame = avatarFrame;
        this.bannerView = bannerView;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.menuItem6 = menuItem6;
        this.menuItem7 = menuItem7;
        this.menuItem8 = menuItem8;
        this.menuItem9 = menuItem9;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeItem = badgeItem;
        this.countText = countText;
        this.arrowIcon = arrowIcon;
        this.footerText = footerText;
    }

    /**
     * Returns the ScrollView passed as the first constructor argument.
     */
    @Override
    public View getRoot() {
        return scrollView;
    }
}
