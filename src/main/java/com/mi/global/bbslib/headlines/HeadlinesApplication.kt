/*
 * Supplies shared code's database through getDatabase; db must be assigned before that call, or
 * reading it throws.
 */
package com.mi.global.bbslib.headlines

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.db.AppDatabase

class HeadlinesApplication : Hilt_HeadlinesApplication() {
    override fun getDatabase(): AppDatabase {
        return db
    }
    lateinit var db: AppDatabase
}
