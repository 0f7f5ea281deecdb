package forum.adapter

import androidx.fragment.app.FragmentActivity
import com.mi.global.bbslib.commonbiz.extentions.showDialogSafely
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.view.LevelDialog

/**
 * The level-limit dialog of the colourful nickname: a user below the level asked for sees the
 * level needed as title, the colourful-nickname check line and a sample name in colours; ok opens
 * the growth plan (LevelDialog), cancel only closes.
 */
object NickLevelDialogs {
    fun show(activity: FragmentActivity, level: Int, contentLevel: Int, sample: CharSequence) {
        val dialog = LevelDialog()
        dialog.titleText = activity.getString(StringResourceIds.str_level_title, level)
        dialog.contentText = android.text.SpannableStringBuilder(
            activity.getString(StringResourceIds.str_dialog_color_full_check_content, contentLevel.toString())
        ).append("\n").append(sample)
        val okText = activity.getString(StringResourceIds.str_view_task)
        val cancelText = activity.getString(StringResourceIds.str_cancel)
        dialog.okText = okText
        dialog.cancelText = cancelText
        // Labels longer than 10 characters stack the buttons, as the other level dialogs do.
        dialog.showAlternateLayout = okText.length > 10 || cancelText.length > 10
        dialog.showDialogSafely(activity.supportFragmentManager, "LevelDialog")
    }
}
