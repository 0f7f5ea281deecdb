/*
 * Inflates or binds the me_activity_change_background layout, whose root is a NestedScrollView
 * rather than a ConstraintLayout. bind resolves four children, three CommonTextViews and a
 * UserInfoView, and stores them in fields s2 to s5. If any id is absent, it throws, naming the
 * first missing one in lookup order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.me.view.UserInfoView;

/**
 * Views of the me_activity_change_background layout, looked up by id when the layout is inflated or bound.
 */
public final class ChangeBackgroundBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final CommonTextView s2;

    @NonNull
    public final CommonTextView s3;

    @NonNull
    public final CommonTextView s4;

    @NonNull
    public final UserInfoView s5;

    /**
     * The three CommonTextView parameters share a type, so their order must match the call in bind
     * or views end up in the wrong fields.
     */
    public ChangeBackgroundBinding(@NonNull NestedScrollView rootView, CommonTextView s2, CommonTextView s3, CommonTextView s4, UserInfoView s5) {
        this.rootView = rootView;
        this.s2 = s2;
        this.s3 = s3;
        this.s4 = s4;
        this.s5 = s5;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(BindingLayoutIds.me_activity_change_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeBackgroundBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Fields take their views by id: s2 from btnChangeBg, s3 from changeDefault, s4 from
            // tipsText, s5 from topUserInfo.
            id = BindingIds.btnChangeBg;
            CommonTextView s2 = ViewBindings.findChildViewById(rootView, id);
            if (s2 == null) {
                break missingId;
            }
            id = BindingIds.changeDefault;
            CommonTextView s3 = ViewBindings.findChildViewById(rootView, id);
            if (s3 == null) {
                break missingId;
            }
            id = BindingIds.tipsText;
            CommonTextView s4 = ViewBindings.findChildViewById(rootView, id);
            if (s4 == null) {
                break missingId;
            }
            id = BindingIds.topUserInfo;
            UserInfoView s5 = ViewBindings.findChildViewById(rootView, id);
            if (s5 == null) {
                break missingId;
            }
            // A root of any class other than NestedScrollView makes this cast throw
            // ClassCastException, even after all four lookups succeed.
            return new ChangeBackgroundBinding((NestedScrollView) rootView, s2, s3, s4, s5);
        }
        // id holds the last id searched, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
