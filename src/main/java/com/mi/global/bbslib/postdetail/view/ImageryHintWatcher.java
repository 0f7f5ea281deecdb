/*
 * Hides an input's placeholder hint while the input holds non-blank text, and restores the
 * string-resource hint when it is empty or whitespace. Kind 0 targets the email input and any
 * other kind the nickname input, and only afterTextChanged acts. The dialog supplies the localized
 * hint strings and the binding supplies the fields.
 */
package com.mi.global.bbslib.postdetail.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.PollDialogBinding;

import com.mi.global.bbslib.commonui.CommonEditText;
import com.mi.global.bbslib.commonui.StringResourceIds;

import kotlin.text.StringsKt;

public final class ImageryHintWatcher implements TextWatcher {
    public final ImageryAwardsTCDialog dialog;
    public final PollDialogBinding binding;
    /**
     * 0 selects the email field, and any other value selects the nickname field.
     */
    public final int kind;

    public ImageryHintWatcher(PollDialogBinding pollDialogBinding, ImageryAwardsTCDialog imageryAwardsTCDialog, int kind) {
        this.kind = kind;
        this.binding = pollDialogBinding;
        this.dialog = imageryAwardsTCDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        int kind = this.kind;
        ImageryAwardsTCDialog imageryAwardsTCDialog = this.dialog;
        switch (kind) {
            case 0:
                // Example: typing "a" sets an empty hint, and deleting back to "" or "  " restores
                // the email hint string. A null editable counts as blank.
                if (editable != null) {
                    text = editable.toString();
                } else {
                    text = null;
                }
                ((CommonEditText) this.binding.emailInput).setHint(text != null && !StringsKt.isBlank(text) ? "" : imageryAwardsTCDialog.getString(StringResourceIds.str_imagery_email));
                return;
            default:
                // Same rule as the email branch, but it uses the nickname hint string.
                if (editable != null) {
                    text = editable.toString();
                } else {
                    text = null;
                }
                ((CommonEditText) this.binding.nickNameInput).setHint(text != null && !StringsKt.isBlank(text) ? "" : imageryAwardsTCDialog.getString(StringResourceIds.str_imagery_nick_name));
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
    }
}
