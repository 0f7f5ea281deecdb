/*
 * Wraps the privacy settings screen: a ConstraintLayout root holding a title bar, a RecyclerView
 * and three more children typed only as View. Both inflate overloads end in bind. bind resolves
 * the five children by id in a fixed order, stops at the first one that is absent, and throws with
 * that id's resource name. rootLayout and rootView end up as the same object, so either field
 * reaches the root.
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
 * Views of the privacy_settings layout, looked up by id when the layout is inflated or bound.
 */
public final class PrivacySettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View items;

    @NonNull
    public final View messageData;

    @NonNull
    public final View statusData;

    @NonNull
    public final ConstraintLayout rootLayout;

    public PrivacySettingsBinding(@NonNull ConstraintLayout rootView, CommonTitleBar titleBar, RecyclerView recyclerView, View items, View messageData, View statusData, ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.items = items;
        this.messageData = messageData;
        this.statusData = statusData;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form forwards with no parent and no attachment. The root's layout
        // params from XML then have no parent to be built against, and the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater size the root for that
        // parent without adding it. Adding is done separately just below.
        View root = inflater.inflate(BindingLayoutIds.privacy_settings, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails on this call with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacySettingsBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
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
            id = BindingIds.items;
            // items, messageData and statusData are only required to exist. Because they are typed
            // as View, any widget type in the layout satisfies them.
            View items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }
            id = BindingIds.messageData;
            View messageData = ViewBindings.findChildViewById(rootView, id);
            if (messageData == null) {
                break missingId;
            }
            id = BindingIds.statusData;
            View statusData = ViewBindings.findChildViewById(rootView, id);
            if (statusData == null) {
                break missingId;
            }
            // The root itself carries the id rootLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Both the first argument and rootLayout come from the same cast, so a root that is
            // not a ConstraintLayout fails here with ClassCastException.
            return new PrivacySettingsBinding((ConstraintLayout) rootView, titleBar, recyclerView, items, messageData, statusData, rootLayout);
        }
        // getResourceName maps the failed numeric id back to its package:type/name form so the
        // exception message can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
