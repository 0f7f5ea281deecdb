/*
 * Lists the distinct language names from CommonUtils.countryLanguageNames and applies the one the
 * user picks. A new choice clears web cookies and stores the language in CommonUtils.region and
 * the "pref_lang_bbs" preference. It then rebuilds the default Locale, hands the locale to the
 * recruit SDK and shop module, and restarts the app at the splash route in a cleared task.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.ChangeLanguageAdapter
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.mi.global.shop.app.ShopApp
import com.xiaomi.bbs.recruit.utils.BbsRecruitSDKHelper
import app.databinding.ChangeRegionBinding
import router.RouteNavigator
import java.util.Locale

@Route(path = "/me/changeLanguage")
class ChangeLanguageActivity : Hilt_ChangeLanguageActivity() {
    override fun initCurrentPage(): String {
        return "user_setup_language"
    }

    private val binding by lazy { ChangeRegionBinding.inflate(layoutInflater) }
    /**
     * Takes the third entry of each countryLanguageNames row, with duplicates removed in
     * first-seen order.
     */
    private val languageAdapter by lazy { ChangeLanguageAdapter(this, ArrayList(CommonUtils.countryLanguageNames.map { it[2] }.distinct())) }

    companion object {
        const val requestCode = 0
    }

    fun languageItemClick(lang: String) {
        // An empty choice or the current region returns RESULT_CANCELED; both branches end in
        // finish().
        if (TextUtils.isEmpty(lang) || CommonUtils.region == lang) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            try {
                // A failure to clear cookies is only logged, and the switch continues.
                CookieManager.getInstance().removeAllCookies(null)
            } catch (e: Exception) {
                LogUtil.e("LanguageHelper", e.message)
            }
            CommonUtils.region = lang
            val application: CommonBaseApplication = CommonUtils.application
                ?: throw RuntimeException("you must call LanguageHelper.init first!")
            SpUtils.putStringPref(application, "pref_lang_bbs", lang)
            val lan = CommonUtils.languageCode
            val region = LocaleHelper.getEffectiveLocale() ?: ""
            // Language from CommonUtils.languageCode, country from getEffectiveLocale or the empty
            // string when that is null.
            val locale = Locale(lan, region)
            Locale.setDefault(locale)
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createConfigurationContext(configuration)
            } else {
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            BbsRecruitSDKHelper.getInstance().initLocale(this, lan, region)
            ShopApp.updateCountryAndLan(LocaleHelper.regionCode, CommonUtils.region)
            // NEW_TASK with CLEAR_TASK drops the whole back stack, so the app starts again from
            // splash under the new locale.
            RouteNavigator.getInstance().build("/headlines/splash").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(this@ChangeLanguageActivity)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleBar.setLeftTitle(StringResourceIds.str_setting_language)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = languageAdapter
    }

}
