/*
 * Binds the empty-state view of a list: it puts the placeholder image in place, applies the themed
 * text colour to the hint and sets the no-posts message.
 */
package com.mi.global.bbslib.discover.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.idanatz.oneadapter.internal.holders.ViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import res.Drawables;
import res.Ids;
import res.Strings;

public final class EmptyViewBinder extends Lambda implements Function1 {
    /**
     * Carries no state, so one shared instance is reused for every binding.
     */
    public static final EmptyViewBinder INSTANCE = new EmptyViewBinder();

    public EmptyViewBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object viewBinder) {
        invoke((ViewBinder) viewBinder);
        return Unit.INSTANCE;
    }

    public final void invoke(ViewBinder viewBinder) {
        Intrinsics.checkNotNullParameter(viewBinder, "viewBinder");
        ((ImageView) viewBinder.findViewById(Ids.emptyImage)).setImageResource(Drawables.cu_bg_no_threads);
        // The colour is applied before the text is set, and both steps look up the same emptyHint
        // view through the binder.
        ThemeUtil.applyTextColor((TextView) viewBinder.findViewById(Ids.emptyHint));
        ((TextView) viewBinder.findViewById(Ids.emptyHint)).setText(Strings.str_no_posts);
    }
}
