// Stand-in for LoadSir (com.kingja.loadsir, not served here): the app-wide set of page states,
// built once with beginBuilder()...commit(), and register() that puts a page under their control.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultLoadSir = new LoadSir(new Builder());

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = new ArrayList<>(builder.callbacks);
        this.defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        return defaultLoadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * Wraps the target's content (an Activity's content view, or a View in its parent) in a layout
     * that shows either a state's view or the content, and shows the default state first.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup frame = ((Activity) target).findViewById(android.R.id.content);
            content = frame.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("Can't register " + target + ": not an Activity or a View");
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = parent == null ? -1 : parent.indexOfChild(content);
        if (parent != null) {
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(content, callbacks, onReloadListener);
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        }
        LoadService loadService = new LoadService(loadLayout);
        if (defaultCallback != null) {
            loadService.showCallback(defaultCallback);
        } else {
            loadService.showSuccess();
        }
        return loadService;
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /**
         * Makes this the set that getDefault() returns.
         */
        public void commit() {
            defaultLoadSir = new LoadSir(this);
        }
    }
}
