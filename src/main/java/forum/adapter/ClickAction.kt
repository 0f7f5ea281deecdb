/*
 * Wraps many small callbacks in one function object, (Any?) -> Any?, where the fixed kind chosen
 * at construction decides which branch of invoke runs. Each branch first casts p to the type it
 * expects, so passing the wrong type for a kind throws ClassCastException. Depending on the
 * branch, invoke returns Unit, a computed value (a Boolean, a Set<Int> or a String), or the result
 * of configuring a builder or adapter DSL. No state is shared except the immutable kind.
 */
package forum.adapter

import app.event.RefreshListEvent
import android.os.Build
import androidx.sqlite.SQLiteStatement
import com.mi.global.bbslib.commonbiz.AppInitializer
import app.res3.LayoutIds
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.firebase.crashlytics.KeyValueBuilder
import com.idanatz.oneadapter.external.modules.EmptinessModuleConfigDsl
import com.idanatz.oneadapter.external.modules.ItemModuleConfigDsl
import com.idanatz.oneadapter.external.modules.PagingModuleConfigDsl
import com.mi.global.bbslib.commonbiz.model.BasicModel
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonbiz.model.SmileyModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.LayoutResources
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import entity.LinkPreview

// kind selects which callback body runs
class ClickAction(
    val kind: Int
) : (Any?) -> Any? {

    /**
     * The return value depends on kind. Kinds 2 and 3 return a Boolean, kind 4 returns a Set<Int>,
     * and kinds 8 and 18 return a String. Kinds 7, 19, 20, 21 and else return whatever the last
     * call in their block returns. Every other kind returns Unit once its cast succeeds.
     */
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                p as Int
                Unit
            }

            1 -> {
                p as ForumListModel.Data.ForumListItem.Board?
                Unit
            }

            2 -> {
                (p as PostDetailListItemWrapper)
                    .let { postDetail ->
                        val type = postDetail.commentListItem?.let { PostDetailAdapter.getCommentViewType(it) }
                        // Item type 9 always passes. Any other type passes only if it equals the
                        // view type of its comment, or is 12 or 13. For example, itemType 5 with a
                        // comment whose view type is 5 gives true. itemType 5 with no
                        // commentListItem gives a null type, so the result is false.
                        if (postDetail.itemType != 9)
                            postDetail.itemType == type || postDetail.itemType == 12 || postDetail.itemType == 13
                        else true
                    }
            }

            // Returns the Boolean from step(), which is true while the statement has a row to
            // read.
            3 ->
                (p as SQLiteStatement).step()

            4 -> {
                val statement = p as SQLiteStatement
                // Reads column 0 of every remaining row and converts the Long with toInt(), so
                // values beyond the Int range are truncated. Duplicate values collapse into one
                // set entry, and no rows gives an empty set.
                buildSet {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            5 -> {
                // The repository stores the smileys as it fetches them (FetchSmileysAndCache).
                p as SmileyModel
                Unit
            }

            6 -> {
                (p as KeyValueBuilder).key("user_mid", "")
                Unit
            }

            7 -> {
                (p as KeyValueBuilder).run {
                    // Every value that is null is replaced by an empty string, so each key is
                    // always written.
                    key("deviceId", CommonUtils.getAndroidIdHash(AppInitializer.getApplication()) ?: "")
                    key("deviceName", Build.MODEL ?: "")
                    key("lang", CommonUtils.region ?: "")
                    key("region", LocaleHelper.getSystemRegion() ?: "")
                    // The locale is lowercased with Locale.UK and kept only if localeCodes
                    // contains it. For example, "IN" becomes "in" and is used if listed. Any
                    // unlisted code, or a null locale, becomes "global".
                    key("site", LocaleHelper.locale?.let { locale ->
                        locale.lowercase(Locale.UK).takeIf {
                            LocaleHelper.localeCodes.contains(it)
                        } ?: "global"
                    } ?: "global")
                }
            }

            8 -> {
                // Formats one byte as two lowercase hex digits, and negative bytes wrap by 256.
                // For example, 10 gives "0a" and -1 gives "ff".
                String.format("%02x", *arrayOf(p as Byte))
            }

            9 -> {
                // Logs only when the modules are already installed; Unit is returned in both
                // cases.
                if ((p as ModuleInstallResponse).areModulesAlreadyInstalled()) {
                    LogUtil.d("QRCodeScanUtils", "install Scan Now AlreadyInstalled ")
                }
                Unit
            }

            10 -> {
                p as String
                Unit
            }

            11 -> {
                p as LinkPreview
                Unit
            }

            12 -> {
                p as Int
                Unit
            }

            13 -> {
                p as BasicModel
                Unit
            }

            14 -> {
                p as Double?
                Unit
            }

            15 -> {
                p as String
                Unit
            }

            16 -> {
                p as String?
                Unit
            }

            17 -> {
                p as LinkPreview?
                Unit
            }

            18 -> {
                // The string is only cast; "?" is returned whatever its content.
                p as String
                "?"
            }

            19 -> {
                (p as EmptinessModuleConfigDsl).run {
                    setLayoutResource(LayoutIds.pd_comment_empty)
                }
            }

            20 ->
                (p as PagingModuleConfigDsl).run {
                    setLayoutResource(LayoutResources.cu_global_load_more_view)
                    setVisibleThreshold(0)
                }

            21 ->
                (p as ItemModuleConfigDsl).run {
                    layoutResource = com.mi.global.bbslib.headlines.R.layout.proposal_item_layout
                }

            22 -> {
                // Kinds 22 and 23 behave the same: a RefreshListEvent is posted on the default
                // EventBus only when code is 0, and any other code does nothing.
                if ((p as BasicModel).code == 0) {
                    EventBus.getDefault().post(
                        RefreshListEvent()
                    )
                }
                Unit
            }

            23 -> {
                if ((p as BasicModel).code == 0) {
                    EventBus.getDefault().post(
                        RefreshListEvent()
                    )
                }
                Unit
            }

            24 -> {
                p as Boolean?
                Unit
            }

            25 -> {
                p as Int
                Unit
            }

            26 -> {
                p as String?
                Unit
            }

            27 -> {
                p as String?
                Unit
            }

            28 -> {
                p as Int
                Unit
            }

            else -> {
                (p as EmptinessModuleConfigDsl).run {
                    setLayoutResource(LayoutIds.pd_comment_empty)
                }
            }
        }
    }

    /**
     * The adapter argument is not used; this constructor always builds kind 2.
     */
    constructor(adapter: PostDetailAdapter) : this(2)
}
