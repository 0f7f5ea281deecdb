/*
 * Lists the open countries from SimpleRepoViewModel and asks for confirmation before switching
 * region. onCreate attaches ChangeRegionAdapter, observes the country list and the loading state
 * through ChangeRegionCallback, then calls loadOpenCountries. Clicking a row calls
 * regionItemClick, which shows the dialog with the privacy-policy message.
 */
package com.mi.global.bbslib.me.ui

import actions.DialogAction
import app.adapter.ChangeRegionAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.SimpleRepoViewModel
import com.mi.global.bbslib.commonui.CommonDialog
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import app.databinding.ChangeRegionBinding

@Route(path = "/me/changeRegion")
class ChangeRegionActivity : Hilt_ChangeRegionActivity() {
    override fun initCurrentPage(): String {
        return "user_setup_change-region"
    }

    val binding by lazy { ChangeRegionBinding.inflate(layoutInflater) }
    private val viewModel: SimpleRepoViewModel by viewModels()
    val regionAdapter by lazy { ChangeRegionAdapter(this) }
    /**
     * A single dialog instance serves every confirmation.
     */
    private val loadingDialog by lazy {
        CommonDialog(this)
    }

    companion object {
        const val requestCode = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.titleBar.setLeftTitle(StringResourceIds.str_setting_region)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = regionAdapter

        // ChangeRegionCallback index 1 handles the country list and 0 the loading state.
        viewModel.mOpenCountries.observe(this@ChangeRegionActivity, FunctionObserver(10, ChangeRegionCallback(this, 1)))
        viewModel.liveState.observe(this@ChangeRegionActivity, FunctionObserver(10, ChangeRegionCallback(this, 0)))

        viewModel.loadOpenCountries()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called without checking isShowing; it creates the lazy dialog if it was never shown.
        loadingDialog.dismiss()
    }

    /**
     * The confirm action DialogAction(index, 2, this) carries the clicked row's index; regionName
     * only fills the message text.
     */
    fun regionItemClick(index: Int, regionName: String) {
        val title = getString(StringResourceIds.str_switching_regions)
        val message = getString(StringResourceIds.str_privacy_policy_switch, regionName)
        loadingDialog.showMessage(
            message,
            title,
            true,
            StringResourceIds.str_dialog_cancel,
            StringResourceIds.str_dialog_ok,
            onConfirm = DialogAction(index, 2, this)
        )
    }
}
