package vb

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.LinkPreview

/**
 * Link previews (title and icon) cached by URL.
 */
@Dao
interface LinkDocDao {
    @Query("SELECT * FROM LinkDocEntity WHERE url = :url")
    fun query(url: String): LinkPreview?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(preview: LinkPreview)
}
