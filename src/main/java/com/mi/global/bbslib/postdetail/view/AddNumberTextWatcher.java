/*
 * Keeps an AddNumberView's count and its min, max or normal display in step with what the user
 * types into its number field. Only onTextChanged does any work, and the branches for kind 0, kind
 * 1 and every other kind run the same steps. Text that parses to an int sets the count and picks a
 * state. Empty text resets the count to 1. Any exception is swallowed, and a parse failure is
 * thrown before any state or count call, so input that cannot be parsed changes nothing.
 */
package com.mi.global.bbslib.postdetail.view;

import android.text.Editable;
import android.text.TextWatcher;


public final class AddNumberTextWatcher implements TextWatcher {
    /**
     * Picks the branch in onTextChanged, although all branches behave the same.
     */
    public final int kind;
    public final AddNumberView addNumberView;

    public AddNumberTextWatcher(AddNumberView addNumberView, int kind) {
        this.kind = kind;
        this.addNumberView = addNumberView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        AddNumberView addNumberView = this.addNumberView;
        switch (kind) {
            case 0:
                try {
                    // A null number field throws here, and the catch below drops the exception
                    // before anything is updated.
                    java.util.Objects.requireNonNull(AddNumberView.numberEditOf(addNumberView));
                    // Non-empty text, or a positive insert count, goes to parsing. parseInt throws
                    // on text such as "12a" or "null", and the catch discards that.
                    if ((charSequence != null && charSequence.length() != 0) || count > 0) {
                        int value = Integer.parseInt(String.valueOf(charSequence));
                        // Example with maxCountOf returning 5: "1" shows the min state, "5" the
                        // max state and "3" the normal state. A value such as 7 or 0 also takes
                        // the normal state and is still passed to setCount.
                        if (value == 1) {
                            addNumberView.showMinState();
                        } else if (value == AddNumberView.maxCountOf(addNumberView)) {
                            addNumberView.showMaxState();
                        } else {
                            addNumberView.showNormalState();
                        }
                        addNumberView.setCount(value);
                    } else {
                        // When the field is cleared, the count falls back to 1 and the min state
                        // is shown.
                        addNumberView.setCount(1);
                        addNumberView.showMinState();
                    }
                } catch (Exception ignored) {
                }
                return;
            case 1:
                try {
                    java.util.Objects.requireNonNull(AddNumberView.numberEditOf(addNumberView));
                    if ((charSequence != null && charSequence.length() != 0) || count > 0) {
                        int value2 = Integer.parseInt(String.valueOf(charSequence));
                        if (value2 == 1) {
                            addNumberView.showMinState();
                        } else if (value2 == AddNumberView.maxCountOf(addNumberView)) {
                            addNumberView.showMaxState();
                        } else {
                            addNumberView.showNormalState();
                        }
                        addNumberView.setCount(value2);
                    } else {
                        addNumberView.setCount(1);
                        addNumberView.showMinState();
                    }
                } catch (Exception ignored2) {
                }
                return;
            default:
                try {
                    java.util.Objects.requireNonNull(AddNumberView.numberEditOf(addNumberView));
                    if ((charSequence != null && charSequence.length() != 0) || count > 0) {
                        int value3 = Integer.parseInt(String.valueOf(charSequence));
                        if (value3 == 1) {
                            addNumberView.showMinState();
                        } else if (value3 == AddNumberView.maxCountOf(addNumberView)) {
                            addNumberView.showMaxState();
                        } else {
                            addNumberView.showNormalState();
                        }
                        addNumberView.setCount(value3);
                    } else {
                        addNumberView.setCount(1);
                        addNumberView.showMinState();
                    }
                } catch (Exception ignored3) {
                }
                return;
        }
    }
}
