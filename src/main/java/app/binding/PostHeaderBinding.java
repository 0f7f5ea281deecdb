/*
 * Holds the views of a post header under a ConstraintLayout root returned by getRoot. These are an
 * avatar image and frame, name, time, expandable content, status text, a title bar, a divider and
 * a nested empty-state binding. No lookup happens here: the constructor stores whatever views its
 * caller supplies, in a parameter order that differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.CompoundDrawableTextView;
import com.mi.global.bbslib.postdetail.view.ExpandableTextView;

import androidx.viewbinding.ViewBinding;

public final class PostHeaderBinding implements ViewBinding {
    public final ImageView avatarImage;
    public final AvatarFrameView avatarFrame;
    public final View divider;
    public final CompoundDrawableTextView nameText;
    public final ExpandableTextView contentText;
    public final CompoundDrawableTextView timeText;
    public final CommonTitleBar titleBar;
    public final CommonTextView statusText;
    public final ConstraintLayout rootLayout;
    /**
     * Child binding of an included empty-state layout; its own getRoot returns that layout's root.
     */
    public final EmptyViewBinding emptyBinding;

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Parameters map to fields by type and position: the first CompoundDrawableTextView becomes
     * nameText and the second timeText. Swapping those two arguments still compiles and swaps the
     * texts.
     */
    public PostHeaderBinding(ConstraintLayout rootLayout, CommonTitleBar commonTitleBar, EmptyViewBinding emptyViewBinding, ImageView imageView, CompoundDrawableTextView nameTextView, ExpandableTextView expandableTextView, CompoundDrawableTextView timeTextView, AvatarFrameView avatarFrameView, CommonTextView commonTextView, View view) {
        this.rootLayout = rootLayout;
        this.titleBar = commonTitleBar;
        this.emptyBinding = emptyViewBinding;
        this.avatarImage = imageView;
        this.nameText = nameTextView;
        this.contentText = expandableTextView;
        this.timeText = timeTextView;
        this.avatarFrame = avatarFrameView;
        this.statusText = commonTextView;
        this.divider = view;
    }
}
