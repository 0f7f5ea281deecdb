/*
 * Binds the slider page: three texts, a divider and a separator, two lists, a Material Slider and
 * a footer text, plus six views of a nickname colour panel. Only the three-argument inflate
 * exists. It calls bind, which finds the nine required views in order and throws a
 * NullPointerException naming the first missing one. The constructor then looks up the six panel
 * views through ViewIds with no null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import app.res.ids.BindingIds;
import app.res.ids.BindingLayoutIds;
import app.res.ids.ViewIds;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.mi.global.bbslib.commonui.CommonTextView;

public final class SliderPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    /**
     * primaryText to footerText each hold the view whose BindingIds id has the same name as the
     * field.
     */
    public final CommonTextView primaryText;
    public final CommonTextView secondaryText;
    public final CommonTextView tertiaryText;
    public final View divider;
    public final View separator;
    public final RecyclerView list;
    public final RecyclerView list2;
    public final Slider slider;
    public final CommonTextView footerText;

    /** The nickname colour panel's views, found in the root the constructor is given. */
    public final RecyclerView rvCharacterTokens;
    public final RecyclerView rvColorPalette;
    public final View gradientTrack;
    public final CommonTextView btnSave;
    public final CommonTextView btnRestoreDefault;
    public final CommonTextView btnCancel;

    public SliderPageBinding(ConstraintLayout rootLayout, CommonTextView primaryText, CommonTextView secondaryText, CommonTextView tertiaryText, View divider, View separator, RecyclerView list, RecyclerView list2, Slider slider, CommonTextView footerText) {
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.divider = divider;
        this.separator = separator;
        this.list = list;
        this.list2 = list2;
        this.slider = slider;
        this.footerText = footerText;
        // Unlike the nine views passed in, these lookups are unchecked. A panel view missing from
        // the layout leaves its field null instead of failing the bind, so callers must check
        // before using it.
        this.rvCharacterTokens = ViewBindings.findChildViewById(rootLayout, ViewIds.rvCharacterTokens);
        this.rvColorPalette = ViewBindings.findChildViewById(rootLayout, ViewIds.rvColorPalette);
        this.gradientTrack = ViewBindings.findChildViewById(rootLayout, ViewIds.gradientTrack);
        this.btnSave = ViewBindings.findChildViewById(rootLayout, ViewIds.btnSave);
        this.btnRestoreDefault = ViewBindings.findChildViewById(rootLayout, ViewIds.btnRestoreDefault);
        this.btnCancel = ViewBindings.findChildViewById(rootLayout, ViewIds.btnCancel);
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * There is no single-argument overload here. A null parent is accepted only when
     * attachToParent is false; with true, addView throws a NullPointerException.
     */
    public static SliderPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind always receives the layout root and not parent.
        View root = inflater.inflate(BindingLayoutIds.slider_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SliderPageBinding bind(View rootView) {
        // id is the view looked up last, so a failure names the view that was missing.
        int id;
        missingId: {
            // Lookups run in the constructor's argument order, so a failure names the first absent
            // id in that order.
            id = BindingIds.primaryText;
            CommonTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = BindingIds.secondaryText;
            CommonTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = BindingIds.tertiaryText;
            CommonTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }
            id = BindingIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = BindingIds.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = BindingIds.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = BindingIds.list2;
            RecyclerView list2 = ViewBindings.findChildViewById(rootView, id);
            if (list2 == null) {
                break missingId;
            }
            id = BindingIds.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            id = BindingIds.footerText;
            CommonTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout. The six unchecked panel lookups also run
            // here, inside the constructor.
            return new SliderPageBinding((ConstraintLayout) rootView, primaryText, secondaryText, tertiaryText, divider, separator, list, list2, slider, footerText);
        }
        // For example, with list present but list2 missing, id ends at BindingIds.list2 and the
        // message names list2, even if slider is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
