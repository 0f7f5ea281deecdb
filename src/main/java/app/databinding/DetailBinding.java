/*
 * Holds typed references to twenty-one child views of a ConstraintLayout root, taken from a view
 * tree that already exists. bind looks up each id in a fixed order and builds the binding only
 * when all are found; otherwise it throws, naming the first absent id. The constructor stores the
 * views unchecked. Field names here equal the id names used to find them, so the layout ids can be
 * read straight off the fields.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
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

public final class DetailBinding implements ViewBinding {
    /**
     * Root passed to bind and returned by getRoot; bind casts it, so the bound tree must have a
     * ConstraintLayout at its top.
     */
    public final ConstraintLayout rootLayout;
    public final LinearLayout headerRow;
    public final View dividerView;
    /**
     * avatarImage and backImage must be AppCompatImageView instances in the tree; a plain
     * ImageView under these ids fails the typed assignment in bind.
     */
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
    /**
     * badgeImage and verifiedIcon only need to be ImageView, so AppCompatImageView and other
     * subclasses are accepted for them.
     */
    public final ImageView badgeImage;
    public final ImageView verifiedIcon;
    public final CommonTextView countText;
    public final CommonTextView likesText;
    /**
     * group1View and group2View are ConstraintLayout Group helpers. Visibility set on a Group is
     * applied to every view it references, so changing one can show or hide several of the views
     * held here.
     */
    public final Group group1View;
    public final Group group2View;
    public final CommonTextView dateText;
    public final CommonTextView timeText;
    public final CommonTextView statusText;

    /**
     * Stores all twenty-two references without checks, in the exact parameter order bind passes
     * them. Swapping two same-typed arguments, such as two of the text views, would compile yet
     * put each view under the other's field.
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
     * Returns the same root object that was given to bind.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be the layout root, because ViewBindings.findChildViewById looks only below
     * it. Throws NullPointerException naming the first id not found, and ClassCastException when a
     * found view or rootView has another class than expected.
     */
    public static DetailBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A failed lookup leaves this block through break, skipping the remaining ids; control
        // never falls off its end, because the last step returns.
        missingId: {
            id = BindingIds.headerRow;
            // Lookups run top to bottom, so when several views are absent only the earliest in
            // this order, starting with headerRow, is reported.
            LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }
            id = BindingIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = BindingIds.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = BindingIds.backImage;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = BindingIds.tabRow;
            LinearLayout tabRow = ViewBindings.findChildViewById(rootView, id);
            if (tabRow == null) {
                break missingId;
            }
            id = BindingIds.contentRow;
            LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }
            id = BindingIds.titleText;
            CommonTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = BindingIds.subtitleText;
            CommonTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = BindingIds.nameText;
            CommonTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = BindingIds.bioText;
            CommonTextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }
            id = BindingIds.avatarFrame;
            AvatarFrameView avatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrame == null) {
                break missingId;
            }
            id = BindingIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = BindingIds.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }
            id = BindingIds.verifiedIcon;
            ImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
            if (verifiedIcon == null) {
                break missingId;
            }
            id = BindingIds.countText;
            CommonTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }
            id = BindingIds.likesText;
            CommonTextView likesText = ViewBindings.findChildViewById(rootView, id);
            if (likesText == null) {
                break missingId;
            }
            id = BindingIds.group1View;
            // A Group is looked up like any other view, so each one needs its own id in the tree
            // even though it is a helper rather than visible content.
            Group group1View = ViewBindings.findChildViewById(rootView, id);
            if (group1View == null) {
                break missingId;
            }
            id = BindingIds.group2View;
            Group group2View = ViewBindings.findChildViewById(rootView, id);
            if (group2View == null) {
                break missingId;
            }
            id = BindingIds.dateText;
            CommonTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            id = BindingIds.timeText;
            CommonTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = BindingIds.statusText;
            CommonTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            // Runs only when every lookup found its view; the cast of rootView happens here, after
            // all children are found.
            return new DetailBinding((ConstraintLayout) rootView, headerRow, dividerView, avatarImage, backImage, tabRow, contentRow, titleText, subtitleText, nameText, bioText, avatarFrame, listView, badgeImage, verifiedIcon, countText, likesText, group1View, group2View, dateText, timeText, statusText);
        }
        // id holds the last id tried. For example, if the lookups succeed through likesText and
        // group1View is absent, the message names BindingIds.group1View as package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
