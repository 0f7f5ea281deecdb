/*
 * Base activity that hooks ChattingActivity into Hilt. A constructor listener injects the concrete
 * activity through ChattingActivityInjector once its context is available, with a flag that limits
 * it to at most once. One lazily built ActivityComponentManager supplies the component and the
 * SavedStateHandleHolder. onCreate fetches that holder only under a Hilt application, and
 * onDestroy clears it.
 */
package com.mi.global.bbslib.me.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChattingActivity extends CommonBaseActivity implements GeneratedComponentManager {
	/**
	 * Volatile so threads reading the manager outside the lock see a completely constructed
	 * instance.
	 */
	public volatile ActivityComponentManager componentManager;
	public final Object componentManagerLock = new Object();

	/**
	 * Set before the injector call, so injection runs at most once per instance.
	 */
	public boolean injected = false;

	public GeneratedComponentManager componentManager() {
		return this.ensureComponentManager();
	}

	@Override
	public final java.lang.Object generatedComponent() {
		return ensureComponentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory keeps the superclass factory as its fallback.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	// Double-checked locking so the component manager is created only once
	public final ActivityComponentManager ensureComponentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentManagerLock) {
				if (this.componentManager == null){
					this.componentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The holder is set only when onCreate ran under a Hilt application, so the null check
		// covers the other case.
		if(extrasHolder != null){
			this.extrasHolder.clear();
		}
	}

	public SavedStateHandleHolder extrasHolder;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if(this.getApplication() instanceof GeneratedComponentManager){
			this.extrasHolder = ensureComponentManager().getSavedStateHandleHolder();
			if(extrasHolder.isInvalid()){
				this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	public Hilt_ChattingActivity() {
		super();
		addOnContextAvailableListener(context -> { if (!injected) { injected = true; ((ChattingActivityInjector) generatedComponent()).injectChattingActivity((ChattingActivity) this); } });
	}
}
