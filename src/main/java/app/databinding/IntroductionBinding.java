/*
 * Binds the me_activity_introduction layout, whose root is a ScrollView. bind finds five views in
 * a fixed order and throws on the first one that is absent. One of these views, moreButtonBinding,
 * is kept as a plain View. getSubmitResult wraps that panel in a MoreButtonBinding on demand,
 * looking up its button inside the panel and not in the whole screen.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Views of the me_activity_introduction layout, looked up by id when the layout is inflated or bound.
 */
public final class IntroductionBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final CommonTextView bigTitle;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final CommonEditText editText;

    /**
     * Found by bind as a plain View, so it can be any view type; getSubmitResult casts it to
     * ConstraintLayout later.
     */
    @NonNull
    public final View moreButtonBinding;

    @NonNull
    public final CommonTextView submitBtn;

    public IntroductionBinding(@NonNull ScrollView rootView, CommonTextView bigTitle, ImageView closeBtn, CommonEditText editText, View moreButtonBinding, CommonTextView submitBtn) {
        this.rootView = rootView;
        this.bigTitle = bigTitle;
        this.closeBtn = closeBtn;
        this.editText = editText;
        this.moreButtonBinding = moreButtonBinding;
        this.submitBtn = submitBtn;
    }

    /** The submit result panel (moreButtonBinding): the panel and its OK button. */
    @NonNull
    public MoreButtonBinding getSubmitResult() {
        // Searches only inside the panel, so a button with the same id elsewhere on the screen is
        // not matched. A new MoreButtonBinding is built on each call, so repeated calls return
        // distinct wrappers over the same views.
        CommonTextView okButton = ViewBindings.findChildViewById(moreButtonBinding, app.res.ids.ViewIds.button);
        // The cast requires the panel to be a ConstraintLayout, otherwise the call throws
        // ClassCastException.
        return new MoreButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) moreButtonBinding, okButton, 1);
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the ScrollView root; attaching, when asked
        // for, is done by hand below.
        View root = inflater.inflate(BindingLayoutIds.me_activity_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroductionBinding bind(@NonNull View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // The lookups run bigTitle, closeBtn, editText, moreButtonBinding and then submitBtn,
            // and only the first missing one is named.
            id = BindingIds.bigTitle;
            CommonTextView bigTitle = ViewBindings.findChildViewById(rootView, id);
            if (bigTitle == null) {
                break missingId;
            }
            id = BindingIds.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = BindingIds.editText;
            CommonEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = BindingIds.moreButtonBinding;
            View moreButtonBinding = ViewBindings.findChildViewById(rootView, id);
            if (moreButtonBinding == null) {
                break missingId;
            }
            id = BindingIds.submitBtn;
            CommonTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }
            // All five views were found. The cast requires the root to be a ScrollView.
            return new IntroductionBinding((ScrollView) rootView, bigTitle, closeBtn, editText, moreButtonBinding, submitBtn);
        }
        // Reached only through a break; the message names the resource of the id last assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
