/*
 * Gives the PushDialogB dialog Hilt field injection and a context wrapper tied to its component,
 * held in fields separate from those of its superclasses. Attaching through either onAttach
 * overload creates the wrapper from the host context, then injects once via the inherited
 * generatedComponent(), cast to PushDialogBInjector. getContext() returns that wrapper, and
 * onGetLayoutInflater() clones the parent inflater around a new wrapper so inflated views resolve
 * against the component. The Activity overload first verifies that any existing wrapper belongs to
 * the same activity.
 */
package com.mi.global.bbslib.commonbiz.notify.strategy.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_PushDialogB extends PushDialogFragment {
    /**
     * Assigned only while null, so once initializeComponentContext() builds it, it is never
     * replaced.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext3;
    public boolean disableGetContextFix3;
    public boolean injected3 = false;

    @Override
    public final Context getContext() {
        // Once the base context is gone, null is returned unless the fix was found disabled when
        // the wrapper was built; then the old wrapper is still handed out.
        if (super.getContext() == null && !disableGetContextFix3) {
            return null;
        }
        initializeComponentContext();
        return componentContext3;
    
}

    @Override
    public final void inject() {
        // The flag is raised before the injector runs, so a second onAttach overload in the same
        // attach skips injection.
        if (!this.injected3) {
            this.injected3 = true;
            ((PushDialogBInjector) generatedComponent()).injectPushDialogB((PushDialogB) this);
        }
    
}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    
}

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater argument rather than componentContext3, so each cloned inflater gets
        // its own wrapper.
        return superInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(superInflater, this));
    
}

    public final void initializeComponentContext() {
        if (this.componentContext3 == null) {
            this.componentContext3 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read only here, once, at the moment the wrapper is made.
            this.disableGetContextFix3 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    
}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext3;
        // checkState throws IllegalStateException when the fragment already holds a wrapper from
        // an earlier activity and is attached to another one.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(
                viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

}
