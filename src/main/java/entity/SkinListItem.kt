package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat smiley (table smileyEntity): its code key, display value, picture URL, the downloaded
 * picture as Base64 once cached, and its description.
 */
@Entity(tableName = "smileyEntity")
data class SkinListItem(
    @PrimaryKey
    val key: String,
    val value: String,
    val url: String,
    var bitmapB64: String?,
    val description: String?
)
