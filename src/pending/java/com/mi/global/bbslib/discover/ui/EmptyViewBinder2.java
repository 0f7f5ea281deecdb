package com.mi.global.bbslib.discover.ui;

import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;

import res.Drawables;
import res.Ids;
import res.Strings;

import utils.ThemeUtil;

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
        invoke((ab.h_2) obj);
        return Unit.INSTANCE;
    }

    /**
     * Ids must exist in the empty layout set by EmptyViewConfig.
     */
    public final void invoke(ab.h_2 viewBinder) {
        ((ImageView) viewBinder.b(Ids.emptyImage)).setImageResource(Drawables.cu_bg_no_threads);
        int emptyHint = Ids.emptyHint;
        // Theme text color is applied before setting the hint text.
        ThemeUtil.applyTextColor((TextView) viewBinder.b(emptyHint));
        ((TextView) viewBinder.b(emptyHint)).setText(Strings.str_no_posts);
    }
}
