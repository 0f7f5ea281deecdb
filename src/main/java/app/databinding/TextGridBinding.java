/*
 * Holds a ConstraintLayout root with seven text views and two LinearLayout rows, stored exactly as
 * the constructor receives them, with no lookup or check.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mi.global.bbslib.commonui.CommonTextView;

public final class TextGridBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonTextView titleText;
    public final CommonTextView subtitleText;
    public final CommonTextView valueText;
    public final CommonTextView unitText;
    public final LinearLayout leftRow;
    public final LinearLayout rightRow;
    public final CommonTextView labelText;
    public final CommonTextView hintText;
    public final CommonTextView noteText;

    /**
     * Arguments are stored in this order; seven share the CommonTextView type, so swapping two
     * compiles but exchanges the views behind those fields.
     */
    public TextGridBinding(ConstraintLayout rootLayout, CommonTextView titleText, CommonTextView subtitleText,
            CommonTextView valueText, CommonTextView unitText, LinearLayout leftRow, LinearLayout rightRow,
            CommonTextView labelText, CommonTextView hintText, CommonTextView noteText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.labelText = labelText;
        this.hintText = hintText;
        this.noteText = noteText;
    }

    /**
     * Returns the root passed as the first argument.
     */
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
