package app.start

import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.CommonBaseApplication

/**
 * The app's base class with nothing started (BBSApplication is not built yet): it is the running
 * instance from its construction on, since Robolectric creates the manifest's receivers (which read
 * it) before it attaches the application, and its onCreate is the plain Application's. Tests set up
 * what the code under test uses.
 */
class TestApplication : CommonBaseApplication() {
    init {
        instance = this
        // An earlier test's app start (BBSApplication) may have left Crashlytics' crash handler, which
        // ends the JVM on any uncaught exception, e.g. that test's request reaching ApiInterceptor once
        // its sandbox's package is gone: such a thread now just ends.
        Thread.setDefaultUncaughtExceptionHandler(null)
    }

    override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()

    override fun onCreate() {}
}
