/*
 * A clickable text span whose click action and paint both depend on a type code fixed at
 * construction. Types 0 and 1 act on an ExpandableTextView. Type 0 defers to that view's expand
 * click listener when one is set and otherwise toggles expansion, while type 1 always toggles. Any
 * other type treats the held callback as an EventApplyActivity and asks its view model to open an
 * agreement screen, passing a page address in a bundle. Every type draws without underline, using
 * a color taken from the view or, for the default type, a fixed hex color.
 */
package com.mi.global.bbslib.postdetail.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;

import com.xiaomi.bbs.recruit.view.EventApplyActivity;
import com.xiaomi.bbs.recruit.viewmodel.event.EventApplyViewModel;

public final class ExpandableTextSpan extends ClickableSpan {
    public final int type;
    /**
     * Cast to ExpandableTextView or EventApplyActivity depending on type. A mismatched pairing
     * throws ClassCastException on click or draw.
     */
    public final KeyEvent.Callback view;

    public ExpandableTextSpan(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.view = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ExpandableTextView expandableTextView = (ExpandableTextView) this.view;
                if (ExpandableTextView.expandClickListenerOf(expandableTextView) != null) {
                    ExpandableTextView.expandClickListenerOf(expandableTextView).onClick(view);
                    return;
                } else {
                    ExpandableTextView.toggleExpand(expandableTextView);
                    return;
                }
            case 1:
                ExpandableTextView.toggleExpand((ExpandableTextView) this.view);
                return;
            default:
                // The bundle carries the agreement page address under a named key to the routed
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("event_agreement_url_param", "https://assets.example/testrecruit/static/safeProtocol.html");
                EventApplyActivity eventApplyActivity = (EventApplyActivity) this.view;
                ((EventApplyViewModel) eventApplyActivity.viewModel).startActivity("/bbs/recruit/view/EventAgreementActivity", bundle);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.type) {
            case 0:
                // The super call sets the link color and turns on underline, and the two lines
                // after it overwrite both.
                super.updateDrawState(textPaint);
                textPaint.setColor(ExpandableTextView.expandTextColorOf((ExpandableTextView) this.view));
                textPaint.setUnderlineText(false);
                return;
            case 1:
                super.updateDrawState(textPaint);
                textPaint.setColor(ExpandableTextView.collapseTextColorOf((ExpandableTextView) this.view));
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(Color.parseColor("#FF7C43"));
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
