package com.mi.global.bbslib.commonbiz.db

import androidx.room.Room
import entity.SkinListItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The smiley cache rests on the app database: a fresh database gets its tables from the schema,
 * and a smiley stored again under its code replaces the row, so the downloaded image is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AppDatabaseTest {

    @Test
    fun smileyStoredAgainKeepsItsDownloadedImage() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        try {
            val dao = db.smileyDao()
            dao.insert(SkinListItem("[smiley]12[/smiley]", "smile", "https://img.example/12.png", null, "Smile"))
            assertNull(dao.getByKey("[smiley]12[/smiley]")?.image)

            dao.insert(SkinListItem("[smiley]12[/smiley]", "smile", "https://img.example/12.png", "iVBORw0KGgo=", "Smile"))

            assertEquals(1, dao.getAll().size)
            assertEquals("iVBORw0KGgo=", dao.getByKey("[smiley]12[/smiley]")?.image)
        } finally {
            db.close()
        }
    }
}
