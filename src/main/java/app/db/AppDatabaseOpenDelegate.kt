/*
 * Describes a four-table SQLite schema to Room's open process. It creates or drops the tables,
 * records the schema identity hash, ties invalidation tracking to each opened connection, and
 * checks that existing tables have the expected shape. Room calls createAllTables for a new file,
 * the migrate hooks around migrations, and onValidateSchema afterwards; a false result there names
 * the table that differs. The CREATE statements and the TableInfo expectations must describe the
 * same columns, or a newly created database would fail its own validation.
 */
package app.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.mi.global.bbslib.commonbiz.db.AppDatabase_Impl
import androidx.room.util.TableInfo

/**
 * The constructor passes schema version 4, the identity hash that createAllTables also writes into
 * room_master_table, and a second, legacy identity hash. Changing any entity means updating these
 * together with the SQL below.
 */
class AppDatabaseOpenDelegate(
    val database: AppDatabase_Impl
) :
    RoomOpenDelegate(
        4,
        "746faf6aeabb6cf3f5fa001b3f6c8902",
        "eafae42296bf6d6d904750db2ed52fb0") {

    override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS stops a rerun from failing on tables that already exist. AUTOINCREMENT on
        // openCountry.id means SQLite never reuses deleted ids, while the other tables are keyed
        // on a TEXT column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `openCountry` (`code` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HtmlDocEntity` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`url`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LinkDocEntity` (`url` TEXT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`url`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `smileyEntity` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `url` TEXT NOT NULL, `bitmapB64` TEXT, `description` TEXT, PRIMARY KEY(`key`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with id 42 that holds the same hash as the
        // constructor's first hash string; Room compares against it on later opens.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '746faf6aeabb6cf3f5fa001b3f6c8902')")
    }

    /**
     * Drops only the four entity tables; room_master_table stays and is overwritten by the INSERT
     * OR REPLACE in createAllTables.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `openCountry`")
        connection.execSQL("DROP TABLE IF EXISTS `HtmlDocEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LinkDocEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `smileyEntity`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Hands each newly opened connection to the database object's invalidation tracker setup,
        // so change tracking is bound to that connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text-search sync triggers through Room's helper before any migration
        // statements run.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the tables in a fixed order and returns at the first mismatch, so the report names
     * one table even when several differ. Success carries a null message.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val columnsOpenCountry =
            kotlin.collections.LinkedHashMap<String, TableInfo.Column>()
        // Column arguments are name, SQL type, not-null flag, 1-based position in the primary key
        // (0 when the column is not in it), default value and a source marker. Here id is key
        // position 1 and code is outside the key.
        columnsOpenCountry.put("code",
            TableInfo.Column("code", "TEXT", true, 0, null, 1))
        columnsOpenCountry.put("id",
            TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val fkeysOpenCountry = kotlin.collections.LinkedHashSet<TableInfo.ForeignKey>()
        val indicesOpenCountry = kotlin.collections.LinkedHashSet<TableInfo.Index>()
        val infoOpenCountry =
            TableInfo(
                "openCountry",
                columnsOpenCountry,
                fkeysOpenCountry,
                indicesOpenCountry)
        // TableInfo.read inspects the live table and equals compares the two descriptions; the
        // message embeds both, so a failing log shows the difference.
        val existingOpenCountry = TableInfo.read(connection, "openCountry")
        if (!infoOpenCountry.equals(existingOpenCountry)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "openCountry(com.mi.global.bbslib.commonbiz.db.entity.OpenCountry).\n Expected:\n" + infoOpenCountry + "\n Found:\n" + existingOpenCountry)
        }
        val columnsHtmlDocEntity =
            kotlin.collections.LinkedHashMap<String, TableInfo.Column>()
        columnsHtmlDocEntity.put("url",
            TableInfo.Column("url", "TEXT", true, 1, null, 1))
        columnsHtmlDocEntity.put("title",
            TableInfo.Column("title", "TEXT", true, 0, null, 1))
        val fkeysHtmlDocEntity = kotlin.collections.LinkedHashSet<TableInfo.ForeignKey>()
        val indicesHtmlDocEntity = kotlin.collections.LinkedHashSet<TableInfo.Index>()
        val infoHtmlDocEntity =
            TableInfo(
                "HtmlDocEntity",
                columnsHtmlDocEntity,
                fkeysHtmlDocEntity,
                indicesHtmlDocEntity)
        val existingHtmlDocEntity =
            TableInfo.read(connection, "HtmlDocEntity")
        if (!infoHtmlDocEntity.equals(existingHtmlDocEntity)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "HtmlDocEntity(com.mi.global.bbslib.commonbiz.db.entity.HtmlDocEntity).\n Expected:\n" + infoHtmlDocEntity + "\n Found:\n" + existingHtmlDocEntity)
        }
        val columnsLinkDocEntity =
            kotlin.collections.LinkedHashMap<String, TableInfo.Column>()
        columnsLinkDocEntity.put("url",
            TableInfo.Column("url", "TEXT", true, 1, null, 1))
        columnsLinkDocEntity.put("title",
            TableInfo.Column("title", "TEXT", true, 0, null, 1))
        columnsLinkDocEntity.put("icon",
            TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        val fkeysLinkDocEntity = kotlin.collections.LinkedHashSet<TableInfo.ForeignKey>()
        val indicesLinkDocEntity = kotlin.collections.LinkedHashSet<TableInfo.Index>()
        val infoLinkDocEntity =
            TableInfo(
                "LinkDocEntity",
                columnsLinkDocEntity,
                fkeysLinkDocEntity,
                indicesLinkDocEntity)
        val existingLinkDocEntity =
            TableInfo.read(connection, "LinkDocEntity")
        if (!infoLinkDocEntity.equals(existingLinkDocEntity)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "LinkDocEntity(com.mi.global.bbslib.commonbiz.db.entity.LinkDocEntity).\n Expected:\n" + infoLinkDocEntity + "\n Found:\n" + existingLinkDocEntity)
        }
        val columnsSmileyEntity =
            kotlin.collections.LinkedHashMap<String, TableInfo.Column>()
        columnsSmileyEntity.put("key",
            TableInfo.Column("key", "TEXT", true, 1, null, 1))
        columnsSmileyEntity.put("value",
            TableInfo.Column("value", "TEXT", true, 0, null, 1))
        columnsSmileyEntity.put("url",
            TableInfo.Column("url", "TEXT", true, 0, null, 1))
        // bitmapB64 and description pass false for not-null, which matches their nullable columns
        // in the CREATE statement.
        columnsSmileyEntity.put("bitmapB64",
            TableInfo.Column("bitmapB64", "TEXT", false, 0, null, 1))
        columnsSmileyEntity.put("description",
            TableInfo.Column("description", "TEXT", false, 0, null, 1))
        val fkeysSmileyEntity = kotlin.collections.LinkedHashSet<TableInfo.ForeignKey>()
        val indicesSmileyEntity = kotlin.collections.LinkedHashSet<TableInfo.Index>()
        val infoSmileyEntity =
            TableInfo("smileyEntity", columnsSmileyEntity, fkeysSmileyEntity, indicesSmileyEntity)
        val existingSmileyEntity = TableInfo.read(connection, "smileyEntity")
        if (!infoSmileyEntity.equals(existingSmileyEntity)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "smileyEntity(com.mi.global.bbslib.commonbiz.db.entity.SmileyEntity).\n Expected:\n" + infoSmileyEntity + "\n Found:\n" + existingSmileyEntity)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
