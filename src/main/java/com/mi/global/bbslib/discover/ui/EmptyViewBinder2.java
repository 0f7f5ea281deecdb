/*
 * A single stateless instance serves as the emptiness module's onCreate callback. It looks up
 * views inside the pd_comment_empty layout set by EmptyViewConfig, then sets the image, a themed
 * text color and the no-posts hint.
 */
package com.mi.global.bbslib.discover.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.idanatz.oneadapter.internal.holders.ViewBinder;

import kotlin.Unit;

import res.Drawables;
import res.Ids;
import res.Strings;


/**
 * Fills the empty view with its image and hint text.
 */
public final class EmptyViewBinder2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final EmptyViewBinder2 INSTANCE = new EmptyViewBinder2();

    public EmptyViewBinder2() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ViewBinder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ViewBinder viewBinder) {
        ((ImageView) viewBinder.findViewById(Ids.emptyImage)).setImageResource(Drawables.cu_bg_no_threads);
        int emptyHint = Ids.emptyHint;
        // The color is applied before the text. Both calls look up the same hint id again, so the
        // empty layout must contain it, or a NullPointerException follows.
        ThemeUtil.applyTextColor((TextView) viewBinder.findViewById(emptyHint));
        ((TextView) viewBinder.findViewById(emptyHint)).setText(Strings.str_no_posts);
    }
}
