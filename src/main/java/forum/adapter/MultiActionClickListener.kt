/*
 * A single click listener that serves several screens: the integer action picks one branch of
 * onClick, and that branch casts target to the type it expects and acts on it with index. Most
 * branches only select a row or forward index to a callback on the target. Others switch the app
 * region, open nickname dialogs, preview images, or follow and unfollow a user. A branch fails
 * with a ClassCastException if the target does not match the action.
 */
package forum.adapter

import analytics.EventParams
import android.app.Activity
import android.view.View
import android.webkit.CookieManager
import app.nick.DefaultNickCells
import app.nick.SpannableTextRenderer
import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import app.talvozo.TrackEvents
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ImagePreviewHelper
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.bbslib.me.ui.ChangeRegionActivity
import com.mi.global.bbslib.me.ui.ColorStyleDialogFragment
import com.mi.global.bbslib.me.ui.EditNickNameActivity
import com.mi.global.bbslib.postdetail.adapter.DiscoverImageGridAdapter
import com.mi.global.bbslib.postdetail.adapter.ReportPostAdapter
import com.mi.global.bbslib.postdetail.ui.ReportReasonAdapter
import com.mi.global.bbslib.postdetail.view.BanPostOrMessageDialog
import com.mi.global.bbslib.postdetail.view.ShareDialogAdapter
import com.mi.global.bbslib.selector.adapter.ImageFolderAdapter
import models.PageConfig
import app.discover.list.HotTopicAdapter
import viewholder.LabelAdapter

/**
 * Click listener shared by several screens: [action] selects the handler,
 * which acts on [target] with the clicked [index].
 */
class MultiActionClickListener(
    val index: Int,
    val action: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any action value outside 0 to 10, including negative values, falls to the else branch
        // and is handled as a HotTopicAdapter.
        when (action) {
            0 -> {
                (target as ForumCategoryAdapter).selectPosition(index)
            }

            1 -> {
                // The media player controls' own settings list, which the player view handles
                // itself; no caller here builds this kind.
                Unit
            }

            2 -> {
                val activity = target as ChangeRegionActivity
                val openCountries = AppSettings.getOpenCountries()
                // Nothing changes unless the list exists, index is under 32 and the chosen entry
                // differs from the current locale or region. Picking the current entry only sets
                // RESULT_CANCELED and closes.
                if (openCountries != null && index < 32 &&
                    (openCountries[index][0] != AppSettings.locale ||
                        openCountries[index][1] != CommonUtils.region)
                ) {
                    try {
                        // If clearing cookies throws, the error is only logged and the switch
                        // continues.
                        CookieManager.getInstance().removeAllCookie()
                    } catch (e: Exception) {
                        LogUtil.e("applocale", " switchLocale :" + e.message)
                    }
                    // Each entry is read as locale at position 0, region at 1 and display name at
                    // 2.
                    val country = openCountries[index]
                    val locale = country[0]
                    AppSettings.locale = locale
                    CommonUtils.region = country[1]
                    AppSettings.localeName = country[2]
                    // The preferences are written after the in-memory fields are set, so the
                    // stored values match the ones just assigned.
                    SpUtils.putStringPref(activity, "pref_locale_bbs", locale)
                    SpUtils.putStringPref(activity, "pref_lang_bbs", CommonUtils.region)
                    SpUtils.putStringPref(activity, "pref_locale_name", AppSettings.localeName)
                    // If this throws, the locale, region and name are already changed in memory
                    // and in preferences.
                    val application = CommonUtils.application
                        ?: throw RuntimeException("you must call LanguageHelper.init first!")
                    // Writing null to this preference clears any stored dynamic domain before the
                    // locale is applied.
                    SpUtils.putStringPref(application, "pref_key_dynamic_domain", null)
                    AppSettings.applyLocale(activity)
                    activity.setResult(Activity.RESULT_OK)
                } else {
                    activity.setResult(Activity.RESULT_CANCELED)
                }
                // The activity closes on both paths. RESULT_OK is set only when a new entry was
                // applied.
                activity.finish()
            }

            3 -> {
                val activity = target as EditNickNameActivity
                // Report the click on the colorful nickname option
                val pageConfig = PageConfig(activity.getCurrentPage(), activity.getSourceLocationPage())
                // The click is reported only when TrackEvents has a configuration for this page
                // pair. Otherwise the dialogs below still open.
                if (TrackEvents.hasPageConfig(pageConfig)) {
                    val params = EventParams(25)
                    params.put(pageConfig.currentPage, "page_type")
                    params.put(pageConfig.sourceLocation, "source_location")
                    params.put(pageConfig.openPage, "open_page")
                    params.put("colorful_nickname", "module_name")
                    params.put("", "button_name")
                    AnalyticsTracker.addTipParams(params, "1222.88.1.1.49281")
                    AnalyticsTracker.trackEvent("click", params.build())
                }
                // Indexes 0 to 2 take the NickLevelDialogs.show path with the default colored nickname; higher
                // indexes open the color style picker.
                if (index < 3) {
                    NickLevelDialogs.show(
                        activity,
                        3,
                        3,
                        SpannableTextRenderer.colorizeText(
                            DefaultNickCells.cells as List<TextCell>,
                            "Nimbus Community",
                            false
                        )
                    )
                } else {
                    val dialog = ColorStyleDialogFragment()
                    dialog.show(activity.supportFragmentManager, "ColorStyleDialog")
                }
                // The early return keeps this branch from reaching any code after the when.
                return
            }

            4 -> {
                val adapter = target as ReportPostAdapter
                // A previous value of -1 means no row was selected. For example, moving from row 2
                // to row 5 rebinds rows 2 and 5, and clicking row 5 first rebinds only row 5.
                val lastSelectedPosition = adapter.selectedPosition
                adapter.selectedPosition = index
                if (lastSelectedPosition != -1) {
                    adapter.notifyItemChanged(lastSelectedPosition)
                }
                adapter.notifyItemChanged(index)
                // The callback runs after selectedPosition is updated, so it sees the new
                // selection.
                adapter.onSelected.invoke(index)
            }

            5 -> {
                val adapter = target as DiscoverImageGridAdapter
                val imgList = ArrayList<String>()
                adapter.items.forEach {
                    // A null url becomes an empty string rather than being skipped. This keeps the
                    // list the same length as the items, so index still points at the clicked
                    // image.
                    imgList.add(
                        it.url.orEmpty()
                    )
                }
                val linkList = ArrayList<String>()
                ImagePreviewHelper.showImagePreview(imgList, adapter.imageViews as ArrayList<*>, index, true)
            }

            6 -> {
                val adapter = target as ReportReasonAdapter
                adapter.selectedPosition = index
                // Unlike action 4, every row is rebound, which clears the old selection without
                // tracking which row held it.
                adapter.notifyDataSetChanged()
                adapter.onItemSelected.invoke(index)
            }

            7 -> {
                val dialog = target as BanPostOrMessageDialog
                // Bundle.getLong returns 0 when the key is absent, so a missing, zero or negative
                // id does nothing.
                val userId = dialog.arguments?.getLong("userId")?.takeIf { it > 0 }
                if (userId != null) {
                    // Index 0 follows the user and any other index unfollows.
                    if (index == 0) {
                        dialog.primaryViewModel.follow(userId, true)
                    } else {
                        dialog.primaryViewModel.unfollow(userId, true)
                    }
                }
            }

            8 -> {
                (target as ShareDialogAdapter).itemClickListener.invoke(index)
            }

            9 -> {
                (target as ImageFolderAdapter).itemClickListener.invoke(index)
            }

            10 -> {
                (target as LabelAdapter).selectLabel(index)
            }

            else -> {
                (target as HotTopicAdapter).callback?.invoke(index)
            }
        }
    }
}
