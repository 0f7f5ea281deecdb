/*
 * Caches link previews in LinkDocEntity through Room's performBlocking: query reads on a read-only
 * connection, and save writes inside a transaction through one shared insert adapter. The
 * adapter's three placeholders take url, title and icon in that order, the same columns that query
 * reads back by name into LinkPreview.
 */
package vb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import entity.LinkPreview

/**
 * Room's implementation of LinkDocDao, written in the form Room generates.
 */
class LinkDocDao_Impl(private val __db: RoomDatabase) : LinkDocDao {

    internal val __insertAdapterOfLinkPreview: EntityInsertAdapter<LinkPreview> =
        object : EntityInsertAdapter<LinkPreview>() {
            // With OR REPLACE, a row that clashes on a unique key is deleted and the new one
            // inserted, so save overwrites instead of throwing.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `LinkDocEntity` (`url`,`title`,`icon`) VALUES (?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: LinkPreview) {
                statement.bindText(1, entity.url)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.icon)
            }
        }

    override fun query(url: String): LinkPreview? {
        val sql = "SELECT * FROM LinkDocEntity WHERE url = ?"
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, url)
                // Column indexes are found by name after the first step; a missing column throws,
                // and no row returns null.
                if (statement.step()) {
                    LinkPreview(
                        statement.getText(getColumnIndexOrThrow(statement, "url")),
                        statement.getText(getColumnIndexOrThrow(statement, "title")),
                        statement.getText(getColumnIndexOrThrow(statement, "icon"))
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }

    override fun save(preview: LinkPreview) {
        performBlocking(__db, false, true) { connection ->
            __insertAdapterOfLinkPreview.insert(connection, preview)
        }
    }
}
