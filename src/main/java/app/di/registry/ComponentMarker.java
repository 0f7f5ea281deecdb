/*
 * Abstract marker whose Class object keys every provider in ProviderRegistry.
 */
package app.di.registry;

public abstract class ComponentMarker {
    public static final int KEY_ID = 0;
}
