/*
 * Gives callers the three views of the push notification layout as typed fields. inflate builds
 * the tree from BindingLayoutIds.me_activity_push_notification and passes the root to bind. bind
 * looks up the progress bar, the list and the title bar in that order, and throws naming the first
 * one it cannot find; otherwise it builds the binding with each view in one field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
 * Views of the me_activity_push_notification layout, looked up by id when the layout is inflated or bound.
 */
public final class PushSwitchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The argument order matches bind's lookup order, with progressBar first, not the order the
     * fields are declared in.
     */
    public PushSwitchBinding(@NonNull ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PushSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below rather than by the inflater; a true
        // attachToParent with a null parent throws there.
        View root = inflater.inflate(BindingLayoutIds.me_activity_push_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PushSwitchBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.pushProgress;
            // Looked up first, so a layout without the progress bar fails before the list or title
            // bar is checked.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // All three lookups succeeded; the cast needs the root to be a ConstraintLayout.
            return new PushSwitchBinding((ConstraintLayout) rootView, progressBar, recyclerView, titleBar);
        }
        // Example: with the progress bar and list present but no title bar, id holds
        // BindingIds.titleBar, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
