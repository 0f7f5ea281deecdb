/*
 * Reacts to edits in several unrelated text fields, with kind choosing the behavior and target and
 * payload cast to the objects that kind expects. Kind 0 refreshes a signature character counter as
 * text changes, kind 1 enables a button only once its inputs are filled, and kind 2 copies the
 * text into the publish view model and refreshes its counters. Any other kind, through the else
 * branch of onTextChanged, resets a search when the typed text differs from the search bar's.
 */
package com.mi.global.bbslib.me.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import app.binding.PostDetailBinding
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonSearchBar
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.event.InputItem
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import app.databinding.EditSignatureBinding
import kotlin.jvm.internal.Ref

/**
 * Kind must match the types passed, since a wrong target or payload fails with ClassCastException
 * at the first callback that casts it.
 */
class EditTextWatcher(val kind: Int, val target: Any?, val payload: Any?) : TextWatcher {
    private fun onEditableAfter(editable: Editable) {}
    private fun onEditableBefore(editable: Editable) {}
    private fun onSearchStageOne(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onSearchStageTwo(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onSearchStageThree(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onSearchStageFour(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onSearchStageFive(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    private fun onSearchStageSix(start: Int, before: Int, count: Int, sequence: CharSequence) {}
    override fun afterTextChanged(s: Editable?) {
        when(kind) {
            0 -> {}
            1 -> {
                // The button is enabled only when every visible input has text
                (target as Iterable<InputItem>).forEach { item ->
                    if (item.view.visibility == View.VISIBLE) {
                        // Each item's field is the view's second child, and a null or empty text
                        // counts as empty, so whitespace alone counts as filled.
                        if (((item.view.getChildAt(1) as CommonEditText).text ?: "").toString()
                                .isEmpty()
                        ) {
                            (payload as Button).isEnabled = false
                            // Returning here leaves the button disabled, while an empty list or
                            // one with no visible items lets the loop finish and enables it.
                            return
                        }
                    }
                }
                (payload as Button).isEnabled = true
            }
            // The view model gets the trimmed text, but the counters use the untrimmed length: for
            // "  hi " content becomes "hi" while the counters show 5. A null publishParam stays
            // null.
            2 -> {
                (target as PublishActivity).viewModel.publishParam.value =
                    target.viewModel.publishParam.value?.copy(
                        content = s?.trim()?.toString() ?: ""
                    )
                (payload as PostDetailBinding).titleText.text =
                    (target as PublishActivity).getString(
                        StringResourceIds.str_des_character_count_initial,
                        (s?.length ?: null).toString(),
                        "30,000"
                    )
                (payload as PostDetailBinding).titleText.contentDescription =
                    (target as PublishActivity).getString(
                        StringResourceIds.str_des_character_count,
                        s?.length ?: 0,
                        30000
                    )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when(kind) {
            0 -> {}
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {

            }
            6 -> {

            }
            7 -> {

            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when(kind) {
            0 -> {
                // A null sequence counts as 0. With 120 characters the counter reads "120/100" and
                // setTextCountColor gets false, and showSuccessMsg runs on every change.
                val length = sequence?.length ?: 0
                (target as EditSignatureBinding).countText.text = String.format(
                    "%s/100",
                    length
                )
                (payload as EditSignatureActivity).setTextCountColor(length <= 100)
                (payload as EditSignatureActivity).showSuccessMsg()
            }
            1 -> {

            }
            2 -> {

            }
            else -> {
                val keyword = (target as CommonSearchBar).searchEditText.input.text.toString()
                // The search resets only when the callback's sequence is non-null and not equal to
                // the text read back from the search bar's input.
                if (null != sequence && sequence != keyword) {
                    (payload as SearchActivity).resetSearchState()
                }
            }
        }
    }
}
