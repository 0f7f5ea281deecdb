/*
 * Holds typed references to twenty-eight child views of the layout
 * BindingLayoutIds.me_activity_edit_profile and to its ConstraintLayout root. inflate builds the
 * tree, attaches it when asked, and hands the root to bind. bind looks up each id in a fixed order
 * and either passes all views to the constructor or throws naming the first absent id. Most field
 * names differ from the ids, so the lookup in bind is the record of which layout view each field
 * holds.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Found by BindingIds.backGroundLayout; every field below likewise has its id given at its
     * lookup in bind.
     */
    public final ConstraintLayout bodyLayout;
    public final ImageView logoImage;
    public final CommonTextView nameText;
    public final ImageView coverImage;
    public final ImageView backgroundImage;
    /**
     * AvatarFrameView found by BindingIds.editIcon; the view there must be that class or a
     * subclass.
     */
    public final AvatarFrameView avatarFrame;
    /**
     * A CommonTextView found by BindingIds.editIconBtn, a lookup separate from editIcon above.
     */
    public final CommonTextView levelText;
    public final ImageView vipIcon;
    public final CommonTextView bioText;
    public final ImageView genderIcon;
    public final CommonTextView followText;
    public final ImageView menuIcon;
    public final ConstraintLayout bannerLayout;
    public final LinearLayout tabRow;
    public final ConstraintLayout infoLayout;
    public final CommonTextView statusText;
    /**
     * gridView and feedList are two separate RecyclerViews, found by
     * BindingIds.hobbyTagRecyclerView and BindingIds.interestedTagRecyclerView respectively.
     */
    public final RecyclerView gridView;
    public final LinearLayout bottomRow;
    public final ConstraintLayout footerLayout;
    public final CommonTextView moreText;
    public final RecyclerView feedList;
    public final ImageView shareIcon;
    /**
     * Found by BindingIds.messageTitleBar.
     */
    public final CommonTitleBar titleBar;
    public final ConstraintLayout emptyLayout;
    public final ImageView emptyIcon;
    public final ConstraintLayout searchLayout;
    public final ImageView searchIcon;
    public final ConstraintLayout toolLayout;

    /**
     * Takes twenty-nine views in the order bind supplies them. Many parameters share a type, so a
     * reordering would compile and quietly put views under other fields.
     */
    public ProfileBinding(ConstraintLayout rootLayout, ConstraintLayout bodyLayout, ImageView logoImage,
            CommonTextView nameText, ImageView coverImage, ImageView backgroundImage, AvatarFrameView avatarFrame,
            CommonTextView levelText, ImageView vipIcon, CommonTextView bioText, ImageView genderIcon,
            CommonTextView followText, ImageView menuIcon, ConstraintLayout bannerLayout, LinearLayout tabRow,
            ConstraintLayout infoLayout, CommonTextView statusText, RecyclerView gridView, LinearLayout bottomRow,
            ConstraintLayout footerLayout, CommonTextView moreText, RecyclerView feedList, ImageView shareIcon,
            CommonTitleBar titleBar, ConstraintLayout emptyLayout, ImageView emptyIcon,
            ConstraintLayout searchLayout, ImageView searchIcon, ConstraintLayout toolLayout) {
        this.rootLayout = rootLayout;
        this.bodyLayout = bodyLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.avatarFrame = avatarFrame;
        this.levelText = levelText;
        this.vipIcon = vipIcon;
        this.bioText = bioText;
        this.genderIcon = genderIcon;
        this.followText = followText;
        this.menuIcon = menuIcon;
        this.bannerLayout = bannerLayout;
        this.tabRow = tabRow;
        this.infoLayout = infoLayout;
        this.statusText = statusText;
        this.gridView = gridView;
        this.bottomRow = bottomRow;
        this.footerLayout = footerLayout;
        this.moreText = moreText;
        this.feedList = feedList;
        this.shareIcon = shareIcon;
        this.titleBar = titleBar;
        this.emptyLayout = emptyLayout;
        this.emptyIcon = emptyIcon;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.toolLayout = toolLayout;
    }

    /**
     * Returns the ConstraintLayout built by inflate or given to bind.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * No parent and no attachment; the caller adds the root to a hierarchy itself.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true. attachToRoot stays false, so the
     * inflated layout root, not parent, reaches bind.
     */
    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_activity_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry all twenty-eight ids;
     * ViewBindings.findChildViewById does not match rootView itself. Throws NullPointerException
     * for the first absent id and ClassCastException for a view of another class.
     */
    public static ProfileBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each failed lookup breaks out of this block to the throw, so the lookups after it are
        // skipped and only one id is reported.
        missingId: {
            id = BindingIds.backGroundLayout;
            // The assignment casts the found view to the local's type, so a view of another class
            // under this id throws at this line.
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = BindingIds.editBackgroundRightArrow;
            // Seven ImageViews come from ids ending in RightArrow: editBackgroundRightArrow here,
            // then editEmailRightArrow, editHobbyTextRightArrow, editInterestedTextRightArrow,
            // editNameRightArrow, editSignatureRightArrow and nickPendantRightArrow. Each is a
            // separate required lookup.
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }
            id = BindingIds.editEmail;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = BindingIds.editEmailRightArrow;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }
            id = BindingIds.editHobbyTextRightArrow;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }
            id = BindingIds.editIcon;
            AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }
            id = BindingIds.editIconBtn;
            CommonTextView levelText = ViewBindings.findChildViewById(rootView, id);
            if (levelText == null) {
                break missingId;
            }
            id = BindingIds.editInterestedTextRightArrow;
            ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
            if (vipIcon == null) {
                break missingId;
            }
            id = BindingIds.editName;
            CommonTextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }
            id = BindingIds.editNameRightArrow;
            ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }
            id = BindingIds.editSignature;
            CommonTextView followText = ViewBindings.findChildViewById(rootView, id);
            if (followText == null) {
                break missingId;
            }
            id = BindingIds.editSignatureRightArrow;
            ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
            if (menuIcon == null) {
                break missingId;
            }
            id = BindingIds.emailLayout;
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }
            id = BindingIds.hobbyEdit;
            // LinearLayout found by BindingIds.hobbyEdit; the later BindingIds.interestedEdit
            // lookup fills bottomRow.
            LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
            if (tabRow == null) {
                break missingId;
            }
            id = BindingIds.hobbyLayout;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }
            id = BindingIds.hobbySelectText;
            CommonTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = BindingIds.hobbyTagRecyclerView;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }
            id = BindingIds.interestedEdit;
            LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId;
            }
            id = BindingIds.interestedProductsLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = BindingIds.interestedSelectText;
            CommonTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }
            id = BindingIds.interestedTagRecyclerView;
            RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
            if (feedList == null) {
                break missingId;
            }
            id = BindingIds.ivUserLevel;
            // shareIcon comes from BindingIds.ivUserLevel.
            ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId;
            }
            id = BindingIds.messageTitleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.nameLayout;
            ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = BindingIds.nickPendant;
            ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
            if (emptyIcon == null) {
                break missingId;
            }
            id = BindingIds.nickPendantLayout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = BindingIds.nickPendantRightArrow;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }
            id = BindingIds.signatureLayout;
            ConstraintLayout toolLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolLayout == null) {
                break missingId;
            }
            // Reached only after all twenty-eight lookups succeed; the argument list must keep the
            // constructor's parameter order.
            return new ProfileBinding((ConstraintLayout) rootView, bodyLayout, logoImage, nameText, coverImage, backgroundImage, avatarFrame, levelText, vipIcon, bioText, genderIcon, followText, menuIcon, bannerLayout, tabRow, infoLayout, statusText, gridView, bottomRow, footerLayout, moreText, feedList, shareIcon, titleBar, emptyLayout, emptyIcon, searchLayout, searchIcon, toolLayout);
        }
        // id holds the id of the lookup that failed. For example, if every view through editName
        // is found but editNameRightArrow is absent, the message names
        // BindingIds.editNameRightArrow and the remaining ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
