/*
 * EditText that reports every text change, typed or set in code, to one optional no-argument
 * listener; the editTextChangeListener binding adapter installs it through setChangeValueListener.
 */
package com.xiaomi.bbs.recruit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class CustomerEditText extends EditText {
    /**
     * Only one listener is held: setting a new one replaces the old, and null removes it.
     */
    private OnChangeValueListener mChangeValueListener;

    public CustomerEditText(Context context) {
        super(context);
    }

    public CustomerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomerEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnChangeValueListener getChangeValueListener() {
        return mChangeValueListener;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The check also covers calls made while the superclass constructor sets initial text,
        // before a listener can exist. The listener gets no text, so it must read getText()
        // itself.
        if(mChangeValueListener != null) {
            mChangeValueListener.changed();
        }
    }

    public interface OnChangeValueListener {
        void changed();
    }

    public void setChangeValueListener(OnChangeValueListener changeValueListener) {
        this.mChangeValueListener = changeValueListener;
    }

}
