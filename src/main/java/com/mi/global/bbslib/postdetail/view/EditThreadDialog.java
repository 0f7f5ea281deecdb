/*
 * A dialog that checks, on every text change, whether the text is a video link VideoUrlPatterns
 * supports. It toggles two views in its binding to match: fifthView is shown only for an
 * unsupported link, and sixthView is enabled only for a supported one. The binding field must be
 * assigned before any text change arrives, because onTextChanged reads it without a null check.
 */
package com.mi.global.bbslib.postdetail.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.mi.global.bbslib.commonui.CommonTextView;

import app.ui.binding.SquareBinding;
import videolink.VideoUrlPatterns;

public final class EditThreadDialog extends Dialog implements TextWatcher {
    public SquareBinding binding;

    public EditThreadDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        kotlin.text.Regex pattern = VideoUrlPatterns.vkVideoPattern;
        boolean isSupportedVideoUrl = VideoUrlPatterns.isSupportedVideoUrl(charSequence != null ? charSequence.toString() : null);
        SquareBinding squareBinding = this.binding;
        // A supported link sets fifthView to GONE, so it takes no layout space, and enables
        // sixthView; any other text does the reverse.
        if (isSupportedVideoUrl) {
            ((CommonTextView) squareBinding.fifthView).setVisibility(View.GONE);
            ((CommonTextView) squareBinding.sixthView).setEnabled(true);
        } else {
            ((CommonTextView) squareBinding.fifthView).setVisibility(View.VISIBLE);
            ((CommonTextView) squareBinding.sixthView).setEnabled(false);
        }
    }
}
