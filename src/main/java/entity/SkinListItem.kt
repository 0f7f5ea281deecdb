package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A chat smiley (table smileyEntity): its code (column key), its alias text (value), the picture
 * URL, the downloaded picture as Base64 once cached (bitmapB64), and its description text.
 */
@Entity(tableName = "smileyEntity")
data class SkinListItem(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val code: String,
    @ColumnInfo(name = "value")
    val alias: String,
    @ColumnInfo(name = "url")
    val url: String,
    @ColumnInfo(name = "bitmapB64")
    var image: String?,
    @ColumnInfo(name = "description")
    val text: String?
)
