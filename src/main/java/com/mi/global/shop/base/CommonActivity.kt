/*
 * Shows CategoryFragmentV41 inside the BaseActivity shell with a white status bar and a toolbar
 * titled with main_category. When PriceFormatter.useLocaleFormat is set, the title is read from
 * resources set to PriceFormatter's locale instead of the activity's own. loadData does nothing.
 */
package com.mi.global.shop.base

import android.content.res.Configuration
import com.mi.global.category.v4.CategoryFragmentV41
import com.mi.global.shop.R
import com.mi.global.shopcomponents.util.StatusBarUtil
import pricing.PriceFormatter

class CommonActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_common
    }

    override fun loadData(refresh: Boolean) {
    }

    override fun initView() {
        StatusBarUtil.setStatusTextColor(window, true)
        window.statusBarColor = resources.getColor(R.color.white)

       if (PriceFormatter.useLocaleFormat) {
            var locale = PriceFormatter.getLocale()
            // A copied configuration leaves the activity's own resources unchanged; only the title
            // uses the new locale.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            val newContext = createConfigurationContext(configuration)
            val newResources = newContext.resources
            setLeftCommonTitle(newResources.getString(R.string.main_category))
        } else {
            val name = resources.getString(R.string.main_category)
            setLeftCommonTitle(name)
        }

        val transaction = supportFragmentManager.beginTransaction()
        // Placed into common_container, which sits inside the subclass layout that BaseActivity
        // put in its shell.
        transaction.add(R.id.common_container, CategoryFragmentV41(), null)
        transaction.commit()
    }


}
