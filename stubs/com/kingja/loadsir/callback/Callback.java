// Stand-in for LoadSir (com.kingja.loadsir, not served here): one page state (loading, empty,
// error, ...) whose view a subclass names by layout id; a tap on that view asks for a reload.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    /**
     * Told when the user taps a state's view to load the page again.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * The layout id of this state's view.
     */
    protected abstract int onCreateView();

    /**
     * A tap on this state's view; returning true keeps the tap here, so no reload is asked for.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Inflates a new view of this state into parent's context; a tap on it goes to onReloadEvent
     * and then, unless that kept it, to the listener.
     */
    public View createView(ViewGroup parent, OnReloadListener listener) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
