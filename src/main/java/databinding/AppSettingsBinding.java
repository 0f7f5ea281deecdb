/*
 * Inflates or binds the app_settings layout and exposes a CommonTitleBar, a RecyclerView, a
 * CommonTextView and a SwitchCompat along with the root. bind looks up those four children in a
 * fixed order and throws with the name of the first missing id. The root is stored twice, as
 * rootView and as rootLayout, so through bind both fields refer to the same ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

/**
 * Views of the app_settings layout, looked up by id when the layout is inflated or bound.
 */
public final class AppSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CommonTextView btnLogout;

    @NonNull
    public final SwitchCompat btnSwitchAccount;

    /**
     * bind passes the root for both rootView and rootLayout, so code built on this binding can
     * expect them to be one object.
     */
    public AppSettingsBinding(@NonNull ConstraintLayout rootView, CommonTitleBar titleBar, RecyclerView recyclerView, ConstraintLayout rootLayout, CommonTextView btnLogout, SwitchCompat btnSwitchAccount) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.btnLogout = btnLogout;
        this.btnSwitchAccount = btnSwitchAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params; attaching happens through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(BindingLayoutIds.app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppSettingsBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        // Lookups run in the order titleBar, recyclerView, btnLogout, btnSwitchAccount. If, say,
        // recyclerView is absent, id still holds BindingIds.recyclerView when the block is left,
        // and the later two are never searched.
        missingId: {
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            id = BindingIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root itself carries the id rootLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // id is not set for rootLayout because no lookup can fail for it; a root that is not a
            // ConstraintLayout throws ClassCastException at the cast above instead.
            id = BindingIds.btnLogout;
            CommonTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }
            id = BindingIds.btnSwitchAccount;
            SwitchCompat btnSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchAccount == null) {
                break missingId;
            }
            return new AppSettingsBinding((ConstraintLayout) rootView, titleBar, recyclerView, rootLayout, btnLogout, btnSwitchAccount);
        }
        // id holds the last id searched, which is the one whose view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
