package scroll;

import android.os.Handler;
import android.os.Looper;

import tasks.DelayedTask;

/**
 * Links the daily-pick tabs and their list: while a tab click scrolls the list (enabled false),
 * the list's scrolling does not move the tab selection; resetTask turns the sync back on once the
 * scroll (delay ms) is over.
 */
public final class TabScrollSync {
    public static boolean enabled = true;

    /** The time one tab-click scroll takes (BannerSmoothScroller's fixed scroll time). */
    public static long delay = 120L;

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static final DelayedTask resetTask = new DelayedTask();

    private TabScrollSync() {
    }
}
