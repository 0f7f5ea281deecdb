/*
 * Acts as one TextWatcher whose kind decides what an edit does to the target object.
 * afterTextChanged handles kinds 0, 1, 7 and 11 by writing the text into a model, view model or
 * activity. onTextChanged handles kinds 5, 6, 8, 9, 10, 12 and 13, which clear errors, enable
 * buttons or run a delayed topic search. beforeTextChanged does nothing. The target is cast for
 * each kind, so a target of the wrong type throws ClassCastException, and a given kind may act in
 * one callback while returning at once in the other.
 */
package forum.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import app.binding.ProposalEditBinding
import app.databinding.ActivityWelcomeBinding
import app.databinding.IntroductionBinding
import app.databinding.VerificationPageBinding
import com.google.android.material.textfield.TextInputLayout
import com.mi.global.bbslib.commonbiz.model.ForumEditJoinXfcItemWrapper
import com.mi.global.bbslib.commonbiz.model.VoteOptionItem
import com.mi.global.bbslib.commonui.CommonCenterDialog
import com.mi.global.bbslib.commonui.CommonSearchEditText
import com.mi.global.bbslib.me.ui.EditEmailActivity
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.postdetail.ui.PublishActivity
import com.mi.global.bbslib.postdetail.ui.SearchTopicActivity
import com.mi.global.bbslib.postdetail.ui.PostDetailRunnable

// kind selects which target the watcher updates
class NicknameTextWatcher(
    val target: Any?,
    val kind: Int
) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        when (kind) {
            0 -> {
                // A null Editable stores null as the content, and a null target is skipped by the
                // safe call.
                val content = text?.toString()
                (target as ForumEditJoinXfcItemWrapper.EditItem?)?.content = content
            }

            1 -> {
                (target as PublishActivity).viewModel.setFormUrl(text?.toString() ?: "")
            }

            2, 3 -> {
            }

            4 -> {
                // TextInputLayout's own watcher (label, counter and placeholder); the layout
                // registers it itself, and no caller here builds this kind.
                target as TextInputLayout
            }

            5, 6 ->
                return

            7 -> {
                (target as EditNickNameActivity).apply {
                    showSuccessMsg()
                    changeNameStatus(text?.toString() ?: "")
                }
            }

            8, 9, 10 ->
                return

            11 -> {
                (target as VoteOptionItem).option_content = text.toString()
            }

            else ->
                return
        }
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0, 1 -> return
            2 -> {
                // SearchView's own query watcher; the view registers it itself, and no caller here
                // builds this kind.
                target as SearchView
            }

            // text!! throws if the text is null.
            3 -> {
                // The material SearchView shows its clear button by itself; no caller here builds
                // this kind.
                target as com.google.android.material.search.SearchView
            }

            4 ->
                return

            5 -> {
                (target as CommonCenterDialog).hideError()
            }

            6 -> {
                (target as EditEmailActivity).apply {
                    hideEmailError()
                    updateEmailCount(text?.length ?: 0)
                    updateSubmitState()
                }
            }

            7 ->
                return

            8 -> {
                (target as IntroductionBinding).submitBtn.isEnabled = !TextUtils.isEmpty(text) && text!!.length >= 5
            }

            9 -> {
                (target as ActivityWelcomeBinding).submitButton.isEnabled = !TextUtils.isEmpty(text) && text!!.length >= 6
            }

            10 -> {
                (target as VerificationPageBinding).run {
                    val respEmailCode = codeView.result
                    // Activated only when codeView.result has exactly 6 characters and the trimmed
                    // text has exactly 8. Null text gives a null length, so the label is not
                    // activated.
                    label.isActivated = respEmailCode.length == 6 && text?.trim()?.length == 8
                }
            }

            11 ->
                return

            12 -> {
                (target as ProposalEditBinding).run {
                    // Reads contentEditText rather than text. Whitespace-only content keeps submit
                    // disabled.
                    val content = contentEditText.text.toString()
                    titleBar.setSubmitButtonEnable(
                        !TextUtils.isEmpty(content) && content.trim().toString() != ""
                    )
                }
            }

            13 -> {
                (target as SearchTopicActivity).apply {
                    val etSearch: CommonSearchEditText = binding.confirmSearchBar.confirmSearchEditText

                    // Text that is null, empty, 1 character or over 20 characters cancels every
                    // pending search and reloads the topic list. Only lengths 2 to 20 reach the
                    // search below.
                    if (text == null || text.isEmpty() || text.length < 2 || text.length > 20) {
                        if (!actions.isEmpty()) {
                            actions.forEach {
                                etSearch.input.removeCallbacks(it as Runnable)
                            }
                        }
                        topicAdapter.reloadData()
                        return@apply
                    }

                    // Debounce the search: only the latest pending query is posted.
                    val searchTopicRunnable = PostDetailRunnable(1, this, text)
                    actions.add(searchTopicRunnable)

                    // The new runnable is already in actions during this loop, but it is posted
                    // only afterwards, so only the earlier pending searches are cancelled.
                    if (!actions.isEmpty()) {
                        actions.forEach {
                            etSearch.input.removeCallbacks(it as Runnable)
                        }
                    }

                    // The search runs only if no further edit arrives within 1000 ms.
                    etSearch.input.postDelayed(
                        searchTopicRunnable,
                        1000L
                    )
                }
            }

            else -> {
                // Data binding's two-way text listener; the binding registers it itself, and no
                // caller here builds this kind.
                return
            }
        }
    }
}
