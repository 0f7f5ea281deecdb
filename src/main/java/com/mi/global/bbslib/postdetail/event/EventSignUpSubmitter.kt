/*
 * Validates each sign-up input in list order and then hands the answers and the remark to the
 * event view model for submission. The first failing check shows a toast and returns, so a single
 * bad field means nothing is sent. Each valid answer becomes a one-key JSON object mapping the
 * field name to its text, and these objects are appended to an array in input order.
 */
package com.mi.global.bbslib.postdetail.event

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.vm.SubmitRegistrationCoroutine
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/** Validates the sign-up inputs and submits them together with the remark. */
class EventSignUpSubmitter internal constructor(
    private val inputItems: MutableList<InputItem>,
    private val activity: EventSignUpActivity,
    private val commentInput: EditText
) : suspend (CoroutineScope, View?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, view: View?) {
        val jsonArray = JSONArray()
        for (item in inputItems) {
            val hintInfoView = item.view
            // Assumes each item view is a ViewGroup whose child at index 1 is a CommonEditText;
            // any other layout makes these casts throw.
            val editText = (hintInfoView as ViewGroup).getChildAt(1) as CommonEditText
            val text = editText.text.toString()
            val type = item.type
            val name = item.name
            // Only "mail" and "phone" types are checked. Any other type is accepted as typed, even
            // when empty.
            if ("mail".contentEquals(type)) {
                if (!CommonUtils.isValidEmail(text)) {
                    activity.miToast(
                        activity.getString(StringResourceIds.str_email_incorrect)
                    )
                    return
                }
            } else if ("phone".contentEquals(type)) {
                // Phone text must be 3 to 20 characters long. For example, "12" fails, "12345"
                // passes and a 21-character string fails.
                if (TextUtils.isEmpty(text) || text == null || text.length < 3 || text.length >= 21) {
                    activity.miToast(
                        activity.getString(StringResourceIds.str_event_signup_inputformat_error, name)
                    )
                    return
                }
            }
            // Reached only by inputs that passed their check, so the array holds exactly the
            // validated answers.
            val jsonObject = JSONObject()
            jsonObject.put(name, text)
            jsonArray.put(jsonObject)
        }
        val eventViewModel = activity.eventViewModel
        // The remark is read from commentInput only after every input has passed, and is sent with
        // the event id and the answer array.
        eventViewModel.launchWithLoading(
            SubmitRegistrationCoroutine(
                eventViewModel,
                activity.aid, commentInput.text.toString(), jsonArray, null
            )
        )
    }
}
