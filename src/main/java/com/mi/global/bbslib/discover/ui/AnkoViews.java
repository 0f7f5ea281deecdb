package com.mi.global.bbslib.discover.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;

/**
 * The anko calls that the event list fragments build their views with (the release build left
 * them under short names): a fragment's UI holder, the context of the place a view is built in,
 * adding a built view there, and the swipe-refresh and list view factories.
 */
public final class AnkoViews {
    public static final Function1<Context, SwipeRefreshLayout> SWIPE_REFRESH_LAYOUT = SwipeRefreshLayout::new;
    public static final Function1<Context, _RecyclerView> RECYCLER_VIEW = _RecyclerView::new;

    private AnkoViews() {
    }

    /** Runs init on a holder owned by the fragment (its activity's context); the built view is the holder's view. */
    public static <T extends Fragment> AnkoContext<T> ui(T fragment, Function1<? super AnkoContext<T>, ?> init) {
        AnkoContext<T> ui = AnkoContext.Companion.create(fragment.requireActivity(), fragment, false);
        init.invoke(ui);
        return ui;
    }

    public static Context getContext(ViewManager manager) {
        if (manager instanceof ViewGroup) {
            return ((ViewGroup) manager).getContext();
        }
        if (manager instanceof AnkoContext) {
            return ((AnkoContext<?>) manager).getCtx();
        }
        throw new IllegalStateException(manager + " is no ViewGroup or AnkoContext");
    }

    public static void addView(ViewManager manager, View view) {
        if (manager instanceof ViewGroup) {
            ((ViewGroup) manager).addView(view);
        } else {
            manager.addView(view, null);
        }
    }
}
