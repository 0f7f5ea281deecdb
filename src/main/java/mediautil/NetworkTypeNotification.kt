package mediautil

import androidx.media3.common.util.NetworkTypeObserver
import java.lang.ref.WeakReference

/**
 * A pending "network type changed" call: the observer that saw it and the listener to tell.
 */
interface NetworkTypeNotification {
    val listenerRef: WeakReference<*>
    val observer: NetworkTypeObserver
}
