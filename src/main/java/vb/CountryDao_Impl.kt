/*
 * Runs the three CountryDao calls against openCountry, each inside Room's performBlocking on the
 * given database: getAll reads on a read-only connection, while insert and clear write inside a
 * transaction. Every insert goes through one shared adapter that holds the INSERT text and binds
 * an OpenCountry's code and id to its two placeholders.
 */
package vb

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import entity.OpenCountry

/**
 * Room's implementation of CountryDao, written in the form Room generates.
 */
class CountryDao_Impl(private val __db: RoomDatabase) : CountryDao {

    private val __insertAdapterOfOpenCountry: EntityInsertAdapter<OpenCountry> =
        object : EntityInsertAdapter<OpenCountry>() {
            // OR ABORT matches @Insert's default conflict rule, so a row that breaks a constraint
            // makes the call throw. nullif turns an id of 0 into NULL, so id 0 is stored as NULL
            // while id 7 is stored as 7.
            override fun createQuery(): String =
                "INSERT OR ABORT INTO `openCountry` (`code`,`id`) VALUES (?,nullif(?, 0))"

            override fun bind(statement: SQLiteStatement, entity: OpenCountry) {
                statement.bindText(1, entity.code)
                statement.bindLong(2, entity.id)
            }
        }

    override fun getAll(): List<OpenCountry> {
        val sql = "SELECT * FROM openCountry"
        return performBlocking(__db, true, false) { connection ->
            val statement = connection.prepare(sql)
            try {
                // Column positions are looked up once, before the row loop, and a missing column
                // throws.
                val codeIndex = getColumnIndexOrThrow(statement, "code")
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val result = mutableListOf<OpenCountry>()
                while (statement.step()) {
                    result.add(OpenCountry(statement.getText(codeIndex), statement.getLong(idIndex)))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override fun insert(vararg countries: OpenCountry) {
        performBlocking(__db, false, true) { connection ->
            __insertAdapterOfOpenCountry.insert(connection, countries)
        }
    }

    override fun clear() {
        performBlocking(__db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM openCountry")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
