/*
 * Reads and writes cached page titles in HtmlDocEntity through Room's performBlocking, with
 * lookups on a read-only connection and saves inside a transaction. CacheEntry's value field is
 * written to, and read back from, the title column.
 */
package vb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import entity.CacheEntry

/**
 * Room's implementation of HtmlDocDao, written in the form Room generates.
 */
class HtmlDocDao_Impl(private val __db: RoomDatabase) : HtmlDocDao {

    internal val __insertAdapterOfCacheEntry: EntityInsertAdapter<CacheEntry> =
        object : EntityInsertAdapter<CacheEntry>() {
            // OR REPLACE matches the DAO's REPLACE strategy: a row that clashes with the new one
            // on a unique key is removed before the new row goes in, so the save does not throw.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `HtmlDocEntity` (`url`,`title`) VALUES (?,?)"

            override fun bind(statement: SQLiteStatement, entity: CacheEntry) {
                statement.bindText(1, entity.url)
                statement.bindText(2, entity.value)
            }
        }

    override fun query(url: String): CacheEntry? {
        val sql = "SELECT * FROM HtmlDocEntity WHERE url = ?"
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, url)
                // Only the first matching row is read, and no row gives null.
                if (statement.step()) {
                    CacheEntry(
                        statement.getText(getColumnIndexOrThrow(statement, "url")),
                        statement.getText(getColumnIndexOrThrow(statement, "title"))
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    override fun save(entry: CacheEntry) {
        performBlocking(__db, false, true) { connection ->
            __insertAdapterOfCacheEntry.insert(connection, entry)
        }
    }
}
