// Stand-in for LoadSir (com.kingja.loadsir, not served here): the layout that takes a page's place
// and shows one of its state views, or the page's own content.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final View content;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;

    LoadLayout(View content, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(content.getContext());
        this.content = content;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbacks) {
            this.callbacks.put(callback.getClass(), callback);
        }
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the view of the state callbackClass names (made on first use) in front, and hides the
     * content and the other states.
     */
    void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException("The callback " + callbackClass.getName() + " was not added to LoadSir");
        }
        View view = stateViews.get(callbackClass);
        if (view == null) {
            view = callback.createView(this, onReloadListener);
            stateViews.put(callbackClass, view);
            addView(view);
        }
        showOnly(view);
    }

    /**
     * Shows the page's own content and hides every state view.
     */
    void showSuccess() {
        showOnly(content);
    }

    private void showOnly(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
