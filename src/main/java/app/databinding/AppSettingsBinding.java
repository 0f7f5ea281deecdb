/*
 * Binds the app_settings layout. bind finds a RecyclerView and a title bar, throws on the first
 * one that is absent, and stores them in viewB1 and viewB0 beside the ConstraintLayout root.
 * inflate builds the view tree and always passes it through bind.
 */
package app.databinding;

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
 * Views of the app_settings layout, looked up by id when the layout is inflated or bound.
 */
public final class AppSettingsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the view found under BindingIds.recyclerView.
     */
    @NonNull
    public final RecyclerView viewB1;

    /**
     * Holds the view found under BindingIds.appSettingsTitleBar.
     */
    @NonNull
    public final CommonTitleBar viewB0;

    public AppSettingsBinding(@NonNull ConstraintLayout rootView, RecyclerView viewB1, CommonTitleBar viewB0) {
        this.rootView = rootView;
        this.viewB1 = viewB1;
        this.viewB0 = viewB0;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind needs;
        // attaching happens on the next lines.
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
        missingId: {
            id = BindingIds.recyclerView;
            RecyclerView viewB1 = ViewBindings.findChildViewById(rootView, id);
            if (viewB1 == null) {
                break missingId;
            }
            // The title bar is looked up under appSettingsTitleBar, not under the titleBar id that
            // other layouts here use.
            id = BindingIds.appSettingsTitleBar;
            CommonTitleBar viewB0 = ViewBindings.findChildViewById(rootView, id);
            if (viewB0 == null) {
                break missingId;
            }
            // Both views were found. The cast requires the root to be a ConstraintLayout.
            return new AppSettingsBinding((ConstraintLayout) rootView, viewB1, viewB0);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
