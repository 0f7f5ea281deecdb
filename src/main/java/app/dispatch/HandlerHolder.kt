package app.dispatch

import android.os.Handler

/** Owner of the handler that a delayed task was posted to, so the task can be taken off it again. */
interface HandlerHolder {
    val handler: Handler
}
