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
    }

    override fun getDatabase(): AppDatabase = throw UnsupportedOperationException()

    override fun onCreate() {}
}
