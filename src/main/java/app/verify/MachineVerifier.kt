/*
 * Wraps a verification SDK manager for one activity. Construction picks the test or online key,
 * sets the SDK environment flag, prepares the manager and sizes its dialog to the screen.
 * startVerify then fills in key, action, uid and language and launches the check. Each call builds
 * a VerifyCallback that reports the outcome, stores a passed token here and uses the lazily
 * created dialog. Callbacks reach the activity through activeActivity, so a collected or finishing
 * activity is skipped.
 */
package app.verify

import android.view.Gravity
import app.headlines.ui.LazyContextInitializer
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.AppSettings
import com.mi.global.bbslib.commonbiz.utils.RegionLanguageMap
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.StringResourceIds
import com.tencent.mmkv.MMKV
import com.xiaomi.verificationsdk.VerificationManager
import com.xiaomi.verificationsdk.internal.DialogStyle
import models.RegionConfig
import com.xiaomi.verificationsdk.internal.VerifyEnv
import java.lang.ref.WeakReference

class MachineVerifier(activity: CommonBaseActivity) {
    val activity: CommonBaseActivity
    val activityRef: WeakReference<CommonBaseActivity>
    val manager: VerificationManager
    var verifyKey: String
    /** The token of the last passed verification, which the request it unblocks is sent again with. */
    var token = ""
    /**
     * Created on first access through LazyContextInitializer, and both DismissClickListener and
     * VerifyCallback cast its value to CommonDialog.
     */
    val dialogLazy = lazy(LazyContextInitializer(this, 9))

    companion object {
        // Returns the activity only while it is still referenced and not finishing, so results
        // arriving after the screen closes do nothing.
        fun activeActivity(owner: MachineVerifier): CommonBaseActivity? {
            val activity = owner.activityRef.get()
            return if (activity == null || activity.isFinishing) {
                null
            } else {
                activity
            }
        }
    }

    init {
        this.activity = activity
        this.activityRef = WeakReference(activity)
        this.manager = VerificationManager(this.activity)
        this.verifyKey = ""
        if (CommonBaseApplication.TEST) {
            verifyKey = this.activity.getString(StringResourceIds.bbs_verify_machine_test_key)
        } else {
            verifyKey = this.activity.getString(StringResourceIds.bbs_verify_machine_online_key)
        }
        // VerifyEnv.isTest is set on the class, so every instance follows the same app-wide TEST
        // setting.
        VerifyEnv.isTest = CommonBaseApplication.TEST
        this.manager.prepare()

        val displayMetrics = getDisplayMetrics2(AppInitializer.getApplication())
        val screenWidth = displayMetrics.widthPixels
        // Example: on a 1080 px wide screen where dpToPx(40) gives 120 px, the dialog is 960 px
        // wide.
        val dialogWidth = screenWidth - CommonUtils.dpToPx(AppInitializer.getApplication(), 40.0f)
        // Three quarters of the screen height with integer division, so a 2340 px tall screen
        // gives 1755 px.
        val dialogHeight = (displayMetrics.heightPixels * 3) / 4

        val backgroundResId = DrawableResources.verification_def_dialog_bg
        this.manager.dialogStyle = DialogStyle(backgroundResId, Gravity.CENTER, dialogWidth, dialogHeight)
    }

    fun startVerify(callback: (Boolean) -> Any?) {
        // Only a locale equal to "ru", ignoring case, selects the ru action, and any other locale
        // uses the global one.
        val moduleId =
            if ("ru".equals(AppSettings.locale, ignoreCase = true)) "ru_post_verify" else "global_post_verify"

        // Empty string when no mid is stored, and that value is still sent as uid.
        val mid = MMKV.defaultMMKV().decodeString("key_user_mid", "")
        val key = verifyKey
        val verificationManager = manager
        verificationManager.key = key
        verificationManager.action = moduleId
        verificationManager.uid = mid

        val regionConfig = RegionLanguageMap.regionLanguages.get(AppSettings.locale) as RegionConfig?
        val verifyLang = if (regionConfig != null) regionConfig.verifyLang else "en"
        verificationManager.language = verifyLang
        verificationManager.international = true
        verificationManager.showDialog = true
        // A fresh callback per call, so each verification reports to the function passed with it.
        verificationManager.verifyResultCallback = VerifyCallback(this, callback)
        verificationManager.startVerify()
    }
}
