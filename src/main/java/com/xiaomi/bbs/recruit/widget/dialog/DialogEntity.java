/*
 * Holds a dialog's message, the message colour, and the text and colour of its positive and
 * negative buttons as a data-binding observable. Only setMessage raises a change notification, for
 * BR.message. The other setters just store values, so bound views pick those up only when the
 * binding is re-evaluated.
 */
package com.xiaomi.bbs.recruit.widget.dialog;

import androidx.databinding.BaseObservable;

import com.xiaomi.bbs.recruit.BR;

public class DialogEntity extends BaseObservable {
    private CharSequence message;
    private int messageColor;
    private ButtonArgs positiveArgs;
    private ButtonArgs negativeArgs;

    /**
     * Leaves the message and both button args null and the colour at 0.
     */
    public DialogEntity() {

    }

    public DialogEntity(String message, int messageColor) {
        this.message = message;
        this.messageColor = messageColor;
    }

    public DialogEntity(CharSequence message, int messageColor, ButtonArgs positiveArgs, ButtonArgs negativeArgs) {
        this.message = message;
        this.messageColor = messageColor;
        this.positiveArgs = positiveArgs;
        this.negativeArgs = negativeArgs;
    }

    public CharSequence getMessage() {
        return message;
    }

    public int getMessageColor() {
        return messageColor;
    }

    public ButtonArgs getNegativeArgs() {
        return negativeArgs;
    }

    public ButtonArgs getPositiveArgs() {
        return positiveArgs;
    }

    /**
     * Accepts only a String, although the field and getter use CharSequence; the notification
     * makes a bound message view refresh at once.
     */
    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(BR.message);
    }

    /**
     * No notifyPropertyChanged here, so a bound colour does not update by itself.
     */
    public void setMessageColor(int messageColor) {
        this.messageColor = messageColor;
    }

    public void setNegativeArgs(ButtonArgs negativeArgs) {
        this.negativeArgs = negativeArgs;
    }

    public void setPositiveArgs(ButtonArgs positiveArgs) {
        this.positiveArgs = positiveArgs;
    }

    /**
     * Plain holder for a button label and colour, with no change notifications.
     */
    public static class ButtonArgs {
        private CharSequence text;
        private int textColor;

        public ButtonArgs() {

        }

        public ButtonArgs(CharSequence text, int textColor) {
            this.text = text;
            this.textColor = textColor;
        }

        public CharSequence getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }
    }
}
