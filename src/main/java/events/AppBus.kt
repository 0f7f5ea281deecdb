package events

import org.greenrobot.eventbus.EventBus

/**
 * App-wide signals sent over the default EventBus.
 */
object AppBus {

    /** Posted when the main page must be rebuilt, e.g. after the locale changed. */
    class MainPageReloadEvent

    fun forceReloadMainPage() {
        EventBus.getDefault().post(MainPageReloadEvent())
    }
}
