/*
 * Builds a new object on each invoke, chosen by index. 0 needs no database, 1 and 2 pick their
 * classes, and any other index yields DatabaseDao_Impl.
 */
package app.db

import app.dao.CacheStoreImpl
import app.dao.DatabaseDao_Impl
import vb.SmileyDao_Impl
import app.dao.StandaloneDao_Impl
import com.mi.global.bbslib.commonbiz.db.AppDatabase_Impl

class ProviderFactory(
    val database: AppDatabase_Impl,
    val index: Int
) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        0 -> StandaloneDao_Impl()
        1 -> CacheStoreImpl(database)
        2 -> SmileyDao_Impl(database)
        else -> DatabaseDao_Impl(database)
    }
}
