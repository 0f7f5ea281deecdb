/*
 * Holds direct references to the views of the pd_activity_search_topic layout so callers reach
 * them without repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up the search edit text and then the title bar, and throws on the first one
 * that is absent. When both are found it uses the search-view constructor with viewType 0. Each
 * constructor fills one group of view fields and sets the other group to null, so which fields
 * hold views depends on the constructor that was called.
 */
package app.common;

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
import com.mi.global.bbslib.commonui.CommonSearchEditText;
import com.mi.global.bbslib.commonui.CommonTitleBar;
import com.mi.global.bbslib.commonui.CommonTextView;
import android.widget.CheckBox;

/**
 * Views of the pd_activity_search_topic layout, looked up by id when the layout is inflated or bound.
 */
public final class ColorDotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CommonSearchEditText confirmSearchEditText;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Stored as given by the caller; bind always passes 0, and the terms-row constructor takes
     * whatever value its caller supplies.
     */
    public final int viewType;

    /** The event terms row of the publish screen (viewType 6): its text and its check box. */
    public final CommonTextView agreeTextView;

    public final CheckBox agreeCheckBox;

    /** Binds the publish screen's event terms row (renovationAgreeLayout); the search-topic views stay null. */
    public ColorDotBinding(@NonNull ConstraintLayout rootView, CommonTextView agreeTextView, CheckBox agreeCheckBox, int viewType) {
        this.rootView = rootView;
        this.confirmSearchEditText = null;
        this.titleBar = null;
        this.agreeTextView = agreeTextView;
        this.agreeCheckBox = agreeCheckBox;
        this.viewType = viewType;
    }

    /**
     * Fills the search edit text and title bar and sets both terms-row fields to null, the reverse
     * of the constructor above.
     */
    public ColorDotBinding(@NonNull ConstraintLayout rootView, CommonSearchEditText confirmSearchEditText, CommonTitleBar titleBar, int viewType) {
        this.rootView = rootView;
        this.confirmSearchEditText = confirmSearchEditText;
        this.titleBar = titleBar;
        this.agreeTextView = null;
        this.agreeCheckBox = null;
        this.viewType = viewType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorDotBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false, so the root gets no layout params from a
        // parent and is not added to any view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate would otherwise return the
        // parent instead of the layout's own root; the parent still supplies layout params, and
        // the root is added by hand below.
        View root = inflater.inflate(BindingLayoutIds.pd_activity_search_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorDotBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            id = BindingIds.searchEditText;
            CommonSearchEditText confirmSearchEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmSearchEditText == null) {
                break missingId;
            }
            id = BindingIds.titleBar;
            CommonTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Both lookups succeeded. The cast needs the layout root to be a ConstraintLayout,
            // otherwise it throws ClassCastException.
            return new ColorDotBinding((ConstraintLayout) rootView, confirmSearchEditText, titleBar, 0);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
