package logging

import android.util.Log

/**
 * Loggers by tag; a logger writes each message to the Android log at the priority given
 * (Log.VERBOSE .. Log.ASSERT).
 */
object LogFactory {

    class Logger(private val tag: String) {
        fun log(priority: Int, message: String) {
            Log.println(priority, tag, message)
        }
    }

    @JvmStatic
    fun tag(tag: String): Logger = Logger(tag)

    @JvmStatic
    fun getLogger(tag: String): Logger = Logger(tag)
}
