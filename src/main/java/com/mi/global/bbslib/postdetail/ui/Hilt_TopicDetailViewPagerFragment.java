/*
 * Wires the topic-detail pager fragment into dependency injection, and makes its context and
 * layout inflater carry the fragment's component. Whichever onAttach overload runs first wraps the
 * host context through ensureContextWrapper, then injects through TopicDetailPagerInjector once.
 * generatedComponent builds the fragment component manager lazily under a double-checked lock.
 * getContext returns the wrapper instead of the raw context, and onGetLayoutInflater clones the
 * inflater into a fresh wrapper so inflated views resolve the same component. The Activity
 * overload of onAttach also rejects reattaching to a different activity.
 */
package com.mi.global.bbslib.postdetail.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_TopicDetailViewPagerFragment extends CommonBaseFragment implements GeneratedComponentManager {
    /**
     * Volatile so that generatedComponent's unlocked null test sees a finished manager.
     */
    public volatile FragmentComponentManager componentManagerCache;
    /**
     * Wrapper around the host context, built once by ensureContextWrapper and handed out by
     * getContext.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the library flag read in ensureContextWrapper; true lets getContext fall through to
     * the wrapper even when the base context is null.
     */
    public boolean contextReady;

    public final Object lock = new Object();
    /**
     * Both onAttach overloads may run for one attach, so this keeps injection to a single call.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        // Built only once, so a later attach reuses the first wrapper, which is why
        // onAttach(Activity) checks that the activity matches.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Outer test skips the lock once set; the inner test stops racing threads from each
        // building a manager.
        if (this.componentManagerCache == null) {
            synchronized (this.lock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // Detached with contextReady false gives null; with contextReady true the call goes on to
        // ensureContextWrapper and returns the wrapper.
        if (context == null && !this.contextReady) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Fragment-scoped injection-aware factory wrapping the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext yields a new inflater bound to a new wrapper, so views inflated here see
        // the fragment component and the original inflater is left as it was.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, because getContext returns it to injected code.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TopicDetailPagerInjector) generatedComponent()).injectTopicDetailViewPagerFragment((TopicDetailViewPagerFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach (no wrapper yet) or when the wrapper's activity is the same one;
        // otherwise it throws with the message below.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Same order as the Context overload: wrap first, then inject once.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TopicDetailPagerInjector) generatedComponent()).injectTopicDetailViewPagerFragment((TopicDetailViewPagerFragment) this);
        }
    }
}
