package app.config;

public abstract class FeatureFlags {
    /**
     * A mutable static with no initializer, so it reads false until something assigns it.
     */
    public static boolean ENABLE_NEW_BOTTOM_NAV;
}
