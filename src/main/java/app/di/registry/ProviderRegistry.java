/*
 * Unwraps the provider from each wrapper in a set into a map keyed by the ComponentMarker class;
 * the no-argument constructor leaves the map empty.
 */
package app.di.registry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class ProviderRegistry {
    public final HashMap providers = new HashMap<>();

    /**
     * The map ends with at most one entry: each put overwrites the last, so the last wrapper
     * iterated wins.
     */
    public ProviderRegistry(Set set) {
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ProviderWrapper providerWrapper = (ProviderWrapper) it.next();
            // Every provider is registered under the same marker class key.
            this.providers.put(ComponentMarker.class, providerWrapper.provider);
        }
    }

    public ProviderRegistry() {}
}
