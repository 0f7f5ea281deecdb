/*
 * Collects a nickname and an optional avatar and sends them as a profile update. A picked avatar
 * is first uploaded through userViewModel; its upload answer, or null when no avatar was picked,
 * reaches submitProfile, which posts the JSON through profileViewModel. profileViewModel's
 * loadResult then decides whether the screen closes. The selfIntroduce extra sets the submit
 * button's label.
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.Formatter
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.AppResult
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.ImagesUploadModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.SubmitRequestSuspend
import com.mi.global.bbslib.commonui.R
import app.databinding.ActivityWelcomeBinding
import androidx.core.widget.addTextChangedListener
import coil.load
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import router.RouteNavigator
import java.io.File
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@Route(path = "/me/welcome")
class WelcomeActivity: Hilt_WelcomeActivity() {

    /**
     * Sends the profile update and reports the outcome through loadResult.
     */
    private val profileViewModel: ForumViewModel by viewModels()

    /**
     * Uploads the avatar image; its answers arrive through uploadResult.
     */
    val userViewModel: ImageViewModel by viewModels()

    val binding by lazy {
        ActivityWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * Set by onActivityResult from a picked image with a non-empty path; null means no avatar is
     * sent.
     */
    var selectedImage: ImageModel? = null

    /** The avatar's address as the profile was last sent with it. */
    var avatarUrl: String? = null

    @Autowired
    @JvmField
    var selfIntroduce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        // This must run before the label choice below reads selfIntroduce.
        RouteNavigator.getInstance().inject(this)
        binding.run {
            backButton.setOnClickListener {
                finish()
            }

            avatarContainer.setOnClickListener {
                selectImage()
            }

            avatarImage.setOnClickListener {
                selectImage()
            }

            submitButton.setOnClickListener {
                uploadAvatarIfAvailable()
            }

            AccessibilityUtils.setButtonRole(avatarContainer)
            AccessibilityUtils.setButtonRole(avatarImage)
            AccessibilityUtils.setButtonRole(submitButton)

            // Submitting needs at least six characters: "abcde" leaves the button disabled, while
            // "abcdef" enables it.
            nicknameInput.addTextChangedListener(onTextChanged = { text, _, _, _ -> submitButton.isEnabled = !TextUtils.isEmpty(text) && text!!.length >= 6 })

            submitButton.setText(if (selfIntroduce) R.string.str_next else R.string.str_submit)
        }

        // Each non-null upload answer sends the profile at once, with the uploaded address.
        userViewModel.uploadResult.observe(this, Observer { result ->
            result?.let {
                submitProfile(it)
            }
        })

        profileViewModel.loadResult.observe(this, Observer { result ->
            when (result) {
                is AppResult.Success -> {
                    // The screen closes only after the profile update succeeds (the name and avatar
                    // kept, then the introduction or the main page); any other result shows a toast
                    // and keeps the form open.
                    WelcomeResultHandler(this, 1)(result.data)
                }

                is AppResult.Error -> {
                    // 处理失败，显示错误信息
                    viewErrorToast(throwable = result.exception, fallback = errToastText())
                }

                else -> {
                    // 处理失败，显示错误信息
                    viewErrorToast(throwable = Exception("update Profile failed"), fallback = errToastText())
                }
            }
        })

    }


    /** The avatar's upload answer: its first picture's address goes with the profile. */
    fun submitProfile(uploaded: ImagesUploadModel) {
        // An empty or missing image list gives null, so the profile is sent without head_url.
        submitProfile(uploaded.data?.image_list?.firstOrNull()?.url)
    }

    fun submitProfile(headUrl: String?) {
        // Get the nickname value from the nicknameInput EditText
        val nickname = binding.nicknameInput.text.toString()
        // Create the request JSON object
        val requestJson = JSONObject().apply {
            put("user_name", nickname)
            // Null and empty addresses both omit the head_url key, which leaves the avatar out of
            // the request.
            if (!TextUtils.isEmpty(headUrl)) {
                put("head_url", headUrl)
            }
        }

        // This is recorded before the request's outcome is known, so it holds the address even if
        // the update fails.
        avatarUrl = headUrl
        val requestBody = requestJson.toString().toRequestBody(MediaTypes.jsonMediaType)

        // The token is read fresh for each submission and passed with the request.
        val csrfToken = UserCache.getCsrfToken()
        // Submit the profile through a network request
        profileViewModel.launchWithLoading { SubmitRequestSuspend(profileViewModel, csrfToken, requestBody)() }

    }


    private fun selectImage() {
        val application = applicationContext
        // The picker returns with request code 9999, which onActivityResult matches.
        CropActivity.start(
            this,
            ArrayList(),
            arrayOf(application.getString(R.string.str_photo), application.getString(R.string.str_camera)),
            application.getString(R.string.str_select_image),
            9999,
            true,
            ImageModel("", Formatter.formatShortFileSize(this, 1024 * 6 * 4444))
        )

    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, other request codes and missing data leave the current selection
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 9999 && data != null) {
            val arrayList = data.getParcelableArrayListExtra<ImageModel>("data")
            if (arrayList != null && arrayList.isNotEmpty()) {
                // Only the first returned image is used.
                val item = arrayList[0]
                // An image without a path is ignored, so any earlier choice is kept.
                if (!TextUtils.isEmpty(item.path)) {
                    selectedImage = item
                    val file = File(item.path)
                    // Shows the picked file as the avatar preview before any upload.
                    binding.avatarImage.load(file)
                }
            }
        }
    }

    private fun uploadAvatarIfAvailable() {
        // isNullOrEmpty covers both no selection and an empty path, and either one sends the
        // nickname alone.
        if (selectedImage?.path.isNullOrEmpty()) {
            submitProfile(null)
        } else {
            // The profile is sent later, when the upload answer reaches the uploadResult observer.
            userViewModel.uploadImage(selectedImage?.path, "forum")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CommonUtils.clearImageCompressCache(this@WelcomeActivity)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
