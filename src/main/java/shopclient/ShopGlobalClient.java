package shopclient;

import android.content.Context;

import analytics2.GaTracker;

/**
 * Entry point of the shop SDK: keeps the application context and the ShopConfig that the host
 * hands to init. Callers check initialized before reading the config.
 */
public final class ShopGlobalClient {
    public static boolean initialized;
    public static boolean isInitialized;
    public static boolean isInit;
    public static Context mContext;
    public static ShopConfig mConfig;
    public static ShopConfig config;

    private ShopGlobalClient() {
    }

    public static void init(Context context, ShopConfig shopConfig) {
        mContext = context;
        mConfig = shopConfig;
        config = shopConfig;
        initialized = true;
        isInitialized = true;
        isInit = true;
    }

    public static ShopConfig getConfig() {
        return mConfig;
    }

    public static ShopConfig getInstance() {
        return mConfig;
    }

    public static GaTracker getGaTracker() {
        return mConfig.gaTracker;
    }
}
