/*
 * Stores SkinListItem rows in smileyEntity through Room's performBlocking, with reads on read-only
 * connections and inserts inside a transaction. Both reads share read, which maps one row to an
 * item, and the insert adapter binds the same five columns, so a change to the entity's fields has
 * to be made in both places.
 */
package vb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import entity.SkinListItem

/**
 * Room's implementation of SmileyDao, written in the form Room generates.
 */
class SmileyDao_Impl(private val __db: RoomDatabase) : SmileyDao {

    internal val __insertAdapterOfSkinListItem: EntityInsertAdapter<SkinListItem> =
        object : EntityInsertAdapter<SkinListItem>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `smileyEntity` (`key`,`value`,`url`,`bitmapB64`,`description`) VALUES (?,?,?,?,?)"

            // code goes to key and alias to value; the two nullable fields, image and text, are
            // bound as NULL when absent, since bindText takes no null.
            override fun bind(statement: SQLiteStatement, entity: SkinListItem) {
                statement.bindText(1, entity.code)
                statement.bindText(2, entity.alias)
                statement.bindText(3, entity.url)
                val image = entity.image
                if (image == null) statement.bindNull(4) else statement.bindText(4, image)
                val text = entity.text
                if (text == null) statement.bindNull(5) else statement.bindText(5, text)
            }
        }

    override fun getAll(): List<SkinListItem> {
        val sql = "SELECT * FROM smileyEntity"
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                val result = mutableListOf<SkinListItem>()
                // Each row goes through read, which looks up all five column indexes again for
                // every row.
                while (statement.step()) {
                    result.add(read(statement))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override fun getByKey(key: String): SkinListItem? {
        val sql = "SELECT * FROM smileyEntity WHERE `key` = ?"
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                statement.bindText(1, key)
                // A missing key gives null, and if several rows match, only the first is returned.
                if (statement.step()) read(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    override fun insert(vararg items: SkinListItem) {
        performBlocking(__db, false, true) { connection ->
            __insertAdapterOfSkinListItem.insert(connection, items)
        }
    }

    /**
     * Callers use it only after step has returned true, while the statement sits on a row. The
     * arguments follow SkinListItem's constructor order, and bitmapB64 and description are checked
     * with isNull so that a NULL column becomes null; a row saved with no image reads back with
     * image null.
     */
    private fun read(statement: SQLiteStatement): SkinListItem {
        val keyIndex = getColumnIndexOrThrow(statement, "key")
        val valueIndex = getColumnIndexOrThrow(statement, "value")
        val urlIndex = getColumnIndexOrThrow(statement, "url")
        val bitmapIndex = getColumnIndexOrThrow(statement, "bitmapB64")
        val descriptionIndex = getColumnIndexOrThrow(statement, "description")
        return SkinListItem(
            statement.getText(keyIndex),
            statement.getText(valueIndex),
            statement.getText(urlIndex),
            if (statement.isNull(bitmapIndex)) null else statement.getText(bitmapIndex),
            if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
        )
    }
}
