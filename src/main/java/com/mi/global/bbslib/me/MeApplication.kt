/*
 * Hands out the database set into the late-initialized db field; calling getDatabase before it is
 * assigned throws.
 */
package com.mi.global.bbslib.me

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase

class MeApplication : Hilt_MeApplication() {

    lateinit var db : AppDatabase

    override fun getDatabase(): AppDatabase {
        return db
    }
}
