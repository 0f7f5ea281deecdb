/*
 * Routes one callback invocation to one of many unrelated handlers, chosen by the integer kind
 * fixed at construction, with target holding the object that handler acts on and v the value
 * delivered by the caller. Each branch first casts target and v to the types its handler expects,
 * so a SwitchCallback only works when the kind, the target type and the argument type match. The
 * branches cover serialization descriptor building, QR and app-update results, loading indicators,
 * account logout, signature and introduction submission, notifications, image loading, card
 * binding, growth toasts and feed exposure analytics. No state is kept between calls beyond the
 * two constructor fields.
 */
package ui.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.Coil
import coil.request.ImageRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ContentReasonData
import com.mi.global.bbslib.commonbiz.model.NotificationModel
import com.mi.global.bbslib.commonbiz.model.PhotoWallItemWrapper
import com.mi.global.bbslib.commonbiz.model.PointsImagesModel
import com.mi.global.bbslib.commonbiz.model.SelfIntroduceResultModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityListDataModel
import com.mi.global.bbslib.commonbiz.model.XfcCardBindResultModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.view.DatePickerDialog
import com.mi.global.bbslib.commonbiz.viewmodel.PendantUserLoader
import com.mi.global.bbslib.commonbiz.viewmodel.PendantViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.RenovationPublishViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.submitTextContent
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.ui.AppSettingsActivity
import com.mi.global.bbslib.me.ui.AvatarFrameActivity
import com.mi.global.bbslib.me.ui.EditSignatureActivity
import com.mi.global.bbslib.me.ui.IntroductionActivity
import com.mi.global.bbslib.me.ui.IntroductionClickListener
import com.mi.global.bbslib.me.ui.NotificationFragment
import com.mi.global.bbslib.me.ui.UnlockFunFragment
import com.mi.global.bbslib.me.ui.XfcCardBindActivity
import com.mi.global.bbslib.me.ui.XfcCardBindClickListener
import com.mi.global.bbslib.postdetail.adapter.ClickActionListener
import com.mi.global.bbslib.postdetail.adapter.CommentClickListener
import com.mi.global.bbslib.postdetail.adapter.CommentListAdapter
import com.mi.global.bbslib.postdetail.adapter.PhotoWallAdapter
import com.mi.global.bbslib.postdetail.adapter.PostDetailAdapter
import com.mi.global.bbslib.postdetail.adapter.SearchGrowthHandler
import com.mi.global.bbslib.postdetail.adapter.UserInfoHeadProvider
import com.mi.global.bbslib.postdetail.adapter.XfcActivityAdapter
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.postdetail.ui.VideoCommentDetailActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import app.databinding.IntroductionBinding
import app.databinding.LoadingListBinding
import report.ModuleExposeReporter
import com.google.mlkit.vision.barcode.common.Barcode
import java.util.Locale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import models.PageConfig
import app.adapter.NotificationAdapter
import analytics.EventParams
import app.ui.binding.LineItemBinding

// Single function object whose behaviour is picked by kind; target is the captured receiver.
class SwitchCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for most kinds; kind 0 returns a String, kind 9 a Boolean, and kind 25 and the
     * fallback branch return true once reporting is done.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        // Renders one element of a collection: if the element is the collection itself it prints a
        // fixed marker instead of recursing, otherwise it uses toString, which gives "null" for a
        // null element.
        0 -> if (v === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else v.toString()
        2 -> {
            v as androidx.room.DatabaseConfiguration
            target as androidx.room.RoomDatabase
            throw NotImplementedError()
        }
        // Builds a polymorphic class descriptor with two elements: "type" as a String and "value"
        // as a contextual descriptor.
        3 -> {
            val builder = v as ClassSerialDescriptorBuilder
            builder.element("type", String.serializer().descriptor)
            val serializer = target as PolymorphicSerializer<*>
            // The value descriptor's name embeds the base class simple name, so a base class named
            // Shape yields "kotlinx.serialization.Polymorphic<Shape>".
            builder.element(
                "value",
                @OptIn(InternalSerializationApi::class)
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                    *emptyArray<SerialDescriptor>(),
                ) {}
            )
            Unit
        }
        4 -> {
            val reason = v as ContentReasonData
            val handler = target as (Boolean, ContentReasonData) -> Unit
            // The handler is always called with false for this kind, together with the reason
            // data.
            handler.invoke(false, reason)
            Unit
        }
        5 -> {
            val result = v as Barcode
            val handler = target as (Any?) -> Unit
            // The raw barcode value is logged and then passed on unchanged, so it may be null if
            // the barcode has no raw value.
            LogUtil.d("QRCodeScanUtils", "Scan QrCode Success,result is : " + result.rawValue)
            handler.invoke(result.rawValue)
            Unit
        }
        6 -> {
            val info = v as AppUpdateInfo
            val handler = target as (Any?) -> Unit
            // The handler gets the update info only when an update is available and an immediate
            // update is allowed; in every other case it gets null.
            handler.invoke(
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) info else null
            )
            Unit
        }
        7 -> {
            val ts = v as Long
            val dialog = target as DatePickerDialog
            // Stores the picked timestamp on the dialog as is; no range check is done here.
            dialog.time = ts
            Unit
        }
        8 -> {
            val text = v as String
            val vm = target as RenovationPublishViewModel
            // Submission runs inside the view model's launch block, so this call returns before
            // the text is sent.
            vm.launch { vm.submitTextContent(text) }
            Unit
        }
        9 -> {
            val text = v as String
            // A null list counts as not containing the text, so the result is false.
            val list = target as List<*>?
            (list != null && list.contains(text))
        }
        10 -> {
            val showLoading = v as Boolean
            val loader = target as CommonLoadingView
            // True shows the loading view and false removes it from layout with GONE rather than
            // INVISIBLE.
            loader.setVisibility(if (showLoading) View.VISIBLE else View.GONE)
            Unit
        }
        11 -> {
            @Suppress("UNCHECKED_CAST")
            val result = v as Result<Bundle>
            val activity = target as AppSettingsActivity
            // Success and failure are handled separately: onSuccess runs only for a successful
            // Result, and exceptionOrNull is non-null only for a failed one, so exactly one branch
            // runs.
            result.onSuccess { bundle ->
                try {
                    val intent = bundle.getParcelable<Intent>("intent")
                    val errorMessage = bundle.getString("errorMessage", "")
                    // Three outcomes: an "intent" extra or a true "booleanResult" both count as a
                    // successful logout with a success toast, while anything else falls through to
                    // the error message check.
                    if (intent != null) {
                        LogUtil.d("AppSettingsActivity", "\u9700\u8981\u8fdb\u5165\u9875\u9762\u9000\u51fa\u5e10\u53f7")
                        activity.toast(StringResourceIds.str_login_out_success)
                        // Local session data is cleared here, but this branch does not finish the
                        // activity.
                        AccountSessionManager.logoutClear()
                    } else if (bundle.getBoolean("booleanResult")) {
                        activity.toast(StringResourceIds.str_login_out_success)
                        AccountSessionManager.logoutClear()
                        LogUtil.d("AppSettingsActivity", "\u76f4\u63a5\u9000\u51fa\u6210\u529f")
                    } else {
                        // Locale.ROOT keeps the comparison independent of the device language, so
                        // "No Account" lowercases to "no account" and matches.
                        val lower = errorMessage.lowercase(Locale.ROOT)
                        if (lower == "no account") {
                            LogUtil.d("LoginAccountActivity", "\u76f4\u63a5\u9000\u51fa\u6210\u529f")
                            // When the account is already gone the session is cleared and the
                            // screen closes without a toast.
                            AccountSessionManager.logoutClear()
                            activity.finish()
                        } else {
                            activity.toast(StringResourceIds.str_login_out_failed)
                            LogUtil.d("AppSettingsActivity", "\u9000\u51fa\u5e10\u53f7\u5931\u8d25")
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while reading the bundle is reported as a failed logout rather
                    // than propagated.
                    activity.toast(StringResourceIds.str_login_out_failed)
                    LogUtil.e("AppSettingsActivity", "handleRemoveAccountResult error" + e.message)
                }
                // The loading dialog is hidden after the try block, so it closes on every
                // success-path outcome, including the caught exception.
                activity.hideLoadingDialog()
            }
            result.exceptionOrNull()?.let { e ->
                activity.hideLoadingDialog()
                LogUtil.e("AppSettingsActivity", "logout error" + e.message)
            }
            Unit
        }
        12 -> {
            val shouldRefresh = v as Boolean
            val activity = target as AvatarFrameActivity
            // A false flag does nothing; a true flag reloads the pendant user data through the
            // view model.
            if (shouldRefresh) {
                val viewModel = activity.viewModel
                viewModel.launch(PendantUserLoader(viewModel))
            }
            Unit
        }
        13 -> {
            val flag = v as Boolean
            val binding = target as LineItemBinding
            (binding.secondView as CommonLoadingView).setVisibility(if (flag) View.VISIBLE else View.GONE)
            Unit
        }
        14 -> {
            val flag = v as Boolean
            val binding = target as LoadingListBinding
            // Same visibility rule as kind 10, applied to the list's loading view.
            binding.loadingView.setVisibility(if (flag) View.VISIBLE else View.GONE)
            Unit
        }
        15 -> {
            val resp = v as BasicModel
            val activity = target as EditSignatureActivity
            // Code 0 accepts the signature; codes 600011 and 600015 show the matching limit
            // messages; any other code leaves the screen unchanged.
            when (resp.code) {
                0 -> {
                    val lay = activity.binding
                    lay.errorText.visibility = View.GONE
                    lay.errorText.text = ""
                    val intent = Intent()
                    // The text is read from the input field at response time, not from the request
                    // that was sent.
                    intent.putExtra("signature", activity.binding.inputField.text.toString())
                    // The caller reads the new text from the "signature" extra.
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
                600011 -> activity.showErrorMessage(activity.getString(StringResourceIds.str_signature_limit))
                600015 -> activity.showErrorMessage(activity.getString(StringResourceIds.str_signature_more_100))
            }
            Unit
        }
        16 -> {
            val resp = v as SelfIntroduceResultModel?
            val activity = target as IntroductionActivity
            // The loading dialog is hidden first so it closes on both success and failure.
            activity.hideLoadingDialog()
            // A null response is treated as a failure the same way as a non-zero code.
            if (resp != null && resp.code == 0) {
                AnalyticsTracker.trackEvent(
                    "SubmitIntroduction",
                    EventParams(25).build()
                )
                val bindingLazy = activity.bindingLazy
                (bindingLazy.value as IntroductionBinding).submitResult.successView.visibility = View.VISIBLE
                (bindingLazy.value as IntroductionBinding).submitResult.okButton
                    .setOnClickListener(IntroductionClickListener(activity, 2))
            } else {
                if (resp != null) {
                    val msg = resp.msg
                    // A toast is shown only for a non-null, non-empty message; either way the user
                    // is then sent to the main page route and this screen closes.
                    if (msg != null && !TextUtils.isEmpty(msg)) {
                        activity.toast(msg)
                    }
                }
                ARouter.getInstance().build("/app/mainPage").navigation()
                activity.finish()
            }
            Unit
        }
        17 -> {
            val resp = v as NotificationModel
            val frag = target as NotificationFragment
            (frag.binding!!.firstView as ProgressBar).visibility = View.GONE
            resp.data?.let { items ->
                val adapter = frag.adapter
                // A null or empty list keeps the items already shown; only a non-empty list
                // replaces them, and then the whole adapter is refreshed.
                if (items.isNotEmpty()) {
                    adapter.items.clear()
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                }
            }
            // The swipe refresh spinner is stopped only when a refresh was pending, and the flag
            // is cleared so later loads skip this step.
            if (frag.refreshPending) {
                (frag.binding!!.thirdView as SwipeRefreshLayout).isRefreshing = false
                frag.refreshPending = false
            }
            Unit
        }
        18 -> {
            val flag = v as Boolean
            val binding = target as LoadingListBinding
            binding.loadingView.setVisibility(if (flag) View.VISIBLE else View.GONE)
            Unit
        }
        19 -> {
            val resp = v as PointsImagesModel
            val frag = target as UnlockFunFragment
            // The data holds comma-separated image URLs picked by funType: with "a,b,c", funType 1
            // picks "a", 2 picks "b", and any other value picks "c".
            val imgList = resp.data?.split(",")
            val imageUrl = when (frag.funType) {
                // getOrNull keeps short lists from throwing: with data "a" and funType 2 the URL
                // is null, and a null data string also gives null.
                1 -> imgList?.getOrNull(0)
                2 -> imgList?.getOrNull(1)
                else -> imgList?.getOrNull(2)
            }
            val iconView: ImageView = frag.binding!!.imageFirst
            val imageLoader = Coil.imageLoader(iconView.context)
            val request = ImageRequest.Builder(iconView.context)
                .data(imageUrl)
                .target(iconView)
                .build()
            // The request is queued on Coil's image loader and fills the first image view when it
            // completes.
            imageLoader.enqueue(request)
            Unit
        }
        20 -> {
            val resp = v as XfcCardBindResultModel
            val activity = target as XfcCardBindActivity
            activity.hideLoadingDialog()
            // A non-zero outer code only shows a failure toast; the inner code is checked only
            // when the outer code is 0.
            if (resp.code == 0) {
                // Missing inner data maps to -1, so it takes the failed-tip branch.
                when (resp.data?.code ?: -1) {
                    0 -> {
                        activity.toast(StringResourceIds.str_xfc_card_bind_success)
                        activity.setResult(Activity.RESULT_OK, Intent())
                        // On a bind success the activity returns RESULT_OK with an empty intent
                        // and closes.
                        activity.finish()
                    }
                    2 -> {
                        val dialog = activity.dialogLazy.value as CommonDialog
                        // Inner code 2 shows the already-bound alert, whose confirm listener is
                        // kind 1.
                        dialog.showTextAlert(
                            activity.getString(StringResourceIds.str_xfc_card_verify_has_bind),
                            null,
                            false,
                            StringResourceIds.str_dialog_cancel,
                            StringResourceIds.str_dialog_confirm_btn_text,
                            null,
                            XfcCardBindClickListener(activity, 1)
                        )
                    }
                    else -> {
                        val dialog = activity.dialogLazy.value as CommonDialog
                        // Any other inner code shows the failed-tip alert, whose confirm listener
                        // is kind 2.
                        dialog.showTextAlert(
                            activity.getString(StringResourceIds.str_xfc_card_verify_failed_tip),
                            null,
                            false,
                            StringResourceIds.str_dialog_cancel,
                            StringResourceIds.str_dialog_confirm_btn_text,
                            null,
                            XfcCardBindClickListener(activity, 2)
                        )
                    }
                }
            } else activity.toast(StringResourceIds.verify_machine_failed_content)
            Unit
        }
        21 -> {
            val growth = v as Int
            val listAdapter = target as CommentListAdapter
            // Zero or negative growth shows nothing; a positive value is turned into a toast text
            // by growthFinishText.
            if (growth > 0) {
                val context: Context = listAdapter.context
                val activity = context as CommonBaseActivity
                // The adapter's context must be a VideoCommentDetailActivity, and therefore a
                // CommonBaseActivity, or these casts throw.
                val videoActivity: AppCompatActivity = context as VideoCommentDetailActivity
                activity.toast(
                    HomepageHelpers.growthFinishText(
                        growth,
                        videoActivity.resources.getString(StringResourceIds.str_growth_finish_text1),
                        videoActivity.resources.getString(StringResourceIds.str_growth_finish_text2)
                    )
                )
            }
            Unit
        }
        22 -> {
            v as BasicModel
            val argueView = target as ArgueView
            // The response is only type-checked; the vote is recorded whatever the response
            // contains.
            argueView.recordVote()
            Unit
        }
        23 -> {
            val recyclerView = v as RecyclerView
            val clickListener = target as CommentClickListener
            // Passes the RecyclerView straight to the comment click listener.
            clickListener.onClick(recyclerView)
            Unit
        }
        24 -> {
            val growth = v as Int
            val header = target as UserInfoHeadProvider
            // Same growth toast rule as kind 21, using the post detail activity held by the header
            // provider.
            if (growth > 0) {
                val activity: PostDetailActivity = header.activity
                activity.toast(
                    HomepageHelpers.growthFinishText(
                        growth,
                        activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                        activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                    )
                )
            }
            Unit
        }
        25 -> {
            @Suppress("UNCHECKED_CAST")
            val indices = v as List<Number>?
            val wrapperAdapter = target as PhotoWallAdapter
            // One page config is built per call and reused for every index in the list.
            val pageConfig = PageConfig("home_photowall", wrapperAdapter.sourceLocation, "")
            // A null index list reports nothing; indices outside the adapter's data are skipped
            // silently.
            indices?.forEach { number ->
                val idx = number.toInt()
                if (idx >= 0 && idx < wrapperAdapter.data.size) {
                    val item = (wrapperAdapter.data[idx] as PhotoWallItemWrapper).itemData
                    if (item != null) {
                        val aid = item.aid
                        val title = item.title
                        // Missing author data falls back to empty strings so every exposure event
                        // has the same keys.
                        val authorId = item.author?.author_id ?: ""
                        val authorName = item.author?.author_name ?: ""
                        // shouldReport is checked per item, so it can allow some items in a batch
                        // and block others.
                        if (ModuleExposeReporter.shouldReport(pageConfig)) {
                            // Positions are 1-based in the event: index 0 is sent as sequence 1.
                            val position = idx + 1
                            val params = EventParams(25)
                            // put takes the value first and the key name second.
                            params.put(pageConfig.currentPage, "page_type")
                            params.put(pageConfig.sourceLocation, "source_location")
                            params.put(pageConfig.openPage, "open_page")
                            params.put("feed", "module_name")
                            params.put("", "button_name")
                            AnalyticsTracker.addTipParams(params, "1222.83.feed.1.45503", position.toString())
                            params.put(position, "sequence")
                            params.put(aid, "post_id")
                            params.put(title, "post_title")
                            params.put(authorName, "post_author")
                            params.put(authorId, "author_id")
                            AnalyticsTracker.trackEvent("expose", params.build())
                        }
                    }
                }
            }
            true
        }
        26 -> {
            val growth = v as Int
            val adapter = target as PostDetailAdapter
            // Same growth toast rule as kind 21, using the activity held by the post detail
            // adapter.
            if (growth > 0) {
                val activity: PostDetailActivity = adapter.activity
                activity.toast(
                    HomepageHelpers.growthFinishText(
                        growth,
                        activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                        activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                    )
                )
            }
            Unit
        }
        27 -> {
            val recyclerView = v as RecyclerView
            val actionListener = target as ClickActionListener
            // Passes the RecyclerView straight to the action listener.
            actionListener.onClick(recyclerView)
            Unit
        }
        28 -> {
            val growth = v as Int
            val handler = target as SearchGrowthHandler
            // Same growth toast rule, using the search activity held by the handler.
            if (growth > 0) {
                val activity: SearchActivity = handler.activity
                activity.toast(
                    HomepageHelpers.growthFinishText(
                        growth,
                        activity.resources.getString(StringResourceIds.str_growth_finish_text1),
                        activity.resources.getString(StringResourceIds.str_growth_finish_text2)
                    )
                )
            }
            Unit
        }
        else -> {
            // Any kind value not matched above lands here and reports exposure for visible
            // activity cards.
            @Suppress("UNCHECKED_CAST")
            val indices = v as List<Number>?
            val adapter = target as XfcActivityAdapter
            val pageConfig = PageConfig("forum-sub", adapter.sourceLocation, "")
            indices?.forEach { number ->
                val i = number.toInt()
                // Out-of-range indices are skipped, and a null index list reports nothing.
                if (i >= 0 && i < adapter.data.size) {
                    // Each data item must be an XfcActivity for this cast to succeed.
                    val id = (adapter.data[i] as XfcActivityListDataModel.XfcActivity).id
                    val boardTitle = adapter.extra
                    val xfcId = adapter.xfcId
                    if (ModuleExposeReporter.shouldReport(pageConfig)) {
                        // As in kind 25, the sequence is the index plus one.
                        val position = i + 1
                        val params = EventParams(25)
                        params.put(pageConfig.currentPage, "page_type")
                        params.put(pageConfig.sourceLocation, "source_location")
                        params.put(pageConfig.openPage, "open_page")
                        params.put("xfc_activity", "module_name")
                        params.put("", "button_name")
                        AnalyticsTracker.addTipParams(params, "1222.4.11.1.40822", position.toString())
                        params.put(position, "sequence")
                        params.put(xfcId, "xfc_id")
                        params.put(id, "xfc_activity_id")
                        params.put(boardTitle, "subforum_title")
                        AnalyticsTracker.trackEvent("expose", params.build())
                    }
                }
            }
            // Returns true after the loop, whether or not any event was sent.
            true
        }
    }
}
