/*
 * Runs one of two jobs chosen by type, with inputs passed as untyped constructor fields that each
 * branch casts to the types it needs. Type 0 fetches a JSON document from a URL, stores the string
 * under the key label in a shared reference and signals a condition so a thread waiting on the
 * lock can go on. Any other type builds a row's accessibility description from label, the author's
 * user name, a tip text and a time.
 */
package tasks

import android.util.Log
import android.widget.TextView
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.facebook.internal.security.OidcSecurityUtil
import com.mi.global.bbslib.commonbiz.model.PrivateMessagesModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DispatchTask(val source: Any, val data: Any, val label: String, val companion: Any, val target: Any, val type: Int) : Runnable {
    override fun run() {
        when(type){
            0->{
                // Downloads the key document, stores the entry for the key id and wakes the waiting thread
                val url = source as URL
                val stringsResponse = data as Ref.ObjectRef<String>
                val lock = companion as ReentrantLock
                val condition = target as Condition
                with(url.openConnection() as HttpURLConnection) {
                    try {
                        val text = inputStream.bufferedReader().readText()
                        inputStream.close()
                        stringsResponse.element = JSONObject(text).optString(label)
                    } catch (e: Exception) {
                        Log.d(OidcSecurityUtil.javaClass.name, e.message ?: "Error getting public key")
                    } finally {
                        disconnect()
                        // Runs in finally, so the waiting thread is woken even when reading or
                        // parsing fails; the reference then keeps its earlier value.
                        lock.withLock { condition.signal() }
                    }
                }
            }
            else->{
                // Builds the accessibility description of a private message row
                val tipTextView = source as TextView
                val conversationModel = data as PrivateMessagesModel.Data.Conversation
                val timeTextView = companion as TextView
                val helper = target as BaseViewHolder
                // Prefers the tip view's own description and falls back to the message text when
                // it is null; the result joins label, name, tip and time with single spaces.
                val tipContent = tipTextView.contentDescription ?: conversationModel.msg.msg
                val userName = conversationModel.author.user_name
                val time = timeTextView.text.toString()
                val contentDescription = "$label $userName $tipContent $time"
                helper.itemView.contentDescription = contentDescription
            }
        }
    }
}
