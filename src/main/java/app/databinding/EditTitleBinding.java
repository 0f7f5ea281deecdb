package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.CommonTitleBar;

import app.calendar.CalendarFragmentBinding;

/**
 * Binds a title-editing screen; inputView is itself a nested binding, not a view, so its own root
 * must be used to reach its views.
 */
public final class EditTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonEditText editText;
    public final CalendarFragmentBinding inputView;
    public final CommonTitleBar titleBar;
    public final CommonTextView titleText;
    public final CommonTextView actionText;

    public EditTitleBinding(ConstraintLayout rootLayout, CommonEditText editText,
            CalendarFragmentBinding inputView, CommonTitleBar titleBar, CommonTextView titleText,
            CommonTextView actionText) {
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.inputView = inputView;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    /**
     * The outer ConstraintLayout is returned; inputView's views sit beneath it.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
