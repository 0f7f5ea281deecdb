/*
 * Holds the views of a forum list item whose root is a ConstraintLayout. bind looks up eight
 * children by id in a fixed order and throws a NullPointerException naming the first one absent.
 * It then passes seven of them to the eight-argument constructor, which sets layoutType to 0. The
 * other constructor sets layoutType to 1 and takes a different set of view types. The View-typed
 * fields therefore hold different kinds of view depending on which constructor filled them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.RadiusBorderImageView;

import app.res3.ViewIds;
import androidx.viewbinding.ViewBinding;

public final class ForumItemBinding implements ViewBinding {
    // 0 for the layout resolved by bind(View), 1 for the alternative layout
    public final int layoutType;
    public final ConstraintLayout rootLayout;
    public final ImageView bottomDivider;
    public final CommonTextView forumCstLayout;
    public final View forumDelBtn;
    public final View forumTitle;
    public final CommonTextView rightArrow;
    public final View selectForumText;
    public final View topDivider;

    @Override
    public View getRoot() {
        // Both branches return rootLayout, so the result is the same for either layoutType.
        switch (this.layoutType) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }

    public static ForumItemBinding bind(View view) {
        // id always holds the id of the latest lookup, so a null result falls through to the throw
        // with that id.
        int id = ViewIds.bottomDivider;
        View bottomDividerView = ViewBindings.findChildViewById(view, id);
        if (bottomDividerView != null) {
            id = ViewIds.forumCstLayout;
            ConstraintLayout forumCstLayoutView = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (forumCstLayoutView != null) {
                id = ViewIds.forumDelBtn;
                ImageView forumDelBtnView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (forumDelBtnView != null) {
                    id = ViewIds.forumTitle;
                    CommonTextView forumTitleView = (CommonTextView) ViewBindings.findChildViewById(view, id);
                    if (forumTitleView != null) {
                        id = ViewIds.icon;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (iconView != null) {
                            // The root is cast only after the first five lookups succeed, so a
                            // root of the wrong type surfaces only when those children exist.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = ViewIds.rightArrow;
                            ImageView rightArrowView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (rightArrowView != null) {
                                id = ViewIds.selectForumText;
                                CommonTextView selectForumTextView = (CommonTextView) ViewBindings.findChildViewById(view, id);
                                if (selectForumTextView != null) {
                                    id = ViewIds.topDivider;
                                    View topDividerView = ViewBindings.findChildViewById(view, id);
                                    if (topDividerView != null) {
                                        // Arguments go to fields by position, not by name. The
                                        // bottomDivider view lands in forumDelBtn, forumCstLayout
                                        // in forumTitle, forumDelBtn in bottomDivider and
                                        // forumTitle in forumCstLayout. Likewise rightArrow lands
                                        // in topDivider, selectForumText in rightArrow and
                                        // topDivider in selectForumText.
                                        return new ForumItemBinding(rootLayout, bottomDividerView, forumCstLayoutView, forumDelBtnView, forumTitleView, rightArrowView, selectForumTextView, topDividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sets layoutType to 0 and stores each argument by position into a field whose name differs
     * from the id the caller looked it up by.
     */
    public ForumItemBinding(ConstraintLayout rootLayout, View view, ConstraintLayout constraintLayout, ImageView imageView, CommonTextView commonTextView, ImageView secondImageView, CommonTextView secondTextView, View secondView) {
        this.layoutType = 0;
        this.rootLayout = rootLayout;
        this.forumDelBtn = view;
        this.forumTitle = constraintLayout;
        this.bottomDivider = imageView;
        this.forumCstLayout = commonTextView;
        this.topDivider = secondImageView;
        this.rightArrow = secondTextView;
        this.selectForumText = secondView;
    }

    /**
     * Sets layoutType to 1 and stores a RadiusBorderImageView in forumTitle, a RecyclerView in
     * selectForumText and a CommonTextView in topDivider. Code that casts those View fields has to
     * check layoutType first.
     */
    public ForumItemBinding(ConstraintLayout rootLayout, ImageView imageView, CommonTextView commonTextView, View view, RadiusBorderImageView radiusBorderImageView, CommonTextView secondTextView, RecyclerView recyclerView, CommonTextView thirdTextView) {
        this.layoutType = 1;
        this.rootLayout = rootLayout;
        this.bottomDivider = imageView;
        this.forumCstLayout = commonTextView;
        this.forumDelBtn = view;
        this.forumTitle = radiusBorderImageView;
        this.rightArrow = secondTextView;
        this.selectForumText = recyclerView;
        this.topDivider = thirdTextView;
    }
}
