/*
 * Binds the introduction layout, a nickname screen with back and next controls under a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind finds four
 * child views in order and throws a NullPointerException naming the first one missing. The fifth
 * field, rootLayout, is taken from the root itself rather than looked up.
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
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the activity_introduction layout, looked up by id when the layout is inflated or bound.
 */
public final class ActivityIntroductionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as View, so the back control exposes only View methods without a cast. The same holds
     * for next.
     */
    @NonNull
    public final View back;

    @NonNull
    public final CommonTextView tvNiceToMeet;

    @NonNull
    public final View next;

    @NonNull
    public final CommonEditText etNickName;

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Stores the views without checks. Callers that skip bind must pass non-null views themselves.
     */
    public ActivityIntroductionBinding(@NonNull ConstraintLayout rootView, View back, CommonTextView tvNiceToMeet, View next, CommonEditText etNickName, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.back = back;
        this.tvNiceToMeet = tvNiceToMeet;
        this.next = next;
        this.etNickName = etNickName;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below, and requires a non-null
        // parent.
        View root = inflater.inflate(BindingLayoutIds.activity_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroductionBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Each failed lookup breaks out to the throw. The order back, tvNiceToMeet, next,
        // etNickName decides which id is reported first.
        missingId: {
            id = BindingIds.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = BindingIds.tvNiceToMeet;
            CommonTextView tvNiceToMeet = ViewBindings.findChildViewById(rootView, id);
            if (tvNiceToMeet == null) {
                break missingId;
            }
            id = BindingIds.next;
            View next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }
            id = BindingIds.etNickName;
            CommonEditText etNickName = ViewBindings.findChildViewById(rootView, id);
            if (etNickName == null) {
                break missingId;
            }
            // The root itself carries the id rootLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Reached only when the four lookups succeeded. The root is cast twice to the same
            // ConstraintLayout, once as rootView and once as rootLayout.
            return new ActivityIntroductionBinding((ConstraintLayout) rootView, back, tvNiceToMeet, next, etNickName, rootLayout);
        }
        // Names the missing view's resource in the exception. rootLayout never reaches this path,
        // since it is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
