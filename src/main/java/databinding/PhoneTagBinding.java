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

/**
 * Views of the phone_tag layout, looked up by id when the layout is inflated or bound.
 */
public final class PhoneTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTextView discoverListItemHeaderFollowBtn;

    public PhoneTagBinding(@NonNull ConstraintLayout rootView, CommonTextView discoverListItemHeaderFollowBtn) {
        this.rootView = rootView;
        this.discoverListItemHeaderFollowBtn = discoverListItemHeaderFollowBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.phone_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneTagBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.discoverListItemHeaderFollowBtn;
            CommonTextView discoverListItemHeaderFollowBtn = ViewBindings.findChildViewById(rootView, id);
            if (discoverListItemHeaderFollowBtn == null) {
                break missingId;
            }
            return new PhoneTagBinding((ConstraintLayout) rootView, discoverListItemHeaderFollowBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
