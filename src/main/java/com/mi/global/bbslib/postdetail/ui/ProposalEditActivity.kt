/*
 * Lets the user write a proposal for a thread and send it. The thread id comes from the
 * "thread_id" intent extra. The title bar's submit button passes that id and the typed text to the
 * view model's prepareMark, and the view model's stateData answer is read as a
 * ProposalCreateResult. Submit starts disabled, and a text watcher enables it only while the text
 * is not blank. Input is capped at 400 characters by a LengthFilter, placed after a filter that
 * shows a toast once the field already holds 400 or more characters.
 */
package com.mi.global.bbslib.postdetail.ui

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.TextUtils
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel2
import com.mi.global.bbslib.commonbiz.model.ProposalCreateResult
import com.mi.global.bbslib.commonui.StringResourceIds
import app.binding.ProposalEditBinding

@Route(path = "/proposal/create")
class ProposalEditActivity : Hilt_ProposalEditActivity() {

    /**
     * The thread the proposal is sent for. It is 0 until the injector or onCreate fills it from
     * the intent.
     */
    @Autowired
    @JvmField
    var thread_id: Long = 0L

    /**
     * Inflated on first read in onCreate, so layoutInflater is only used once the activity is
     * created.
     */
    private val bindingLazy = lazy {
        ProposalEditBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes, and the
     * stateData observer is attached again in each onCreate.
     */
    private val viewModel: PagedListViewModel2 by viewModels()
    /** The screen's view model, lazily, as the submit click reads it. */
    val proposalViewModel: Lazy<PagedListViewModel2> get() = lazyOf(viewModel)

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindingLazy.value
        setContentView(binding.root)

        // Read from the intent here as well, so thread_id is set even without the injector; a
        // missing extra gives 0.
        thread_id = intent.getLongExtra("thread_id", 0L)

        binding.run {
            titleBar.setLeftTitle(getString(StringResourceIds.str_create_proposal_title))
            titleBar.setSubmitButton(StringResourceIds.str_submit) {
                // The text is read when the button is clicked, so whatever the field holds at that
                // moment is sent.
                viewModel.prepareMark(thread_id, contentEditText.text.toString())
            }
            // Starts disabled because the field starts empty; on this screen only the watcher
            // below turns it back on.
            titleBar.setSubmitButtonEnable(false)
            contentEditText.hint = getString(StringResourceIds.str_create_proposal_content_hint)
            // Submit is only allowed once some content has been typed
            contentEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // isNullOrBlank keeps the button off for whitespace-only text, such as three
                    // spaces.
                    titleBar.setSubmitButtonEnable(!s.isNullOrBlank())
                }
            })
            // Filters run in array order: the warning filter sees each edit first, then
            // LengthFilter(400) cuts what would push the text past 400.
            contentEditText.filters = arrayOf(
                InputFilter { source, _, _, dest, _, _ ->
                    // Only warns, never trims: source is returned unchanged; empty source means a
                    // deletion and empty dest means nothing typed yet, neither gets a warning.
                    if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(dest) && dest.length >= 400) {
                        // Example: with 400 characters already in dest, typing one more shows this
                        // toast, and the LengthFilter that follows drops the extra character.
                        toast(getString(StringResourceIds.str_input_too_long, 400))
                    }
                    source
                },
                InputFilter.LengthFilter(400)
            )
        }

        // The proposal's answer: created, the screen says so and closes; refused, the server's message.
        viewModel.stateData.observe(this) {
            // stateData is expected to carry a ProposalCreateResult here; any other value fails
            // this cast.
            val result = it as ProposalCreateResult
            if (result.code == 0) {
                toast(StringResourceIds.str_proposal_created)
                finish()
            } else {
                // A null message becomes an empty string, so an empty toast is shown rather than a
                // crash.
                toast(result.msg.orEmpty())
            }
        }
    }
}
