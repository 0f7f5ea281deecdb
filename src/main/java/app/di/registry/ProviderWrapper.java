/*
 * Carries one Firebase Provider so that ProviderRegistry can unwrap it from a set.
 */
package app.di.registry;

import com.google.firebase.inject.Provider;

public final class ProviderWrapper {
    public final Provider provider;

    public ProviderWrapper(Provider provider) {
        this.provider = provider;
    }
}
