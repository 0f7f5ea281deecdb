/*
 * Binds the footer layout. inflate creates it under an optional parent and hands the root to bind.
 * bind looks up ten child views by id in a fixed order, from the avatar to the follow button, and
 * passes them with the ConstraintLayout root to the constructor. A missing view stops the lookup
 * at once, and the exception names that view's id resource. Each field is assigned once in the
 * constructor and is final, so a binding stays tied to the one inflated view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;

/**
 * Views of the footer layout, looked up by id when the layout is inflated or bound.
 */
public final class FooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AvatarFrameView avatarView;

    @NonNull
    public final ImageView timeDivider;

    @NonNull
    public final CommonTextView timeText;

    @NonNull
    public final CommonTextView authorNameText;

    /**
     * Unlike the other texts in this layout, this one is a CompoundDrawableTextView, so its lookup
     * casts to that class.
     */
    @NonNull
    public final CompoundDrawableTextView discoverListItemFooterThumbText;

    @NonNull
    public final CommonTextView commentCountText;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final CommonTextView commentButton;

    @NonNull
    public final CommonTextView deviceTypeText;

    /**
     * Looked up last, so its id is reported only when all nine views before it were found.
     */
    @NonNull
    public final CommonTextView discoverListItemHeaderFollowBtn;

    /**
     * The argument order must match the order in which bind passes the views. Most parameters are
     * CommonTextView, so swapping two would still compile and bind the wrong views. bind passes
     * each view only after its null check.
     */
    public FooterBinding(@NonNull ConstraintLayout rootView, AvatarFrameView avatarView, ImageView timeDivider, CommonTextView timeText, CommonTextView authorNameText, CompoundDrawableTextView discoverListItemFooterThumbText, CommonTextView commentCountText, FrameLayout footerContainer, CommonTextView commentButton, CommonTextView deviceTypeText, CommonTextView discoverListItemHeaderFollowBtn) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.timeDivider = timeDivider;
        this.timeText = timeText;
        this.authorNameText = authorNameText;
        this.discoverListItemFooterThumbText = discoverListItemFooterThumbText;
        this.commentCountText = commentCountText;
        this.footerContainer = footerContainer;
        this.commentButton = commentButton;
        this.deviceTypeText = deviceTypeText;
        this.discoverListItemHeaderFollowBtn = discoverListItemHeaderFollowBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to resolve the root's layout attributes; attaching is done
        // below.
        View root = inflater.inflate(BindingLayoutIds.footer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookups run in field order, and the first null ends the block with id still set.
            // Example: a footer without timeText reports BindingIds.timeText, even if later views
            // are missing too.
            id = BindingIds.avatarView;
            AvatarFrameView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = BindingIds.timeDivider;
            ImageView timeDivider = ViewBindings.findChildViewById(rootView, id);
            if (timeDivider == null) {
                break missingId;
            }
            id = BindingIds.timeText;
            CommonTextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }
            id = BindingIds.authorNameText;
            CommonTextView authorNameText = ViewBindings.findChildViewById(rootView, id);
            if (authorNameText == null) {
                break missingId;
            }
            id = BindingIds.discoverListItemFooterThumbText;
            CompoundDrawableTextView discoverListItemFooterThumbText = ViewBindings.findChildViewById(rootView, id);
            if (discoverListItemFooterThumbText == null) {
                break missingId;
            }
            id = BindingIds.commentCountText;
            CommonTextView commentCountText = ViewBindings.findChildViewById(rootView, id);
            if (commentCountText == null) {
                break missingId;
            }
            id = BindingIds.footerContainer;
            // If the view with this id is not a FrameLayout, the assignment throws
            // ClassCastException rather than the missing-view exception.
            FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }
            id = BindingIds.commentButton;
            CommonTextView commentButton = ViewBindings.findChildViewById(rootView, id);
            if (commentButton == null) {
                break missingId;
            }
            id = BindingIds.deviceTypeText;
            CommonTextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeText == null) {
                break missingId;
            }
            id = BindingIds.discoverListItemHeaderFollowBtn;
            CommonTextView discoverListItemHeaderFollowBtn = ViewBindings.findChildViewById(rootView, id);
            if (discoverListItemHeaderFollowBtn == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FooterBinding((ConstraintLayout) rootView, avatarView, timeDivider, timeText, authorNameText, discoverListItemFooterThumbText, commentCountText, footerContainer, commentButton, deviceTypeText, discoverListItemHeaderFollowBtn);
        }
        // getResourceName gives the package:type/entry name of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
