/*
 * Gives typed access to the pd_activity_video_comment_detail layout: a blank view, an included
 * bottom reply bar, the close button, the comment list and the title background. bind finds these
 * by id, binds the reply bar through BottomReplyBarBinding and passes them to the constructor. The
 * constructor also exposes several of them a second time under other field names. Those aliases
 * are the same objects, so a change made through either name affects the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import app.ui.binding.ChatItemBinding;
import com.mi.global.bbslib.commonui.CommonTextView;
import commonbinding.BottomReplyBarBinding;

/**
 * Views of the pd_activity_video_comment_detail layout, looked up by id when the layout is inflated or bound.
 */
public final class VideoCommentDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChatItemBinding replyBar;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final CommonTextView submitButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View blankView;

    @NonNull
    public final BottomReplyBarBinding replyBarBinding;

    @NonNull
    public final ImageView commentCloseBtn;

    @NonNull
    public final RecyclerView commentList;

    @NonNull
    public final View commentTitleBg;

    /**
     * replyBarBinding must not be null, since its root is read at once to build replyBar. The
     * casts below throw ClassCastException if the close button is not an AppCompatImageView or if
     * replyBar.fourthView is not a CommonTextView.
     */
    public VideoCommentDetailBinding(@NonNull ConstraintLayout rootView, View blankView, BottomReplyBarBinding replyBarBinding, ImageView commentCloseBtn, RecyclerView commentList, View commentTitleBg) {
        this.rootView = rootView;
        // The screen's names for the reply bar (ChatItemBinding.bindReplyBottom) and the close button; the
        // release binding has no submit button of its own: it is the reply bar's input (both open the reply box).
        this.replyBar = ChatItemBinding.bindReplyBottom(replyBarBinding.getRoot());
        // backButton and commentCloseBtn are one view, so a click listener set through either
        // replaces any listener set through the other.
        this.backButton = (AppCompatImageView) commentCloseBtn;
        this.submitButton = (CommonTextView) this.replyBar.fourthView;
        // recyclerView and commentList are likewise one list, so one adapter serves both names.
        this.recyclerView = commentList;
        this.blankView = blankView;
        this.replyBarBinding = replyBarBinding;
        this.commentCloseBtn = commentCloseBtn;
        this.commentList = commentList;
        this.commentTitleBg = commentTitleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // bind gets the inflated layout's own root. parent is consulted only for layout params,
        // unless attachToParent adds the root to it.
        View root = inflater.inflate(BindingLayoutIds.pd_activity_video_comment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCommentDetailBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.blankView;
            View blankView = ViewBindings.findChildViewById(rootView, id);
            if (blankView == null) {
                break missingId;
            }
            id = BindingIds.bottomReplyBar;
            // The included reply bar is bound from this view right away, before commentCloseBtn is
            // searched, so an exception from that nested bind surfaces ahead of any later missing
            // id.
            View replyBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (replyBarBindingView == null) {
                break missingId;
            }
            BottomReplyBarBinding replyBarBinding = BottomReplyBarBinding.bind(replyBarBindingView);
            id = BindingIds.commentCloseBtn;
            ImageView commentCloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (commentCloseBtn == null) {
                break missingId;
            }
            id = BindingIds.commentList;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }
            id = BindingIds.commentTitleBg;
            View commentTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (commentTitleBg == null) {
                break missingId;
            }
            // Reached only when all five lookups succeed. The constructor then derives the alias
            // fields from these views.
            return new VideoCommentDetailBinding((ConstraintLayout) rootView, blankView, replyBarBinding, commentCloseBtn, commentList, commentTitleBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
