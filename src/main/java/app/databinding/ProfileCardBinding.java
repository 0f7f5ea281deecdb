/*
 * Holds typed references to twenty-one child views of the layout
 * BindingLayoutIds.me_change_bg_top_layout and to its ConstraintLayout root. inflate creates the
 * tree, optionally attaches it, and calls bind. bind finds each id in a fixed order, building the
 * binding when all are present and throwing on the first one absent. Field names differ from the
 * ids, so the lookup in bind shows which layout view each field refers to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;

public final class ProfileCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Typed as plain View, so any view class under BindingIds.bottomView is accepted; divider2,
     * from BindingIds.imageBlackBg, is the same.
     */
    public final View divider;
    /**
     * Found by BindingIds.changeTips.
     */
    public final CommonTextView nameText;
    public final ImageView avatarImage;
    public final View divider2;
    public final ImageView badgeImage;
    public final ImageView coverImage;
    public final ImageView iconImage;
    public final LinearLayout statsRow;
    public final LinearLayout tagRow;
    public final LinearLayout footerRow;
    /**
     * CardView found by BindingIds.medalCardView; listView, from BindingIds.userMedalList, is a
     * separate lookup.
     */
    public final CardView cardView;
    public final ConstraintLayout contentLayout;
    public final CommonTextView bioText;
    public final CommonTextView followText;
    /**
     * followText, fansText, postsText and likesText come from textTitle, userFollow,
     * userFollowingCounts and userFollowsCounts respectively.
     */
    public final CommonTextView fansText;
    public final CommonTextView postsText;
    public final CommonTextView likesText;
    public final AvatarFrameView avatarFrame;
    public final RecyclerView listView;
    public final ImageView arrowImage;
    /**
     * Found by BindingIds.userName, the last id bind checks.
     */
    public final CommonTextView countText;

    /**
     * Stores all twenty-two references as given, in the order bind passes them. Many share a type,
     * so a reordering compiles but moves views between fields.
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
     * Returns the ConstraintLayout built by inflate or handed to bind.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attachment; the root must be added to a hierarchy by the caller.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView is then called.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the view returned is the layout root that bind expects,
        // not parent.
        View root = inflater.inflate(BindingLayoutIds.me_change_bg_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout root with all twenty-one ids below it, because
     * ViewBindings.findChildViewById never matches rootView itself. Throws NullPointerException
     * for the first absent id and ClassCastException for a class mismatch.
     */
    public static ProfileCardBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A failed lookup breaks out here, so later ids stay unchecked and one call reports at
        // most one missing view.
        missingId: {
            id = BindingIds.bottomView;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = BindingIds.changeTips;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = BindingIds.imageBack;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = BindingIds.imageBlackBg;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            id = BindingIds.imageLevel;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = BindingIds.imageMenu;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = BindingIds.imgBackground;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = BindingIds.lineaTipLayout;
            LinearLayout statsRow = ViewBindings.findChildViewById(rootView, id);
            if (statsRow == null) {
                break missingId;
            }
            id = BindingIds.lineaUserFollow;
            LinearLayout tagRow = ViewBindings.findChildViewById(rootView, id);
            if (tagRow == null) {
                break missingId;
            }
            id = BindingIds.lineaUserFollowing;
            LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }
            id = BindingIds.medalCardView;
            // A view under BindingIds.medalCardView that is not a CardView fails this typed
            // assignment.
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = BindingIds.msgLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = BindingIds.textSignature;
            CommonTextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }
            id = BindingIds.textTitle;
            CommonTextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }
            id = BindingIds.userFollow;
            CommonTextView fansText = ViewBindings.findChildViewById(rootView, id);
            if (fansText == null) {
                break missingId;
            }
            id = BindingIds.userFollowingCounts;
            CommonTextView postsText = ViewBindings.findChildViewById(rootView, id);
            if (postsText == null) {
                break missingId;
            }
            id = BindingIds.userFollowsCounts;
            CommonTextView likesText = ViewBindings.findChildViewById(rootView, id);
            if (likesText == null) {
                break missingId;
            }
            id = BindingIds.userIcon;
            AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }
            id = BindingIds.userMedalList;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = BindingIds.userMessage;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }
            id = BindingIds.userName;
            CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            // Reached only after all twenty-one children were found; the cast of rootView to
            // ConstraintLayout happens here.
            return new ProfileCardBinding((ConstraintLayout) rootView, divider, nameText, avatarImage, divider2, badgeImage, coverImage, iconImage, statsRow, tagRow, footerRow, cardView, contentLayout, bioText, followText, fansText, postsText, likesText, avatarFrame, listView, arrowImage, countText);
        }
        // id names the failed lookup. For example, if every view through userIcon is found but
        // userMedalList is not, BindingIds.userMedalList is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
