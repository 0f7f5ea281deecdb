/*
 * Shows the about page as a single list: a row built with 5 as its last argument, then the three
 * setting rows, then a row built with 7, all submitted to the adapter at once. A tap becomes an
 * action through its position minus one, so only the three setting rows act. An update check runs
 * when the page opens and again when the first setting row is tapped, and a true result from the
 * view model opens the store page. The loading dialog is dismissed and the result launcher
 * unregistered in onDestroy.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.AboutHelper
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.AboutSettingsModel
import com.mi.global.bbslib.commonbiz.viewmodel.PageViewModel
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import app.databinding.RecyclerPageBinding
import java.util.ArrayList

@Route(path = "/me/about")
class AboutActivity : Hilt_AboutActivity() {

    private val settingsAdapter by lazy { AboutHelper() }
    private val binding by lazy { RecyclerPageBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<PageViewModel>()
    private val loadingDialog by lazy { LoadingDialog2(this) }
    /**
     * Registered while the activity is being constructed, because the result API requires
     * registration before the activity starts; its callback ignores the answer.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {}

    /**
     * Set once in onCreate to the number of setting rows, which is 3, and read back through
     * mediaPosition.
     */
    private var settingsCount = 0

    /** The list's adapter, as the about callbacks reach it. */
    val adapterLazy: Lazy<AboutHelper> = lazy { settingsAdapter }

    /** The row after which the social media row goes: the last setting (the header is row 0). */
    val mediaPosition: Int
        get() = settingsCount

    /** The dialog the update check's answer is shown in. */
    val updateDialogLazy: Lazy<LoadingDialog2> = lazy { loadingDialog }


    override fun initCurrentPage(): String {
        return "user_setup_about-xiaomi-community"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

        binding.list.also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = settingsAdapter
        }

        val aboutModels = ArrayList<AboutSettingsModel>()

        aboutModels.add(AboutSettingsModel(0, "", "", 5))
        val valueModels = ArrayList<AboutSettingsModel>()
        valueModels.add(
            AboutSettingsModel(
                DrawableResources2.icon_update_vesion,
                getString(StringResourceIds.str_check_updates),
                "",
                0
            )
        )
        valueModels.add(
            AboutSettingsModel(
                DrawableResources2.icon_contact, getString(
                    StringResourceIds.str_contact_us
                ),
                "",
                0,
                showRedDot = false
            )
        )
        valueModels.add(
            AboutSettingsModel(
                DrawableResources2.icon_star,
                getString(StringResourceIds.str_rate_store),
                "",
                0,
                showRedDot = false
            )
        )
        // Counted before the rows are added to aboutModels, so the leading and closing rows are
        // not included.
        settingsCount = valueModels.size
        aboutModels.addAll(valueModels)
        aboutModels.add(AboutSettingsModel(0, "", "", 7))
        settingsAdapter.submitList(aboutModels)
        settingsAdapter.setOnItemClickListener { _, _, position ->
            when (position - 1) {
                0 -> viewModel.checkUpdate()
                1 -> buildPostcard("/me/contactUs").navigation()
                2 -> toGooglePlay()
            }
        }
        // The check also runs when the page opens, not only on a tap. A true result from either
        // path reaches the observer below and opens the store.
        viewModel.checkUpdate()
        viewModel.resultLiveData.observe(this, Observer {
            if (it == true) {
                toGooglePlay()
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog does not stay attached to the window of a destroyed
        // activity.
        loadingDialog.dismiss()
        launcher.unregister()
    }

}
