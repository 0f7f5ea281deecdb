/*
 * A Runnable that starts an ExpandableTextView's expand animation when kind is 0 and its collapse
 * animation for any other kind.
 */
package com.mi.global.bbslib.postdetail.view;

public final class ExpandTextRunnable implements Runnable {
    public final int kind;
    public final ExpandableTextView textView;

    public ExpandTextRunnable(ExpandableTextView expandableTextView, int kind) {
        this.kind = kind;
        this.textView = expandableTextView;
    }

    @Override
    public final void run() {
        // Kind is final, so each instance always runs the same direction.
        switch (this.kind) {
            case 0:
                ExpandableTextView.startExpand(this.textView);
                return;
            default:
                ExpandableTextView.startCollapse(this.textView);
                return;
        }
    }
}
