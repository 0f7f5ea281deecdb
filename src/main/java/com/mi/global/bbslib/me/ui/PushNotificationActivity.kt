/*
 * Shows the push notification settings as a RecyclerView list and keeps it in step with
 * SettingsViewModel. Settings load through PushSettingLoadContinuation in onCreate and again after
 * each login, and the settingsLoading signal replaces the adapter's whole list. A row click only
 * changes expansion locally, while a switch click flips the row at once and sends the new state
 * through updatePushSetting. Later results from the view model overwrite the matching rows. The
 * activity registers itself with AccountSessionManager in onCreate and removes itself in
 * onDestroy, and pageIndex, selectedItem and lastIndex carry click state between the handlers.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.NotifyListAdapter
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.model.NotifyListModel
import com.mi.global.bbslib.commonbiz.utils.DeviceUtils
import com.mi.global.bbslib.commonbiz.utils.MimeTypeUtils
import com.mi.global.bbslib.commonbiz.viewmodel.NotificationSettingsUpdater
import com.mi.global.bbslib.commonbiz.viewmodel.PostDeviceSettingCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.PushSettingLoadContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.SettingsViewModel
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PushSwitchBinding
import app.res.ids.ViewIds

@AndroidEntryPoint
@Route(path = "/me/pushNotification")
class PushNotificationActivity : Hilt_PushNotificationActivity(),
    LoginStateListener {

    /**
     * Position of the last row touched; onSwitchClick and updateNotifySwitch set it, and so does
     * onSettingClicked for rows whose t is not 3.
     */
    var pageIndex: Int = 0
    var selectedItem: NotifyListModel.Data.NotifyItem? = null
    override fun initCurrentPage() = "user_setup_push-notification"

    companion object {
        const val DEFAULT_FLAG = 0

    }

    val binding by lazy {
        PushSwitchBinding.inflate(layoutInflater)
    }

    val notifyAdapter: NotifyListAdapter by lazy {
        NotifyListAdapter()
    }

    val viewModel: SettingsViewModel by viewModels()

    /**
     * -1 means no group row is remembered; otherwise it is the index that the master switch
     * reopens when turned back on, and onSwitchClick also overwrites it with the switched
     * position.
     */
    var lastIndex = -1

    /**
     * Resolved once on first use and reused for every load and device-level save.
     */
    private val deviceId by lazy { DeviceUtils.getDeviceId() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The registration lets onLoginSuccess reload settings, and onDestroy removes it again.
        AccountSessionManager.addListener(this)

        val string = StringResourceIds.str_push_message_title


        binding.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(this@PushNotificationActivity)
                adapter = notifyAdapter
            }
            // 设置标题
            titleBar.apply {
                setLeftTitle(string)
                backBtn.setOnClickListener {
                    onBackPressed()
                }
            }
        }

        // 观察数据
        observeData()

        // Tapping a row's setting area only expands or collapses it locally, while tapping its
        // switch saves a new state.
        notifyAdapter.onItemChildClick = { view, position ->
            when (view.id) {
                ViewIds.cl_setting -> {
                    onSettingClicked(position)
                }

                ViewIds.processBar -> {
                    onSwitchClick(position)
                }
            }
        }

        viewModel.launchWithLoading(
            PushSettingLoadContinuation(
                viewModel,
                deviceId,
                null
            )
        )

    }

    /**
     * Makes no save call. Rows with t 3 simply toggle open. The master row (id 1, key "All")
     * collapses every open t-3 group when turned off, and when turned back on it reopens one
     * group. For example, with groups open at 2 and 5, turning it off closes both and leaves
     * lastIndex at 5, because later indexes overwrite earlier ones, so turning it on reopens only
     * row 5.
     */
    private fun onSettingClicked(position: Int) {
        val item = notifyAdapter.data[position]

        if (item.t == 3) {
            item.isOpen = !item.isOpen

        } else {
            when {
                // 第一条特殊处理
                item.id == 1 && item.key == "All" -> {
                    // 总开关切换
                    item.isOpen = !item.isOpen

                    // 关闭之后
                    if (!item.isOpen) {
                        notifyAdapter.data.forEachIndexed { index, notifyItem ->

                            when {
                                notifyItem.t == 3 -> {
                                    notifyItem.apply {
                                        if (isOpen) {
                                            lastIndex = index
                                            isOpen = false  // 折叠组
                                        }
                                    }
                                }
                            }
                        }
                    } else if (lastIndex >= 0) {
                        lastIndex.run {
                            val collapseItem = notifyAdapter.data[this]
                            collapseItem.apply {
                                // The row is reopened only if it is still a collapsed group, and
                                // only then is lastIndex reset to -1.
                                if (collapseItem.t == 3 && !isOpen) {
                                    collapseItem.isOpen = true      // 恢复组
                                    lastIndex = -1
                                }
                            }
                        }
                    }

                }

                else -> {
                    item.isOpen = !item.isOpen
                }
            }
            pageIndex = position

        }
    }

    /**
     * Flips the row before any answer arrives, so the list shows the new state at once, and a
     * later settingResult can overwrite it.
     */
    private fun onSwitchClick(position: Int) {
        val item = notifyAdapter.data[position]
        pageIndex = position
        // The row whose answer the push topics follow (PushNotificationCallback).
        selectedItem = item
        lastIndex = position

        // For example, a row with isOpen true gives open false and is saved with status 0.
        val open = !item.isOpen
        item.isOpen = open

        updatePushSetting(item.id, if (open) 1 else 0, item.key)
    }

    private fun observeData() {
        viewModel.loading.observe(this) { show ->
            if (show) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }
        viewModel.settingError.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        // A result is matched on both id and key, and a result with no matching row is ignored. A
        // copy is put back at the same index rather than changing the old object.
        viewModel.settingResult.observe(this) { item ->
            item?.let {
                val dataItem =
                    notifyAdapter.data.firstOrNull { it.id == item.id && it.key == item.key }
                if (dataItem != null) {
                    val newItem = dataItem.copy(isOpen = item.isOpen)
                    notifyAdapter.setData(notifyAdapter.data.indexOf(dataItem), newItem)
                }
            }
        }

        // A row's or the master switch's answer: the rows and the push topics follow it.
        viewModel.settingAnswer.observe(this, ObserverAdapter(4, PushNotificationCallback(this, 4)))
        viewModel.notificationSettingLiveData.observe(this, ObserverAdapter(3, PushNotificationCallback(this, 3)))
        viewModel.saveStatus.observe(this) { message ->
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }

        // Only a true value replaces the list wholesale with viewModel.settings, which drops any
        // local expansion state.
        viewModel.settingsLoading.observe(this) {
            it.apply {
                if (this) {
                    notifyAdapter.setNewInstance(viewModel.settings)
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1008 runs this activity's pending MimeTypeUtils listener and removes
        // it.
        if (requestCode == 1008) {
            MimeTypeUtils.runAndRemoveListener(this)
        } else {
            MimeTypeUtils.activityListeners
        }
    }

    override fun onDestroy() {
        // 移除监听器
        AccountSessionManager.removeListener(this)
        super.onDestroy()
    }

    /**
     * Runs the same load as onCreate, so that the list reflects the newly logged-in session.
     */
    override fun onLoginSuccess(uid: String, token: String, gameToken: String) {
        viewModel.launchWithLoading(
            PushSettingLoadContinuation(
                viewModel,
                deviceId,
                null
            )
        )
    }

    override fun onLogout() {
    }

    fun onInvalidAuthorToken() {
    }


    /** The switch state last asked for from a row's switch (PushNotificationItemCallback). */
    var switchState: Int = 0

    /** Sets the row at position to status (1 on) and saves it under its setting type. */
    fun updateNotifySwitch(position: Int, status: Int, type: String) {
        val item = notifyAdapter.data[position]
        // Unlike onSwitchClick, this sets an explicit status instead of flipping the row, and it
        // leaves selectedItem and lastIndex unchanged.
        pageIndex = position
        item.isOpen = status == 1
        updatePushSetting(item.id, status, type)
    }

    fun updatePushSetting(id: Int, isOpen: Int, key: String) {
        // Only "opx" depends on login state. A logged-in user saves through updateSetting, while a
        // logged-out device posts by deviceId and row id, which is the only place the id argument
        // is used.
        if (key == "opx") {
            if (AccountSessionManager.isLoggedIn()) {
                viewModel.updateSetting(isOpen, 1, key)
            } else {
                viewModel.launchWithLoading(
                    PostDeviceSettingCoroutine(
                        deviceId,
                        id,
                        isOpen,
                        viewModel,
                        null
                    )
                )
            }
        } else if (key == "All") {
            // The master switch goes through its own updater rather than updateSetting: its state as
            // close_all_push, for all regions, as the push prompt sends it.
            viewModel.launchWithLoading(NotificationSettingsUpdater(isOpen, 1, viewModel, null))
        } else {
            // The switch's state goes as setting_value, for all regions (is_all_ranges 1) as the push prompt sends it.
            viewModel.updateSetting(isOpen, 1, key)
        }

    }
}
