package app.config;

public abstract class FeatureFlags {
    /**
     * A mutable static with no initializer, so it reads false until something assigns it.
     */
    public static boolean ENABLE_NEW_BOTTOM_NAV;

    /**
     * Whether closing a site's push switch is remembered (PushHelper.setSwitchClosed); false until
     * something assigns it, like the flag above.
     */
    public static boolean pushAfterBannerClick;
}
