package com.mi.global.bbs

import com.mi.global.bbslib.commonbiz.db.AppDatabase
import javax.inject.Inject

/**
 * The app's Application, the one the Hilt component code (BBSApplication_HiltComponents,
 * DaggerBBSApplication_HiltComponents_SingletonC) is built for; its start-up work is
 * CommonBaseApplication's.
 */
class BBSApplication : Hilt_BBSApplication() {
    override fun getDatabase(): AppDatabase {
        return db
    }

    @Inject
    lateinit var db: AppDatabase
}
