package widget;

import android.view.accessibility.AccessibilityManager;

import java.util.LinkedHashMap;

/**
 * Shared static state. The registry maps keys to groups of banner holders, and insertion order
 * sets the order the listener visits them.
 */
public abstract class BannerRegistry {
    public static AccessibilityManager accessibilityManager;
    public static final AutoPlayAccessibilityListener accessibilityListener = new AutoPlayAccessibilityListener();
    public static final LinkedHashMap bannerRegistry = new LinkedHashMap();
}
