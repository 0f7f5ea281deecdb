package callback

import android.graphics.BitmapFactory
import com.mi.global.bbslib.commonbiz.utils.SmileyManager
import dao.SmileyDatabase
import entity.SkinListItem
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Receives one smiley image: the picture is kept in the smiley's row as Base64 PNG, so the smiley
 * shows without a download next time. A failed download leaves the row without an image.
 */
class SmileyCallback(
    private val smileyManager: SmileyManager,
    private val item: SkinListItem,
    private val smileyDao: SmileyDatabase?
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            val body = it.body ?: return
            if (!it.isSuccessful) return
            val image = SmileyManager.encodeBitmap(smileyManager, BitmapFactory.decodeStream(body.byteStream()))
            if (image != null) {
                item.image = image
                smileyDao?.insert(item)
            }
        }
    }
}
