package widget;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import app.banner.BannerHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Shared static state. The registry maps keys to groups of banner holders, and insertion order
 * sets the order the listener visits them.
 */
public abstract class BannerRegistry {
    public static AccessibilityManager accessibilityManager;
    public static final AutoPlayAccessibilityListener accessibilityListener = new AutoPlayAccessibilityListener();
    public static final LinkedHashMap bannerRegistry = new LinkedHashMap();

    /**
     * Registers a banner of the page (context) for auto play switching; the first one starts
     * listening to the accessibility state.
     */
    public static void setAccessibilityStateChangeListener(Context context, BannerHolder holder) {
        if (accessibilityManager == null) {
            accessibilityManager = (AccessibilityManager) context.getApplicationContext()
                    .getSystemService(Context.ACCESSIBILITY_SERVICE);
            accessibilityManager.addAccessibilityStateChangeListener(accessibilityListener);
        }
        List holders = (List) bannerRegistry.get(context);
        if (holders == null) {
            holders = new ArrayList();
            bannerRegistry.put(context, holders);
        }
        holders.add(holder);
    }

    /**
     * Forgets the banners of a page that goes away; with none left, stops listening.
     */
    public static void release(Context context) {
        bannerRegistry.remove(context);
        if (bannerRegistry.isEmpty() && accessibilityManager != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(accessibilityListener);
            accessibilityManager = null;
        }
    }
}
