/*
 * Builds and submits the form that creates or edits a club activity, with a title, location,
 * description, one cover image, start and end times, and the clubs it syncs to. Each input writes
 * into the shared activityModel and then calls updateSubmitState, so the Done button stays enabled
 * only while the model reports itself filled. An image comes from a picker result, goes through
 * the crop route, and is kept either as a local File or as a URL. Submitting hands the model to
 * activityViewModel. The observers then chain an image upload into saveActivity, and a successful
 * save returns the first saved activity to the caller under "activityInfo".
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.XfcActContentAdapter
import app.adapter.XfcSyncAdapter
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.UiValues
import com.mi.global.bbslib.commonbiz.extentions.dp
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityEditModel
import com.mi.global.bbslib.commonbiz.utils.HeadlinesUtils
import com.mi.global.bbslib.commonbiz.utils.ImmersionUtils
import app.ui.listener.CheckedChangeListener
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadUserDataSuspend
import com.mi.global.bbslib.commonbiz.viewmodel.XfcListViewModel
import com.mi.global.bbslib.commonui.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsPageBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CornerUtils

@AndroidEntryPoint
@Route(path = "/xfc/xfcActEdit")
class XfcActEditActivity : Hilt_XfcActEditActivity() {
    val binding by lazy { SettingsPageBinding.inflate(layoutInflater) }
    val sharedViewModel by viewModels<ImageViewModel>()
    val activityViewModel by viewModels<XfcListViewModel>()
    /**
     * Cover width in pixels is the screen width less a fixed horizontal padding converted with dp.
     * For example, if the padding comes to 172 px on a 1080 px wide screen, the width is 908.
     */
    val imageWidth by lazy {
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthPixels.toFloat()
        val padding = (25.33f + 16 + 16).dp
        (screenWidth - padding).toInt()
    }
    /**
     * The height keeps a 16:9 ratio and truncates, so a width of 908 gives 908 * 9 / 16 = 510.75,
     * which becomes 510.
     */
    private val imageHeight by lazy { (imageWidth.toFloat() * (9f / 16f)).toInt() }
    val contentAdapter by lazy { XfcActContentAdapter() }
    val secondaryAdapter by lazy { XfcSyncAdapter() }
    /**
     * Stays -1 unless the caller passed an "activityId" extra. The same value goes to
     * requestActList, editActivity and saveActivity.
     */
    var activityId = -1L
    val activityModel by lazy { XfcActivityEditModel() }
    /**
     * The two times are held in seconds, while the pickers, the formatter and isValidTime work in
     * milliseconds. Each crossing multiplies or divides by 1000.
     */
    var startTimeSec: Long = 0
    var endTimeSec: Long = 0
    var imageFile: File? = null
    var imageUrl: String? = null
    private val requiredMark = "* "
    /**
     * Set on the first toggle of syncSwitch, so only that first toggle refreshes the club list
     * from this listener.
     */
    private var isEdited = false
    /** Whether a submit is under way (the submit callbacks clear it when it ends). */
    var edited = false

    /**
     * Swaps the "add image" prompt for the loaded cover and a remove button, or the reverse. The
     * content description follows which state is shown.
     */
    fun updateImageView(isSet: Boolean) {
        binding.apply {
            textLayout.visibility = if (isSet) GONE else VISIBLE
            removeButton.visibility = if (isSet) VISIBLE else INVISIBLE
            // A local cropped file wins over a server URL when both are set.
            val loadData = imageFile as Any? ?: imageUrl
            if (isSet) {
                imageView.load(loadData)
                imageView.contentDescription = getString(R.string.str_des_image)
            } else {
                imageView.load(null)
                imageView.contentDescription = getString(R.string.str_des_add_image)
            }
            removeButton.contentDescription = getString(R.string.str_des_remove_image)

        }
    }

    fun updateSubmitState() {
        binding.titleBar.rightSubmitButton.isEnabled = activityModel.isFilled()
    }

    // A start time must lie before the end time, an end time after the start time
    fun isValidTime(time: Long, isStart: Boolean): Boolean {
        return if (isStart) {
            // The model stores seconds, so its value is scaled to compare with the picked
            // millisecond time. With endTime 1,700,000 s, a start of 1,699,999,000 ms passes and
            // 1,700,000,000 ms fails. A missing model time counts as 0.
            time < (activityModel.endTime?.toLong() ?: 0L) * 1000
        } else {
            time > (activityModel.startTime?.toLong() ?: 0L) * 1000
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Picker result: only the first selected image is used. It is sent to the crop
                // route, and the crop comes back here under request code 101010.
                9999 -> {
                    data?.getParcelableArrayListExtra<ImageModel>("data")?.let {
                        if (it.isNotEmpty()) {
                            val imagePath = it[0].path
                            val currentPage = getCurrentPage()
                            ARouter.getInstance().build("/selector/cropAvatar")
                                .withBoolean("isFirstPage", false)
                                .withString("sourceLocation", currentPage)
                                .withString("sourcePath", imagePath)
                                .withString("crop_type", "crop_xfc")
                                .navigation(this@XfcActEditActivity, 101010)
                        }
                    }
                }

                101010 -> {
                    val resultPath = data?.getStringExtra("resultPath")
                    // A crop result replaces any server URL. The model gets the file and its image
                    // field is cleared, so the two are never both set from here.
                    if (resultPath != null) {
                        imageFile = File(resultPath)
                        imageUrl = null
                        updateImageView(true)
                        activityModel.setFile(imageFile)
                        activityModel.setImage(null)
                        updateSubmitState()
                    }
                }
            }
        }
    }

    /**
     * Formats a millisecond time as local "yyyy-MM-dd HH:mm" and appends the arrow icon through
     * RtlUtils.appendArrow, which is given both the right- and left-pointing drawables. A format
     * failure is logged and leaves just the arrow on an empty text.
     */
    fun formatTimeSpannable(time: Long): SpannableString {
        val formattedTime = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            sdf.format(Date(time))
        } catch (ex: Exception) {
            LogUtil.d("TimeConvertUtils", "Format time error,msg is " + ex.message)
            ""
        }
        return com.mi.global.bbslib.commonbiz.utils.RtlUtils.appendArrow(
            formattedTime, this,
            R.drawable.icon_arrow_xfc_right,
            R.drawable.icon_arrow_xfc_left, UiValues.arrowIconSize(),
            UiValues.arrowIconSize()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        activityId = intent.getLongExtra("activityId", -1L)

        ImmersionUtils.applyTo(this)

        with(binding) {
            titleBar.apply {
                setSubmitButton(strResId = R.string.str_txt_done) {
                    submitActivity()
                }
                // Disabled at start, because every required field is still empty. The text and
                // image listeners re-enable it through updateSubmitState.
                rightSubmitButton.isEnabled = false
                setLeftTitle(R.string.str_activity_management_title)
            }

            with(title) {
                // The required mark is "* ", and the span over index 0 to 1 colours only the
                // asterisk.
                hint.text = SpannableString(requiredMark + getString(R.string.str_activity_title)).apply {
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(this@XfcActEditActivity, R.color.cuStrongTipText)), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                editText.minLines = 1
                editText.addTextChangedListener(afterTextChanged = { editable ->
                    activityModel.setTitle(editable.toString())
                    updateSubmitState()
                })
            }
            with(location) {
                hint.text = getString(R.string.str_location)
                editText.minLines = 1
                editText.addTextChangedListener(afterTextChanged = { editable ->
                    activityModel.setLocation(editable.toString())
                    updateSubmitState()
                })
            }
            with(description) {
                hint.text = getString(R.string.str_badge_description)
                editText.minLines = 5
                editText.addTextChangedListener(afterTextChanged = { editable ->
                    activityModel.setDescription(editable.toString())
                    updateSubmitState()
                })
            }

            imageHint.text = SpannableString("$requiredMark${getString(R.string.str_image)}").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@XfcActEditActivity, R.color.cuStrongTipText)), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tips.text = getString(R.string.str_xfc_act_image_tips)

            imageView.apply {
                layoutParams.width = imageWidth
                layoutParams.height = imageHeight
                CornerUtils.setRadius(this, UiValues.imageRadius())
                setOnClickListener {
                    showChoosePopWindow()
                }
            }

            // The form opens in the empty-image state. Nothing here loads an existing cover until
            // the activity info arrives.
            updateImageView(false)
            // Removing clears both image sources and both model fields, which can disable Done
            // again.
            removeButton.setOnClickListener {
                imageFile = null
                imageUrl = null
                updateImageView(false)
                activityModel.setFile(null)
                activityModel.setImage(null)
                updateSubmitState()
            }

            startTimeHint.text = SpannableString("$requiredMark${getString(R.string.str_start_time)}").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@XfcActEditActivity, R.color.cuStrongTipText)), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            endTimeHint.text = SpannableString("$requiredMark${getString(R.string.str_end_time)}").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@XfcActEditActivity, R.color.cuStrongTipText)), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Defaults to a one-day window starting now. With a current time of 1,000,000,000 ms,
            // start is 1,000,000 s and end is 1,000,000 + 86,400 = 1,086,400 s.
            val currentTime = System.currentTimeMillis()
            startTimeSec = currentTime / 1000
            endTimeSec = startTimeSec + (24 * 60 * 60)
            val startTimeStr = formatTimeSpannable(startTimeSec * 1000)
            val endTimeStr = formatTimeSpannable(endTimeSec * 1000)
            startTimeText.apply {
                text = startTimeStr
                contentDescription =
                    HeadlinesUtils.getDateTime((startTimeSec * 1000))
            }
            endTimeText.apply {
                text = endTimeStr
                contentDescription =
                    HeadlinesUtils.getDateTime((endTimeSec * 1000))
            }

            val timeListener = View.OnClickListener { v ->
                val isEnd = v === endTimeText
                val dialog = DatePickDialog(this@XfcActEditActivity, isEnd)
                dialog.setOnCommitListener { dateTime ->
                    if (isValidTime(dateTime, !isEnd)) {
                        val formattedTime = formatTimeSpannable(dateTime)
                        if (isEnd) {
                            endTimeSec = dateTime / 1000
                            endTimeText.apply {
                                text = formattedTime
                                contentDescription = HeadlinesUtils.getDateTime(dateTime)
                            }
                        } else {
                            startTimeSec = dateTime / 1000
                            startTimeText.apply {
                                text = formattedTime
                                contentDescription = HeadlinesUtils.getDateTime(dateTime)
                            }
                        }
                        // Both times are written back even though only one changed. setSyncCycle
                        // then runs on the new pair, and the club list is redrawn to match.
                        activityModel.setStartTime(startTimeSec)
                        activityModel.setEndTime(endTimeSec)
                        activityModel.setSyncCycle()
                        secondaryAdapter.notifyDataSetChanged()
                    }
                }
                dialog.show()
            }
            startTimeText.setOnClickListener(timeListener)
            endTimeText.setOnClickListener(timeListener)

            // Puts the default window into the model before any pick, so isValidTime has both
            // bounds from the start.
            activityModel.setStartTime(startTimeSec)
            activityModel.setEndTime(endTimeSec)

            syncSwitch.setOnCheckedChangeListener { _, isChecked ->
                activityModel.shouldSync = isChecked
                if (isChecked) {
                    // Turning sync on asks for the cached club list. The cachedList observer then
                    // updates the visible rows.
                    sharedViewModel.getCachedXfcList()
                }
                if (!isEdited) {
                    isEdited = true
                    secondaryAdapter.notifyDataSetChanged()
                }
            }

            contentRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@XfcActEditActivity)
                adapter = contentAdapter
                itemAnimator = null
                isNestedScrollingEnabled = false
            }
            // Removes a content row straight from the adapter, without going through the model or
            // the view model.
            contentAdapter.actListener = { pos ->
                contentAdapter.removeAt(pos)
            }

            syncRuleView.setOnClickListener {
                SyncRuleDialog(this@XfcActEditActivity).show()
            }
            AccessibilityUtils.setButtonRole(syncRuleView)

            syncText.text = SpannableString("$requiredMark${getString(R.string.str_sync_to_xfc)}").apply {
                setSpan(ForegroundColorSpan(ContextCompat.getColor(this@XfcActEditActivity, R.color.cuStrongTipText)), 0, 1, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The "all clubs" switch locks the club rows and keeps allManageXfc with the submit state.
            syncToXfcSwitch.setOnCheckedChangeListener(CheckedChangeListener(this@XfcActEditActivity, 1))
            writeOffCheckBox.setOnCheckedChangeListener(WriteOffSwitchListener(this, this@XfcActEditActivity))
            // A verifier is added by the user id typed beside the button (the lookup answers in actInfoData).
            label2.setOnClickListener {
                val text = input.text?.toString().orEmpty()
                // Blank or missing input is ignored. Otherwise the lookup runs in the view model's
                // scope with the typed text.
                if (!text.isBlank()) activityViewModel.launch { LoadUserDataSuspend(activityViewModel, text)() }
            }
            syncRecyclerView.apply {
                layoutManager = LinearLayoutManager(this@XfcActEditActivity)
                adapter = secondaryAdapter
                itemAnimator = null
                isNestedScrollingEnabled = false
            }
            secondaryAdapter.secListener = { pos ->
                secondaryAdapter.onSyncClick(pos)
            }
            // A club's switch puts the checked clubs into the model (XfcActEditCallback2 kind 0).
            secondaryAdapter.listener = XfcActEditCallback2(this@XfcActEditActivity, 0)
        }

        // The loading dialog follows the view model's loading flag. The result observers also hide
        // it themselves.
        activityViewModel.loadingLiveData.observe(this) {
            if (it == true) showLoadingDialog() else hideLoadingDialog()
        }

        sharedViewModel.cachedList.observe(this) {
            secondaryAdapter.updateVisibleViews()
        }

        activityViewModel.addActLiveData.observe(this) {
            hideLoadingDialog()
            // Returns the first saved activity as "activityInfo" and closes the screen. The list
            // screen uses that extra to insert or replace the row.
            it.onSuccess { act ->
                val intent = Intent()
                intent.putExtra("activityInfo", act.activities?.get(0))
                setResult(
                    RESULT_OK, intent
                )
                finish()
            }.onFailure { ex ->
                toast(ex.showError() ?: getString(R.string.str_error_tip))
            }
        }

        // A successful upload is followed by saveActivity with the same id and model, so uploading
        // comes before saving. On failure the loading dialog is hidden and nothing is saved.
        activityViewModel.uploadImageLiveData.observe(this) {
            it.onSuccess {
                activityViewModel.saveActivity(activityId, activityModel)
            }.onFailure { ex ->
                hideLoadingDialog()
                toast(ex.showError() ?: getString(R.string.str_error_tip))
            }
        }

        activityViewModel.deleteActivityLiveData.observe(this) {
            it.onSuccess {
                finish()
            }.onFailure { ex ->
                toast(ex.showError() ?: getString(R.string.str_error_tip))
            }
        }

        // The clubs to sync to and an edited activity's info fill the form; a looked-up user joins the verifiers.
        activityViewModel.listData.observe(this, ObserverAdapter(3, XfcActEditCallback2(this, 3)))
        activityViewModel.actInfoData.observe(this, ObserverAdapter(4, XfcActEditCallback2(this, 4)))
        // Loads the activity and the club data for activityId, where -1 is passed when no id was
        // given. Results arrive through the listData and actInfoData observers above.
        activityViewModel.requestActList(activityId)
    }

    /**
     * Hands the model to editActivity and shows the loading dialog. The result observers hide the
     * dialog again.
     */
    fun submitActivity() {
        activityViewModel.editActivity(activityId, activityModel)
        showLoadingDialog()
    }

    companion object
}
