/*
 * Wraps the inflated comment reply screen, whose root is a ConstraintLayout, holding its list, its
 * title bar and the binding of its bottom bar section. Both inflate overloads lead to bind. bind
 * finds the list, then binds the bottom bar through PostCommentReplyBottomBarBinding, then finds
 * the title bar. It returns a filled instance or throws with the resource name of the first
 * missing id. Only these final references are kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the post_comment_reply layout, looked up by id when the layout is inflated or bound.
 */
public final class PostCommentReplyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding, so its own views are reached through this field rather than directly on
     * this class.
     */
    @NonNull
    public final PostCommentReplyBottomBarBinding bottomBar;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Assigns references without checks; bind supplies only ones it has found.
     */
    public PostCommentReplyBinding(@NonNull ConstraintLayout rootView, RecyclerView recyclerView, PostCommentReplyBottomBarBinding bottomBar, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.bottomBar = bottomBar;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostCommentReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching separately keeps the returned view as
        // this screen's root for bind.
        View root = inflater.inflate(BindingLayoutIds.post_comment_reply, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostCommentReplyBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.recyclerView;
            // The lookup is generic, so a non-RecyclerView under this id throws ClassCastException
            // at this assignment.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.bottomBar;
            View bottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (bottomBarView == null) {
                break missingId;
            }
            // The bottom bar binding checks its own children now, so a view missing inside it
            // throws from that class before titleBar is searched.
            PostCommentReplyBottomBarBinding bottomBar = PostCommentReplyBottomBarBinding.bind(bottomBarView);
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new PostCommentReplyBinding((ConstraintLayout) rootView, recyclerView, bottomBar, titleBar);
        }
        // For example, if recyclerView and bottomBar are found but titleBar is not, id holds
        // BindingIds.titleBar here and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
