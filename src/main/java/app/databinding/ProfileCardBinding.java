package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Binds a profile card with avatar, cover, stats and a list; two plain View fields, divider and
 * divider2, are typed only as View.
 */
public final class ProfileCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    public final CommonTextView nameText;
    public final ImageView avatarImage;
    public final View divider2;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final LinearLayout statsRow;
    public final LinearLayout tagRow;
    public final LinearLayout footerRow;
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final CommonTextView bioText;
    public final CommonTextView followText;
    public final CommonTextView fansText;
    public final CommonTextView postsText;
    public final CommonTextView likesText;
    public final AvatarFrameView avatarFrame;
    public final RecyclerView listView;
    public final ImageView arrowImage;
    public final CommonTextView countText;

    /**
     * Twenty-two views are taken in a fixed order; several share a type, so swapping two ImageView
     * or CommonTextView arguments compiles but binds the wrong views.
     */
    public ProfileCardBinding(ConstraintLayout rootLayout, View divider, CommonTextView nameText,
            ImageView avatarImage, View divider2, ImageView badgeImage, ImageView coverImage, ImageView iconImage,
            LinearLayout statsRow, LinearLayout tagRow, LinearLayout footerRow, CardView cardView,
            ConstraintLayout contentLayout, CommonTextView bioText, CommonTextView followText, CommonTextView fansText,
            CommonTextView postsText, CommonTextView likesText, AvatarFrameView avatarFrame, RecyclerView listView,
            ImageView arrowImage, CommonTextView countText) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.divider2 = divider2;
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.statsRow = statsRow;
        this.tagRow = tagRow;
        this.footerRow = footerRow;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.bioText = bioText;
        this.followText = followText;
        this.fansText = fansText;
        this.postsText = postsText;
        this.likesText = likesText;
        this.avatarFrame = avatarFrame;
        this.listView = listView;
        this.arrowImage = arrowImage;
        this.countText = countText;
    }

    /**
     * The root is rootLayout, which encloses cardView and contentLayout.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
