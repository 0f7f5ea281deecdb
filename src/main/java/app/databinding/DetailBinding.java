package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Binds a detail screen with header, tabs and a list; group1View and group2View are Groups that
 * control the visibility of other views, not containers.
 */
public final class DetailBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerRow;
    public final View dividerView;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView backImage;
    public final LinearLayout tabRow;
    public final LinearLayout contentRow;
    public final CommonTextView titleText;
    public final CommonTextView subtitleText;
    public final CommonTextView nameText;
    public final CommonTextView bioText;
    public final AvatarFrameView avatarFrame;
    public final RecyclerView listView;
    public final ImageView badgeImage;
    public final ImageView verifiedIcon;
    public final CommonTextView countText;
    public final CommonTextView likesText;
    public final Group group1View;
    public final Group group2View;
    public final CommonTextView dateText;
    public final CommonTextView timeText;
    public final CommonTextView statusText;

    /**
     * Twenty-two arguments in a fixed order; the two AppCompatImageViews, the two Groups and the
     * many CommonTextViews can each be swapped without a compile error.
     */
    public DetailBinding(ConstraintLayout rootLayout, LinearLayout headerRow, View dividerView,
            AppCompatImageView avatarImage, AppCompatImageView backImage, LinearLayout tabRow,
            LinearLayout contentRow, CommonTextView titleText, CommonTextView subtitleText, CommonTextView nameText,
            CommonTextView bioText, AvatarFrameView avatarFrame, RecyclerView listView, ImageView badgeImage,
            ImageView verifiedIcon, CommonTextView countText, CommonTextView likesText, Group group1View,
            Group group2View, CommonTextView dateText, CommonTextView timeText, CommonTextView statusText) {
        this.rootLayout = rootLayout;
        this.headerRow = headerRow;
        this.dividerView = dividerView;
        this.avatarImage = avatarImage;
        this.backImage = backImage;
        this.tabRow = tabRow;
        this.contentRow = contentRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.bioText = bioText;
        this.avatarFrame = avatarFrame;
        this.listView = listView;
        this.badgeImage = badgeImage;
        this.verifiedIcon = verifiedIcon;
        this.countText = countText;
        this.likesText = likesText;
        this.group1View = group1View;
        this.group2View = group2View;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    /**
     * Returns rootLayout; headerRow, tabRow and contentRow sit beneath it.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
