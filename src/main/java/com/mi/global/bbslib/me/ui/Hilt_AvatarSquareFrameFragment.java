/*
 * Base fragment that hooks AvatarSquareFrameFragment into Hilt. On attach it creates a
 * FragmentContextWrapper around the host context, then injects the concrete fragment through
 * AvatarSquareFrameInjector, guarded so it runs at most once. The same wrapper is returned by
 * getContext, and a new wrapper backs the cloned layout inflater. The component comes from a
 * FragmentComponentManager built on first use, and all of this per-instance state depends on an
 * attach happening before injection or context lookups.
 */
package com.mi.global.bbslib.me.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AvatarSquareFrameFragment extends CommonBaseFragment implements GeneratedComponentManager {
	/**
	 * Created once and kept for the fragment's life, so a retained fragment attached to another
	 * activity fails the check in onAttach(Activity).
	 */
	public ViewComponentManager.FragmentContextWrapper contextWrapper;
	/**
	 * When true, getContext returns the wrapper even after super.getContext() has become null.
	 */
	public boolean hasBaseContext;
	public volatile FragmentComponentManager componentManager;
	public final Object componentManagerLock = new Object();

	public boolean injected = false;

	public final void ensureContextWrapper() {
		// Both fields are set together only on the first call, so later calls change nothing.
		if (this.contextWrapper == null) {
			this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
			this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory stays as the fallback inside Hilt's fragment factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	// Double-checked locking so the component manager is created only once
	@Override
	public final Object generatedComponent() {
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// A detached fragment gets null here unless hasBaseContext is true.
		if (super.getContext() == null && !this.hasBaseContext) {
			return null;
		}
		this.ensureContextWrapper();
		return this.contextWrapper;
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
		// Views inflated for this fragment get a Hilt context wrapper, so they can reach its
		// component.
		return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final void onAttach(Context context){
		super.onAttach(context);
		this.ensureContextWrapper();
		// onAttach(Context) calls the deprecated onAttach(Activity) when a host activity exists,
		// so this flag stops the second overload from injecting again.
		if (!injected) {
			injected = true;
			((AvatarSquareFrameInjector) this.generatedComponent()).injectAvatarSquareFrameFragment((AvatarSquareFrameFragment) this);
		}
	}

	@Override
	@SuppressWarnings("deprecation")
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		// Passes on the first attach, when the wrapper is null; otherwise the wrapper's activity
		// must be the one passed in, or checkState throws.
		Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		this.ensureContextWrapper();
		if (!injected) {
			injected = true;
			((AvatarSquareFrameInjector) this.generatedComponent()).injectAvatarSquareFrameFragment((AvatarSquareFrameFragment) this);
		}
	}
}
