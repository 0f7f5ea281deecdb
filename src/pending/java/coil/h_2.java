/*
 * Collects the settings for a p_2, and a() assembles one from them. Any of c, d, e or f still null
 * at build time is replaced by a default, so a() works on a freshly constructed builder.
 */
package coil;

import android.content.Context;

import coil.util.r_2;

import kotlin.collections.EmptyList;

import kotlin.LazyKt;

public final class h_2 {

    public final p_2 a() {
        coil.request.c requestDefaults = this.b;
        kotlin.Lazy cLazy = this.c;
        // Each missing Lazy is built from this builder, or from g_2 for e, so it is evaluated only
        // on first use.
        if (cLazy == null) {
            cLazy = LazyKt.lazy(new e(this));
        }
        kotlin.Lazy dLazy = this.d;
        if (dLazy == null) {
            dLazy = LazyKt.lazy(new f_2(this));
        }
        kotlin.Lazy eLazy = this.e;
        if (eLazy == null) {
            eLazy = LazyKt.lazy(g_2.INSTANCE);
        }
        b_2 lists = this.f;
        // Without lists, five empty lists are passed to b_2.
        if (lists == null) {
            EmptyList empty = EmptyList.INSTANCE;
            lists = new b_2(empty, empty, empty, empty, empty);
        }
        return new p_2(this.a, requestDefaults, cLazy, dLazy, eLazy, lists, this.g);
    }

    public h_2(Context context) {
        super();
        // Keeps the application context rather than the one passed in, so the built loader does
        // not hold on to a shorter-lived context.
        this.a = context.getApplicationContext();
        this.b = coil.util.i_2.a;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = new r_2();
    }

    public final r_2 g;
    public b_2 f;
    public kotlin.Lazy e;
    public kotlin.Lazy d;
    public kotlin.Lazy c;
    public coil.request.c b;
    public final Context a;

}
