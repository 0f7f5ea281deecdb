/*
 * Wraps an inflated reply input bar and exposes its root LinearLayout and three child views as
 * final fields. inflate builds the view tree from the layout resource and passes it to bind. bind
 * resolves each child by id in the order avatarIv, diyTag, contentEt, and either builds the
 * binding or throws with the name of the absent id. The fields are set once in the constructor and
 * are never reassigned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.AvatarFrameView;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the post_comment_reply_bottom_bar layout (the reply screen's input bar, included as
 * bottomBar), looked up by id when the layout is inflated or bound.
 */
public final class PostCommentReplyBottomBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AvatarFrameView avatarIv;

    @NonNull
    public final ImageView diyTag;

    @NonNull
    public final CommonTextView contentEt;

    public PostCommentReplyBottomBarBinding(@NonNull LinearLayout rootView, AvatarFrameView avatarIv, ImageView diyTag, CommonTextView contentEt) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.diyTag = diyTag;
        this.contentEt = contentEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostCommentReplyBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can turn the root's XML layout attributes into
        // layout params that fit that parent. Attaching is left to the explicit step below, so the
        // root is added to the parent at most once.
        View root = inflater.inflate(BindingLayoutIds.post_comment_reply_bottom_bar, parent, false);
        // When attachToParent is true, parent must not be null, since addView is then called on it
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostCommentReplyBottomBarBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.avatarIv;
            AvatarFrameView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }
            id = BindingIds.diyTag;
            ImageView diyTag = ViewBindings.findChildViewById(rootView, id);
            if (diyTag == null) {
                break missingId;
            }
            id = BindingIds.contentEt;
            CommonTextView contentEt = ViewBindings.findChildViewById(rootView, id);
            if (contentEt == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a LinearLayout. Any other root
            // type makes bind throw ClassCastException after all three lookups have passed.
            return new PostCommentReplyBottomBarBinding((LinearLayout) rootView, avatarIv, diyTag, contentEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when a lookup broke out of the labelled block. getResourceName turns the
        // numeric id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
