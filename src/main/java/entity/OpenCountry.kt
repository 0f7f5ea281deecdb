package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A site code that is open in the app (table openCountry).
 */
@Entity(tableName = "openCountry")
data class OpenCountry(
    val code: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0
)
