package vb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import entity.OpenCountry

/**
 * The site codes open in the app.
 */
@Dao
interface CountryDao {
    @Query("SELECT * FROM openCountry")
    fun getAll(): List<OpenCountry>

    @Insert
    fun insert(vararg countries: OpenCountry)

    @Query("DELETE FROM openCountry")
    fun clear()
}
