/*
 * After each edit, writes the trimmed text length against a maximum into a counter view, sets a
 * matching accessibility description, and passes the trimmed text to whichever listener was
 * configured. One of the two configure overloads sets the counter, the maximum and a listener
 * before edits arrive. The one-argument consumer gets only the trimmed string. The two-argument
 * listener gets the raw Editable and the trimmed string. The counter and both listeners are
 * null-checked, so an unconfigured watcher does nothing. Only afterTextChanged does any work.
 */
package com.mi.global.bbslib.postdetail.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.mi.global.bbslib.commonui.CommonTextView;
import com.mi.global.bbslib.commonui.StringResourceIds;

import java.util.Arrays;
import kotlin.text.StringsKt;

public final class CharCountWatcher implements TextWatcher {
    public CommonTextView counterView;
    /**
     * Upper bound shown after the slash and in the description; this class only displays it and
     * never enforces it.
     */
    public int maxLength;
    public Function1 onTextChange;

    public final void configure(CommonTextView commonTextView, int maxLength, Function1 consumer) {
        this.counterView = commonTextView;
        this.maxLength = maxLength;
        this.onTextChange = consumer;
    }

    /** Told of the edited text and its trimmed form after each edit (the feedback form's fields). */
    public Function2 onEdit;

    public final void configure(CommonTextView commonTextView, int maxLength, Function2 listener) {
        this.counterView = commonTextView;
        this.maxLength = maxLength;
        this.onEdit = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        String trimmed;
        // The count is taken after whitespace is trimmed at both ends, and a null editable counts
        // as 0; for example, "  hi " with maxLength 200 shows "2/200".
        int length = (editable == null || (text = editable.toString()) == null || (trimmed = StringsKt.trim((CharSequence) text).toString()) == null) ? 0 : trimmed.length();
        TextView textView = this.counterView;
        if (textView != null) {
            // maxLength is joined into the format string itself, so only the length fills the %s
            // placeholder.
            textView.setText(String.format("%s/" + this.maxLength, Arrays.copyOf(new Object[]{Integer.valueOf(length)}, 1)));
        }
        Function1 consumer = this.onTextChange;
        if (consumer != null) {
            // A null editable reaches the consumer as an empty string, never as null.
            String current = editable != null ? editable.toString() : null;
            if (current == null) {
                current = "";
            }
            consumer.invoke(StringsKt.trim((CharSequence) current).toString());
        }
        Function2 listener = this.onEdit;
        if (listener != null) {
            listener.invoke(editable, StringsKt.trim((CharSequence) (editable != null ? editable.toString() : "")).toString());
        }
        CommonTextView commonTextView = this.counterView;
        if (commonTextView != null) {
            Context context = commonTextView.getContext();
            // The description uses the same trimmed length as the visible counter; when there is
            // no context, the description is set to null.
            commonTextView.setContentDescription(context != null ? context.getString(StringResourceIds.str_des_character_count, Integer.valueOf(length), Integer.valueOf(this.maxLength)) : null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
