/*
 * Handles the response to an instrument-data upload: when the response has no error and its JSON
 * has success set to true, it deletes the file of each uploaded item. A JSONException, such as one
 * thrown when the success key is missing or not a boolean, is swallowed, so the files are kept.
 */
package instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

/**
 * 上传成功后删除已上传数据文件的回调
 *
 */
class InstrumentUploadCallback(
  val instruments: List<InstrumentData>,
  val mode: Int
) : GraphRequest.Callback {

  override fun onCompleted(response: GraphResponse) {
    when (mode) {
      0 -> {
        // In mode 0 the work is skipped while CrashShieldHandler marks ANRHandler as crashing, and
        // other throwables are passed to it.
        if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
          return
        }
        try {
          if (response.error == null) {
            val jsonObject = response.jsonObject
            val successObj = jsonObject?.getBoolean("success")
            if (successObj == true) {
              // map is called only for its side effect; its result is discarded.
              instruments.map {
                InstrumentUtility.deleteFile(it.filename)
              }
            }
          }
        } catch (e: JSONException) {
        } catch (e: Throwable) {
          CrashShieldHandler.handleThrowable(e, ANRHandler::class.java)
        }
      }
      else -> try {
        if (response.error == null) {
          val jsonObject = response.jsonObject
          val successObj = jsonObject?.getBoolean("success")
          if (successObj == true) {
            instruments.map {
              InstrumentUtility.deleteFile(it.filename)
            }
          }
        }
      } catch (e: JSONException) {
      }
    }

  }
}
