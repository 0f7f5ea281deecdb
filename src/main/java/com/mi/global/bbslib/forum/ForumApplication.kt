package com.mi.global.bbslib.forum

import com.mi.global.bbslib.commonbiz.db.AppDatabase

/**
 * The forum module's Application when the module runs as an app (its Hilt base builds the module's
 * component, which injects db), like the discover, headlines and me modules' ones.
 */
class ForumApplication : Hilt_ForumApplication() {

    lateinit var db: AppDatabase

    override fun getDatabase(): AppDatabase {
        return db
    }
}
