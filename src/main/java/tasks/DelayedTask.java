package tasks;

import scroll.TabScrollSync;

/**
 * Posted after a tab-click scroll: lets the list's scrolling move the tab selection again.
 */
public final class DelayedTask implements Runnable {
    @Override
    public void run() {
        TabScrollSync.enabled = true;
    }
}
