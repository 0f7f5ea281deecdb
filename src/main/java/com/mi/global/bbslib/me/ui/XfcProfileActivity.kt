/*
 * Shows an xfc profile page: a club header filled from XfcClubInfoModel items, a horizontal tag
 * list that scrolls by itself, title-bar actions and a popup of records. onCreate builds the views
 * with most content and all three right buttons hidden, then attaches observers to TaskViewModel
 * and ListPagingViewModel data and only then starts the club and card loads. Click handling goes
 * to XfcProfileClickListener, chosen by an integer index, and to ProfileClickCallbacks, which also
 * receives the QR scan result. The companion parses scanned QR text and decides whether it names a
 * club activity.
 */
package com.mi.global.bbslib.me.ui

import com.mi.global.bbslib.commonbiz.ui.EdgeToEdgeHelper
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.XfcTagAdapter
import app.databinding.DetailPageBinding
import activityutil.ContextUtils
import coil.load
import coil.transform.CircleCropTransformation
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.extentions.toDate2
import com.mi.global.bbslib.commonbiz.model.XfcClubInfoModel
import com.mi.global.bbslib.commonbiz.viewmodel.ListPagingViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.TaskViewModel
import com.google.android.material.snackbar.Snackbar
import com.mi.global.bbslib.commonbiz.viewmodel.ClubInfoLoader
import com.mi.global.bbslib.commonbiz.viewmodel.loadXfcCardInfo
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.utils.RecyclerAutoScroller
import com.mi.global.bbslib.me.R
import com.mi.global.bbslib.me.view.PostSortPopupMenu
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import com.mi.global.bbslib.commonui.R as CommonUiR
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import coil.dispose

/**
 * <pre>
 *     desc   : xfc我的
 * </pre>
 */
@Route(path = "/me/xfcProfile")
class XfcProfileActivity : Hilt_XfcProfileActivity() {

    /**
     * Checked state of the info row; in this file only setChecked writes it, and the accessibility
     * delegate on infoLayout reads it so screen readers report the same state as the icon.
     */
    var isChecked = false
    /**
     * record_id of the previously chosen record; the popup preselection runs only while this is
     * positive, so the default 0 preselects nothing.
     */
    var lastTime = 0L
    val profileViewModel by viewModels<TaskViewModel>()
    /**
     * Inflated on first access, which is the setContentView call in onCreate; refreshHelper
     * depends on it being inflated.
     */
    val viewBinding by lazy { DetailPageBinding.inflate(layoutInflater) }
    private val xfcViewModel by viewModels<ListPagingViewModel>()
    /** The club view model under the name the observers' handler uses (the QR check-in goes through it). */
    val viewModel: ListPagingViewModel get() = xfcViewModel
    /**
     * Stays -1 until showProfile stores the loaded item's xfc_id.
     */
    var xfcId = -1
    /**
     * The PostSortPopupMenu whose sortAdapter holds the record list; it is created on first use
     * and dismissed in onDestroy.
     */
    val loadingDialog by lazy {
        PostSortPopupMenu(this)
    }
    /**
     * Lazy because it needs the inflated list; onCreate sets its direction sign for RTL, and it is
     * started or cancelled as the screen gains or loses the foreground.
     */
    private val refreshHelper by lazy {
        RecyclerAutoScroller(viewBinding.list)
    }

    //activity result launcher.
    val qrScanLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), ProfileClickCallbacks(this))

    override fun applyEdgeToEdge() {
        EdgeToEdgeHelper.applyWithBackground(this, CommonUiR.color.cuXfcBgColor)
    }

    override fun initCurrentPage(): String {
        return "me_xiaomifansclub"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.rootLayout)
        viewBinding.apply {
            //title.
            titleBar.apply {
                setLeftTitle(CommonUiR.string.str_xfc_profile_title)
                // The integer picks the action: 1 to 3 are the title-bar buttons, 4 the check row
                // and 0 the text2 link.
                setRightButton1(CommonUiR.drawable.icon_history, XfcProfileClickListener(this@XfcProfileActivity, 1))
                setRightButton2(CommonUiR.drawable.icon_xfc_act, XfcProfileClickListener(this@XfcProfileActivity, 2))
                setRightButton3WithIcon(
                    CommonUiR.drawable.icon_scan_code,
                    XfcProfileClickListener(this@XfcProfileActivity, 3)
                )
            }
            //list.
            list.run {
                // The tag adapter is seeded with three entries, each the profile title string,
                // shown in a horizontal row.
                adapter = XfcTagAdapter(R.layout.me_xfc_tg_item).apply {
                    val arr = ArrayList<String>()
                    arr.add(getString(CommonUiR.string.str_xfc_profile_title))
                    arr.add(getString(CommonUiR.string.str_xfc_profile_title))
                    arr.add(getString(CommonUiR.string.str_xfc_profile_title))
                    setList(arr)
                }
                layoutManager = LinearLayoutManager(this@XfcProfileActivity).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
            //content.
            text6.visibility = View.GONE
            contentLayout.visibility = View.GONE
            text7.visibility = View.GONE
            icon2.visibility = View.GONE
            text3.visibility = View.GONE
            //rights.
            titleBar.apply {
                // All three right buttons start hidden; in this file only showProfile makes one of
                // them, rightBtn2, visible again.
                rightBtn1.visibility = View.GONE
                rightBtn2.visibility = View.GONE
                rightBtn3.visibility = View.GONE
            }
            text3.apply {
                setOnClickListener {
                    // The previously chosen record is preselected by record_id; with no match no
                    // row is highlighted, and with several the last one wins.
                    if (lastTime > 0L) {
                        // The popup data is read as club items so each record_id can be compared
                        // with lastTime.
                        val list = loadingDialog.sortAdapter.data as List<XfcClubInfoModel.Data.Item>
                        var index = -1
                        list.forEachIndexed { i, item ->
                            if (lastTime == item.record_id) {
                                index = i
                            }
                        }
                        // index is still -1 when nothing matched; the full refresh then redraws
                        // every row with the new selection.
                        loadingDialog.sortAdapter.selectedPosition = index
                        loadingDialog.sortAdapter.notifyDataSetChanged()
                    }
                    // The popup is shown even when lastTime is not positive.
                    loadingDialog.showAtView(viewBinding.text3)
                }
                // Announces text3 to accessibility services as a button.
                AccessibilityUtils.setButtonRole(this)
            }
            //dialog.
            loadingDialog.apply {
                // Item clicks in the popup go to ProfileClickCallbacks, the same class that takes
                // the QR scan result.
                sortAdapter.setOnItemClickListener(ProfileClickCallbacks(this@XfcProfileActivity))
            }
            //click listeners.
            text7.setOnClickListener(XfcProfileClickListener(this@XfcProfileActivity, 4))
            // The check icon, its label and the whole info row share index 4, so tapping any of
            // them triggers the same action.
            icon2.setOnClickListener(XfcProfileClickListener(this@XfcProfileActivity, 4))
            infoLayout.apply {
                setOnClickListener(XfcProfileClickListener(this@XfcProfileActivity, 4))
                // Reports infoLayout as a checkbox whose state mirrors isChecked and whose label
                // is the xfc_name in text1, both read when the node info is built.
                AccessibilityUtils.setRole(this, CheckBox::class.java, { _, info ->
                    info.isChecked = isChecked
                    info.text = viewBinding.text1.text
                })
            }
            //link
            text2.run {
                //重新设置
                val color = ResourcesCompat.getColor(resources, CommonUiR.color.cuSubText1Color, null)
                // The current text is rewrapped as a SpannableString so an underline and the
                // subtext color cover its full length, from 0 to length with flags 0; assigning it
                // back replaces the plain text.
                val str = SpannableString(this.text)
                str.setSpan(UnderlineSpan(), 0, str.length, 0)
                str.setSpan(ForegroundColorSpan(color),0, str.length, 0)
                text = str
                setOnClickListener(
                    XfcProfileClickListener(
                        this@XfcProfileActivity,
                        0
                    )
                )
            }
            //dir.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left locales the two dividers are mirrored horizontally by a
                // negative x scale.
                divider3.scaleX = -1f
                divider5.scaleX = -1f
            }
            // Only the sign follows layout direction: -2 for RTL, 2 otherwise.
            refreshHelper.direction =
                if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                    View.LAYOUT_DIRECTION_RTL) -2 else 2
            // Auto-scroll runs unless ContextUtils reports it disabled; onResume repeats this
            // check because onPause cancels it.
            if (ContextUtils.isAutoScrollDisabled(this@XfcProfileActivity)) refreshHelper.cancelPending() else refreshHelper.start()
        }
        //observer.
        profileViewModel.taskData.observe(this, Observer(ProfileActivityHandler(this, 0)))
        // Each observer wraps a ProfileActivityHandler with its own index and is bound to this
        // activity's lifecycle.
        profileViewModel.statusData.observe(this, Observer(ProfileActivityHandler(this, 2)))
        xfcViewModel.loadState.observe(this, Observer(ProfileActivityHandler(this, 4)))
        profileViewModel.detailData.observe(this, Observer(ProfileActivityHandler(this, 5)))
        //fetch data.
        profileViewModel.launch { profileViewModel.ClubInfoLoader() }
        // The club info and card info loads start only after every observer is registered.
        profileViewModel.launch { profileViewModel.loadXfcCardInfo() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The popup window is dismissed with the activity, the launcher is unregistered and
        // pending scroll callbacks are cancelled.
        loadingDialog.dismiss()
        qrScanLauncher.unregister()//release.
        refreshHelper.cancelPending()
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-scroll while the screen is not in the foreground; onResume restarts it.
        refreshHelper.cancelPending()
    }

    override fun onResume() {
        super.onResume()
        //auto scroll.
        if (ContextUtils.isAutoScrollDisabled(this)) refreshHelper.cancelPending() else refreshHelper.start()
    }

    /**
     * Fills the header from one club item and keeps its xfc_id in xfcId.
     */
    fun showProfile(item: XfcClubInfoModel.Data.Item) {
        viewBinding.run {
            //xfc icon.
            icon1.dispose()
            icon1.load(item.logo) {
                transformations(CircleCropTransformation())
                placeholder(CommonUiR.drawable.pd_head_portrait_empty_icon)
                error(CommonUiR.drawable.pd_head_portrait_empty_icon)
            }
            //avatar view.
            avatarView.loadAvatar(item.head_url, "")
            //xfc name.
            text1.text = item.xfc_name
            //user name.
            text8.text = item.user_name
            //date.
            text5.text = item.join_time.run { toDate2() }
            //xfc activity icon.
            if (item.qrcode_status) titleBar.rightBtn2.visibility = View.VISIBLE
            else titleBar.rightBtn2.visibility = View.GONE
            xfcId = item.xfc_id.toInt()
        }
    }

    /**
     * The property isChecked already compiles to a JVM setter setChecked(boolean), so this
     * function gets the JVM name applyChecked to avoid a signature clash; Kotlin callers still
     * write setChecked.
     */
    @JvmName("applyChecked")
    fun setChecked(checked: Boolean) {
        // The flag and the icon change together, keeping the accessibility state and the image in
        // step.
        if (checked) {
            isChecked = true
            viewBinding.icon2.setImageResource(CommonUiR.mipmap.icon_confirm_selected);
        } else {
            isChecked = false
            viewBinding.icon2.setImageResource(CommonUiR.mipmap.me_checkbox_uncheck);
        }
    }

    fun showSignInResult(isSuccessful : Boolean) {
        // A new dialog is created for each call; its only button dismisses it, and both the title
        // and styleKey follow isSuccessful.
        val dialog = LoadingDialog2(this)
        var str = getString(if (isSuccessful) {
            CommonUiR.string.str_sign_in_success
        } else {
            CommonUiR.string.str_sign_in_failure
        })
        dialog.showTextAlert(
            title = str,
            content = "",
            showCancel = false,
            okRes = CommonUiR.string.str_dialog_confirm_btn_text,
            styleKey = if (isSuccessful) "submitSuccess" else "submitFail"
        )
        {
            dialog.dismiss()
        }
    }

    fun showSnackbar(title: CommonTitleBar,msg: String){
        // Anchored to the title bar and shown briefly, with up to five message lines and text and
        // background colors from the app's color resources.
        val bar  = Snackbar.make(title, msg, Snackbar.LENGTH_SHORT).apply {
            val textView : TextView= this.view.findViewById(com.google.android.material.R.id.snackbar_text)
            textView.maxLines = 5
            textView.setTextColor(ResourcesCompat.getColor(resources, CommonUiR.color.cuMainTextColor, null))
            this.view.backgroundTintList = ColorStateList.valueOf(
                ResourcesCompat.getColor(resources, CommonUiR.color.cuMainBgColor, null)
            )
        }
        bar.show()
    }


    companion object {

        /**
         * Accepts text only when it contains XFC_QR_CODE_KEY, parses into at least three
         * parameters and has an ACTIVITY_ID_KEY value that parses as an Int. For
         * "x?bbs_xfc=1&id=42&activity_random=7" the keys are "x?bbs_xfc", "id" and
         * "activity_random", and "42" passes; id=abc or only two pairs returns false.
         */
        fun isXfcUrl(url: String): Boolean {
            if(!url.contains(XfcVerifyQrCodeActivity.XFC_QR_CODE_KEY)){
                return false
            }
            val parameters = parseQuery(url)
            // A null result from parseQuery counts as zero parameters.
            if(parameters?.size?:0<3){
                return false
            }
            val parameter = parameters?.get(XfcVerifyQrCodeActivity.ACTIVITY_ID_KEY)
            return parameter?.toIntOrNull() != null
        }

        /**
         * Splits the whole string on & and each piece on its first = only, URL-decoding both sides
         * as UTF-8: "a=1&b=x%20y&c&d=e=f" gives a→"1", b→"x y", c→"" and d→"e=f". A repeated key
         * keeps its last value, and any leading URL part stays inside the first key. A decoding
         * exception, such as a malformed % escape, is logged and makes the whole result null.
         */
        fun parseQuery(queryString: String): Map<String, String>? {
            return try {
                queryString.split("&")
                    .map {
                        it.split("=", limit = 2).let { parts ->
                            when (parts.size) {
                                1 -> URLDecoder.decode(parts[0], StandardCharsets.UTF_8.name()) to ""
                                2 -> URLDecoder.decode(parts[0], StandardCharsets.UTF_8.name()) to URLDecoder.decode(parts[1], StandardCharsets.UTF_8.name())
                                else -> null
                            }
                        }
                    }.filterNotNull().toMap()
            } catch (e: Exception) {
                LogUtil.d("QrCode", "Parse Content Error,msg is " + e.message)
                null
            }
        }

    }

}
