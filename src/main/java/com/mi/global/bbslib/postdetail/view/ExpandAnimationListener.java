/*
 * Drives the start and end of an ExpandableTextView's expand or collapse animation: kind 0 handles
 * expand and any other value handles collapse. For expand, the start lifts the max-lines limit and
 * swaps in the full text so it can be laid out while the view grows. The end of an expand fixes
 * the height at the expanded value and clears the animating flag. A collapse does nothing at the
 * start. At its end it clears the flag, restores the collapsed line limit and text, and sets the
 * collapsed height.
 */
package com.mi.global.bbslib.postdetail.view;

import android.view.animation.Animation;

public final class ExpandAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final ExpandableTextView textView;

    public ExpandAnimationListener(ExpandableTextView expandableTextView, int kind) {
        this.kind = kind;
        this.textView = expandableTextView;
    }

    private void onAnimationFinishIgnored(Animation animation) {
    }

    private void onAnimationHold(Animation animation) {
    }

    private void onAnimationPrepare(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                this.textView.getLayoutParams().height = ExpandableTextView.getExpandedHeight(this.textView);
                // Changing layoutParams.height in place needs requestLayout to take effect.
                this.textView.requestLayout();
                this.textView.animating = false;
                return;
            default:
                this.textView.animating = false;
                ExpandableTextView expandableTextView = this.textView;
                // Text and line limit switch back only when the collapse ends, so the full text
                // stays visible while the view shrinks.
                ExpandableTextView.setTextMaxLines(expandableTextView, ExpandableTextView.getCollapsedMaxLines(expandableTextView));
                this.textView.setText(ExpandableTextView.getCollapsedText(this.textView));
                this.textView.getLayoutParams().height = ExpandableTextView.getCollapsedHeight(this.textView);
                this.textView.requestLayout();
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
            case 0:
                ExpandableTextView expandableTextView = this.textView;
                ExpandableTextView.setTextMaxLines(expandableTextView, Integer.MAX_VALUE);
                expandableTextView.setText(ExpandableTextView.getFullText(expandableTextView));
                return;
            default:
                return;
        }
    }
}
