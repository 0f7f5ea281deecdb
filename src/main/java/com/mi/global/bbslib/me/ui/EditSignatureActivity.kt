/*
 * Edits the user's signature with a live 100-character counter and saves it through
 * ForumViewModel. The starting text arrives from the router injection run in onCreate, and the
 * title bar's save button sends the field's text to updateSignature. The loadResult observer
 * handles the reply: on code 0 it returns the text to the caller with RESULT_OK and closes the
 * page, and on any other code it shows the server message.
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EditSignatureBinding
import compat.ResourceColors

@AndroidEntryPoint(CommonBaseActivity::class)
@Route(path = "/me/editSignature")
class EditSignatureActivity : Hilt_EditSignatureActivity() {
    companion object {
        const val defaultCode = 0
    }

    val binding by lazy { EditSignatureBinding.inflate(layoutInflater) }
    val viewModel by viewModels<ForumViewModel>()

    /**
     * Filled by ARouter injection from the "signature" extra; a null value is shown as empty text.
     */
    @Autowired
    @JvmField
    var signature: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the field is filled below, because signature keeps its default until
        // injection copies the intent extra.
        ARouter.getInstance().inject(this)
        binding.titleBar.apply {
            setLeftTitle(context.getString(StringResourceIds.str_edit_signature))
            setSubmitButton(StringResourceIds.str_edit_save) {
                viewModel.updateSignature(binding.inputField.text.toString())
            }
        }
        binding.inputField.apply {
            setText(signature ?: "")
            val inputLength = text?.length ?: 0
            // Initial counter, for example "12/100" for a 12-character signature; the counter
            // takes the error colour only above 100.
            val hint = String.format("%s/100", inputLength)
            binding.countText.text = hint
            setTextCountColor(inputLength <= 100)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs after every edit. At 100 characters the text is still valid and the error
                // text is cleared, while at 101 the counter turns to the error colour and the
                // name-length error message appears.
                override fun afterTextChanged(s: Editable?) {
                    val length = s?.length ?: 0
                    binding.countText.text = String.format("%s/100", length)
                    setTextCountColor(length <= 100)
                    if (length <= 100) {
                        showSuccessMsg()
                    } else {
                        showErrorMessage(getString(StringResourceIds.str_error_msg_edit_name))
                    }
                }
            })
            contentDescription = getString(StringResourceIds.str_edit_signature)
        }
        // On success the text returned to the caller is read from the field when the reply
        // arrives. On failure the page stays open and shows msg, or an empty message when msg is
        // null.
        viewModel.loadResult.observe(this) {
            it as BasicModel
            if (it.code == 0) {
                setResult(RESULT_OK, Intent().putExtra("signature", binding.inputField.text.toString()))
                finish()
            } else {
                showErrorMessage(it.msg.orEmpty())
            }
        }
    }

    /**
     * Valid counts use the sub-text colour and invalid ones the edit-text error colour.
     */
    fun setTextCountColor(isValid: Boolean) {
        val color = if (isValid) CommonUiColors.cuSubTextColor else CommonUiColors.etErrorTextColor
        binding.countText.setTextColor(ResourceColors.getColor(resources, color))
    }

    /**
     * Clears the error text as well as hiding it.
     */
    fun showSuccessMsg() {
        binding.errorText.visibility = View.GONE
        binding.errorText.text = ""
    }

    fun showErrorMessage(message: String) {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = message
    }
}
