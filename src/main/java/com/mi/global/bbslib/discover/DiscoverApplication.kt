/*
 * Application whose getDatabase returns db, which must be assigned first, or lateinit access
 * throws.
 */
package com.mi.global.bbslib.discover

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase

class DiscoverApplication: Hilt_DiscoverApplication() {

    lateinit var db: AppDatabase

    override fun getDatabase(): AppDatabase {
        return db
    }
}
