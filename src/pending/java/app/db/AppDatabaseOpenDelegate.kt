package app.db

import androidx.appcompat.app.q0_2
import androidx.room.v_2
import androidx.room.util.f_2
import androidx.room.util.i_2
import com.google.android.gms.internal.mlkit_code_scanner.v7
import com.google.android.gms.internal.mlkit_code_scanner.wa_2
import com.mi.global.bbslib.commonbiz.db.AppDatabase_Impl
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import z3.a_2
import androidx.room.util.TableInfo

/**
 * Room open delegate for schema version 4; the first hash is the one written into
 * room_master_table and must match it.
 */
class AppDatabaseOpenDelegate(
    val database: AppDatabase_Impl
) :
    v_2(
        4,
        "746faf6aeabb6cf3f5fa001b3f6c8902",
        "eafae42296bf6d6d904750db2ed52fb0") {

    /**
     * Creates every table on a fresh database, then records the identity hash under row id 42 so
     * later opens can check the schema.
     */
    override fun a(connection: a_2) {
        v7.a(connection,
            "CREATE TABLE IF NOT EXISTS `openCountry` (`code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        v7.a(connection,
            "CREATE TABLE IF NOT EXISTS `HtmlDocEntity` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`url`))")
        v7.a(connection,
            "CREATE TABLE IF NOT EXISTS `LinkDocEntity` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`url`))")
        v7.a(connection,
            "CREATE TABLE IF NOT EXISTS `smileyEntity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `url` TEXT NOT NULL, `bitmapB64` TEXT, `description` TEXT, PRIMARY KEY(`key`))")
        v7.a(connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        v7.a(connection,
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '746faf6aeabb6cf3f5fa001b3f6c8902')")
    }

    /**
     * Drops only the four entity tables; room_master_table is left in place.
     */
    override fun b(connection: a_2) {
        v7.a(connection, "DROP TABLE IF EXISTS `openCountry`")
        v7.a(connection, "DROP TABLE IF EXISTS `HtmlDocEntity`")
        v7.a(connection, "DROP TABLE IF EXISTS `LinkDocEntity`")
        v7.a(connection, "DROP TABLE IF EXISTS `smileyEntity`")
    }

    override fun c(connection: a_2) {
    }

    public override fun d(connection: a_2) {
        val database = this.database
        val tracker = database.d()
        val options = tracker.c
        val cursor = connection.B0("PRAGMA query_only")
        val queryOnly =
            try {
                cursor.v0()
                cursor.E()
            } catch (th: Throwable) {
                // Closes the cursor with the failure attached, then the original exception
                // propagates.
                try {
                    throw th
                } finally {
                    wa_2.a(cursor, th)
                }
            }
        wa_2.a(cursor, null)
        if (!queryOnly) {
            v7.a(connection, "PRAGMA temp_store = MEMORY")
            v7.a(connection, "PRAGMA recursive_triggers = 1")
            // The modification log is rebuilt on every open so no stale invalidation flags carry
            // over.
            v7.a(connection, "DROP TABLE IF EXISTS room_table_modification_log")
            // The same table is created as TEMP or as a normal table, depending on the option
            // flag.
            if (options.d) {
                v7.a(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            }
            else {
                // Same statement with the TEMP keyword removed.
                v7.a(
                    connection,
                    "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)".replace("TEMP", "")
                )
            }
            // Marks the tracker's state as initialized under its lock, so readers on other threads
            // see the flag.
            val state = options.h
            (state.b as ReentrantLock).withLock {
                state.a = true
            }
        }
        // Under the tracker lock, if a support database is set, it is handed the non-null value in
        // h; checkNotNull throws if h is null.
        synchronized(tracker.j) {
            val supportDb = tracker.i ?: return@synchronized
            supportDb.a(checkNotNull(tracker.h))
        }
    }

    override fun e(connection: a_2) {
    }

    /**
     * Gathers every trigger name first and closes the cursor, then drops only those with the
     * room_fts_content_sync_ prefix; dropping while iterating would mutate sqlite_master under the
     * open cursor.
     */
    override fun f(connection: a_2) {
        val triggers = bj.c<String>()
        val cursor = connection.B0("SELECT name FROM sqlite_master WHERE type = 'trigger'")
        try {
            while (cursor.v0()) {
                triggers.add(cursor.V(0))
            }
        } catch (th: Throwable) {
            try {
                throw th
            } finally {
                wa_2.a(cursor, th)
            }
        }
        wa_2.a(cursor, null)
        for (triggerName in triggers.build()) {
            // The prefix match is case-sensitive.
            if (triggerName.startsWith("room_fts_content_sync_", false)) {
                v7.a(connection, "DROP TRIGGER IF EXISTS $triggerName")
            }
        }
    }

    /**
     * Validates each table against the expected columns, returning at the first mismatch with both
     * descriptions in the message; success only when all four match.
     */
    override fun g(connection: a_2): q0_2 {
        val columnsOpenCountry =
            kotlin.collections.LinkedHashMap<String, f_2>()
        // A second argument of 1 sits beside every column; the first argument differs by column
        // and the last flags NOT NULL.
        columnsOpenCountry.put("code",
            f_2(
                0,
                1,
                "code",
                "TEXT",
                null,
                true))
        columnsOpenCountry.put("id",
            f_2(
                1,
                1,
                "id",
                "INTEGER",
                null,
                true))
        val fkeysOpenCountry = kotlin.collections.LinkedHashSet<Nothing>()
        val indicesOpenCountry = kotlin.collections.LinkedHashSet<Nothing>()
        val infoOpenCountry =
            i_2(
                "openCountry",
                columnsOpenCountry,
                fkeysOpenCountry,
                indicesOpenCountry)
        val existingOpenCountry = TableInfo.read(connection, "openCountry")
        if (!infoOpenCountry.equals(existingOpenCountry)) {
            return q0_2(
                false,
                "openCountry(com.mi.global.bbslib.commonbiz.db.entity.OpenCountry).\n Expected:\n" + infoOpenCountry + "\n Found:\n" + existingOpenCountry)
        }
        val columnsHtmlDocEntity =
            kotlin.collections.LinkedHashMap<String, f_2>()
        // url is the primary key, so it carries 1 in the first argument while title carries 0.
        columnsHtmlDocEntity.put("url",
            f_2(
                1,
                1,
                "url",
                "TEXT",
                null,
                true))
        columnsHtmlDocEntity.put("title",
            f_2(
                0,
                1,
                "title",
                "TEXT",
                null,
                true))
        val fkeysHtmlDocEntity = kotlin.collections.LinkedHashSet<Nothing>()
        val indicesHtmlDocEntity = kotlin.collections.LinkedHashSet<Nothing>()
        val infoHtmlDocEntity =
            i_2(
                "HtmlDocEntity",
                columnsHtmlDocEntity,
                fkeysHtmlDocEntity,
                indicesHtmlDocEntity)
        val existingHtmlDocEntity =
            TableInfo.read(connection, "HtmlDocEntity")
        if (!infoHtmlDocEntity.equals(existingHtmlDocEntity)) {
            return q0_2(
                false,
                "HtmlDocEntity(com.mi.global.bbslib.commonbiz.db.entity.HtmlDocEntity).\n Expected:\n" + infoHtmlDocEntity + "\n Found:\n" + existingHtmlDocEntity)
        }
        val columnsLinkDocEntity =
            kotlin.collections.LinkedHashMap<String, f_2>()
        columnsLinkDocEntity.put("url",
            f_2(
                1,
                1,
                "url",
                "TEXT",
                null,
                true))
        columnsLinkDocEntity.put("title",
            f_2(
                0,
                1,
                "title",
                "TEXT",
                null,
                true))
        columnsLinkDocEntity.put("icon",
            f_2(
                0,
                1,
                "icon",
                "TEXT",
                null,
                true))
        val fkeysLinkDocEntity = kotlin.collections.LinkedHashSet<Nothing>()
        val indicesLinkDocEntity = kotlin.collections.LinkedHashSet<Nothing>()
        val infoLinkDocEntity =
            i_2(
                "LinkDocEntity",
                columnsLinkDocEntity,
                fkeysLinkDocEntity,
                indicesLinkDocEntity)
        val existingLinkDocEntity =
            TableInfo.read(connection, "LinkDocEntity")
        if (!infoLinkDocEntity.equals(existingLinkDocEntity)) {
            return q0_2(
                false,
                "LinkDocEntity(com.mi.global.bbslib.commonbiz.db.entity.LinkDocEntity).\n Expected:\n" + infoLinkDocEntity + "\n Found:\n" + existingLinkDocEntity)
        }
        val columnsSmileyEntity =
            kotlin.collections.LinkedHashMap<String, f_2>()
        columnsSmileyEntity.put("key",
            f_2(1, 1, "key", "TEXT", null, true))
        columnsSmileyEntity.put("value",
            f_2(
                0,
                1,
                "value",
                "TEXT",
                null,
                true))
        columnsSmileyEntity.put("url",
            f_2(
                0,
                1,
                "url",
                "TEXT",
                null,
                true))
        // bitmapB64 and description are nullable, matching the create statement.
        columnsSmileyEntity.put("bitmapB64",
            f_2(
                0,
                1,
                "bitmapB64",
                "TEXT",
                null,
                false))
        columnsSmileyEntity.put("description",
            f_2(
                0,
                1,
                "description",
                "TEXT",
                null,
                false))
        val fkeysSmileyEntity = kotlin.collections.LinkedHashSet<Nothing>()
        val indicesSmileyEntity = kotlin.collections.LinkedHashSet<Nothing>()
        val infoSmileyEntity =
            i_2("smileyEntity", columnsSmileyEntity, fkeysSmileyEntity, indicesSmileyEntity)
        val existingSmileyEntity = TableInfo.read(connection, "smileyEntity")
        if (!infoSmileyEntity.equals(existingSmileyEntity)) {
            return q0_2(
                false,
                "smileyEntity(com.mi.global.bbslib.commonbiz.db.entity.SmileyEntity).\n Expected:\n" + infoSmileyEntity + "\n Found:\n" + existingSmileyEntity)
        }
        return q0_2(true, null)
    }
}
