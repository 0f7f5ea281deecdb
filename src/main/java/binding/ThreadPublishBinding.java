/*
 * Gives typed access to pd_thread_publish_layout: a nested ForumItemBinding built from the view
 * under forumLayout, the title bar, and a WebView stored as richEditor. bind finds the forumLayout
 * view and binds it through ForumItemBinding.bind. It then checks postTitleBar and richeditor,
 * throwing with the name of the first missing id, so a returned binding holds all three parts.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.ForumItemBinding;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the pd_thread_publish_layout layout, looked up by id when the layout is inflated or bound.
 */
public final class ThreadPublishBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ForumItemBinding forumBinding;

    @NonNull
    public final CommonTitleBar postTitleBar;

    @NonNull
    public final WebView richEditor;

    public ThreadPublishBinding(@NonNull ConstraintLayout rootView, ForumItemBinding forumBinding, CommonTitleBar postTitleBar, WebView richEditor) {
        this.rootView = rootView;
        this.forumBinding = forumBinding;
        this.postTitleBar = postTitleBar;
        this.richEditor = richEditor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThreadPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreadPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params; attaching is a separate step that needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(BindingLayoutIds.pd_thread_publish_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreadPublishBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // A null lookup breaks out of this labeled block to the throw; only a full set returns
        // from inside it.
        missingId: {
            id = BindingIds.forumLayout;
            // Only the container view under forumLayout is checked here. Its own children are left
            // to ForumItemBinding.bind on the following lines.
            View forumBindingView = ViewBindings.findChildViewById(rootView, id);
            if (forumBindingView == null) {
                break missingId;
            }
            // ForumItemBinding.bind runs before postTitleBar and richeditor are checked, so
            // anything it throws surfaces ahead of a missing id later in this list.
            ForumItemBinding forumBinding = ForumItemBinding.bind(forumBindingView);
            id = BindingIds.postTitleBar;
            CommonTitleBar postTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (postTitleBar == null) {
                break missingId;
            }
            // The id constant is richeditor while the field is richEditor; the lookup uses the
            // constant alone.
            id = BindingIds.richeditor;
            // The view is typed as plain WebView, so any WebView subclass under this id is
            // accepted.
            WebView richEditor = ViewBindings.findChildViewById(rootView, id);
            if (richEditor == null) {
                break missingId;
            }
            return new ThreadPublishBinding((ConstraintLayout) rootView, forumBinding, postTitleBar, richEditor);
        }
        // The message names the id held when the block was left, in resource-name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
