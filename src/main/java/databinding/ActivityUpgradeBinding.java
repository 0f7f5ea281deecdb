/*
 * Inflates or binds the activity_upgrade layout and holds its root plus five child views found by
 * id. Each inflate overload funnels into bind, which looks the children up one at a time under the
 * root. It then either builds the binding with all five or throws, naming the first id not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.GradientTextView;

/**
 * Views of the activity_upgrade layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityUpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View cTvClose;

    @NonNull
    public final GradientTextView gradientTitle;

    @NonNull
    public final GradientTextView gradientTxt;

    @NonNull
    public final CommonTextView cTvGotIt;

    @NonNull
    public final View cTvLearnMore;

    /**
     * Stores the views as given without checks; bind is the path that ensures none is null.
     */
    public ActivityUpgradeBinding(@NonNull ConstraintLayout rootView, View cTvClose, GradientTextView gradientTitle, GradientTextView gradientTxt, CommonTextView cTvGotIt, View cTvLearnMore) {
        this.rootView = rootView;
        this.cTvClose = cTvClose;
        this.gradientTitle = gradientTitle;
        this.gradientTxt = gradientTxt;
        this.cTvGotIt = cTvGotIt;
        this.cTvLearnMore = cTvLearnMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, parent must be non-null,
        // since the root is added to it by addView below.
        View root = inflater.inflate(BindingLayoutIds.activity_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpgradeBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each lookup sets id before searching and breaks out of the block on null. For example, a
        // layout lacking cTvGotIt stops after three views are found, with id still holding
        // BindingIds.cTvGotIt.
        missingId: {
            id = BindingIds.cTvClose;
            // findChildViewById searches beneath rootView, not the root itself, and returns null
            // when nothing matches; the typed local throws ClassCastException if the found view
            // has another class.
            View cTvClose = ViewBindings.findChildViewById(rootView, id);
            if (cTvClose == null) {
                break missingId;
            }
            id = BindingIds.gradientTitle;
            GradientTextView gradientTitle = ViewBindings.findChildViewById(rootView, id);
            if (gradientTitle == null) {
                break missingId;
            }
            id = BindingIds.gradientTxt;
            GradientTextView gradientTxt = ViewBindings.findChildViewById(rootView, id);
            if (gradientTxt == null) {
                break missingId;
            }
            id = BindingIds.cTvGotIt;
            CommonTextView cTvGotIt = ViewBindings.findChildViewById(rootView, id);
            if (cTvGotIt == null) {
                break missingId;
            }
            id = BindingIds.cTvLearnMore;
            View cTvLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (cTvLearnMore == null) {
                break missingId;
            }
            return new ActivityUpgradeBinding((ConstraintLayout) rootView, cTvClose, gradientTitle, gradientTxt, cTvGotIt, cTvLearnMore);
        }
        // Reached only after a break; the numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
