/*
 * Gives typed access to the web view and title bar of the activity_privacy_policy layout. Both
 * inflate overloads end in bind, which looks up the two children in order, web view first, and
 * either returns a binding holding both or throws naming the first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the activity_privacy_policy layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBarWebView progressWebview;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Public, so a caller can build a binding from views it already holds; only bind checks that
     * the views exist, and this constructor checks nothing.
     */
    public ActivityPrivacyPolicyBinding(@NonNull ConstraintLayout rootView, ProgressBarWebView progressWebview, CommonTitleBar titleBar) {
        this.rootView = rootView;
        this.progressWebview = progressWebview;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater give the root layout params
        // from that parent while leaving attachment to the step below; attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(BindingLayoutIds.activity_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup that comes back null breaks out of this labeled block to the throw below.
        // Only a complete set of views reaches the return inside it, so the code after the block
        // runs only on failure.
        missingId: {
            id = BindingIds.progressWebview;
            ProgressBarWebView progressWebview = ViewBindings.findChildViewById(rootView, id);
            if (progressWebview == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityPrivacyPolicyBinding((ConstraintLayout) rootView, progressWebview, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
