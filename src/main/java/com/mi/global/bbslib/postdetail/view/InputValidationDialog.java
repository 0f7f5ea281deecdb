/*
 * A dialog that also watches an input's text. On each change it shows fifthView and disables
 * sixthView unless the text is accepted by VideoUrlUtils.isAllowedUrl, in which case it hides
 * fifthView and enables sixthView. The other two callbacks do nothing.
 */
package com.mi.global.bbslib.postdetail.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.ui.binding.SquareBinding;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.postdetail.util.VideoUrlUtils;

public final class InputValidationDialog extends Dialog implements TextWatcher {
    /**
     * Must be assigned before the first text change, because onTextChanged reads it without a null
     * check.
     */
    public SquareBinding binding;

    public InputValidationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SquareBinding squareBinding = this.binding;
        // Null or empty text short-circuits to the rejected state without calling isAllowedUrl.
        if (charSequence == null || charSequence.length() == 0 || !VideoUrlUtils.isAllowedUrl(charSequence.toString())) {
            ((CommonTextView) squareBinding.fifthView).setVisibility(View.VISIBLE);
            ((CommonTextView) squareBinding.sixthView).setEnabled(false);
            return;
        }
        ((CommonTextView) squareBinding.fifthView).setVisibility(View.GONE);
        ((CommonTextView) squareBinding.sixthView).setEnabled(true);
    }
}
