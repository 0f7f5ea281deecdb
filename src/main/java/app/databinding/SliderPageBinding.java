package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.mi.global.bbslib.commonui.CommonTextView;

/**
 * Holds the views of one slider page layout. Every field is final and set once in the constructor,
 * so the binding is fixed for its lifetime. Views arrive already resolved; this class does no
 * lookup or null check of its own.
 */
public final class SliderPageBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView primaryText;
    public final CommonTextView secondaryText;
    public final CommonTextView tertiaryText;
    public final View divider;
    public final View separator;
    public final RecyclerView list;
    public final RecyclerView list2;
    public final Slider slider;
    public final CommonTextView footerText;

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
    }

    @Override
    public View getRoot() {
        // The constraint layout is the root to attach to a parent or set as content.
        return this.rootLayout;
    }
}
