/*
 * Shows a chat settings screen for one user, with clear-history, blacklist, report and delete-chat
 * actions. onCreate inflates the layout and lets ARouter fill userId, then passes userId to
 * ContentViewModel as searchKeyword. It then labels the rows, builds the report reasons,
 * subscribes six LiveData streams and only then requests the settings. Each stream is routed to
 * ChatSettingsResultHandler with its own numeric case. Row taps go through onClick: clear and
 * delete ask for confirmation in confirmDialog before calling the view model, blacklisting acts at
 * once, and report resets and reopens reportDialog.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.utils.RtlUtils
import com.mi.global.bbslib.commonbiz.model.ContentReason
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.viewmodel.ContentViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.moveToBlackList
import com.mi.global.bbslib.commonui.CommonAlertDialog
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.OrderPageBinding
import app.res.ids.ViewIds
import statusbar.StatusBarHelper
import viewholder.SelectableItem

@AndroidEntryPoint
@Route(path = "/me/chatSettings")
class ChatSettingsActivity : Hilt_ChatSettingsActivity(),
    View.OnClickListener {

    /**
     * Holds the chat target in searchKeyword and exposes the LiveData observed in onCreate; every
     * menu action calls into it.
     */
    val viewModel: ContentViewModel by viewModels()

    /**
     * Lazy, so setContentView triggers the inflation, and every later binding access reuses that
     * same instance.
     */
    val binding by lazy {
        OrderPageBinding.inflate(layoutInflater)
    }

    /**
     * One dialog serves both the clear-history and the delete-chat confirmations.
     */
    private val confirmDialog by lazy {
        LoadingDialog2(this)
    }

    private val clearHistoryMessage by lazy {
        getString(StringResourceIds.str_chat_clear_history_confirm)
    }

    private val deleteMessage by lazy {
        getString(StringResourceIds.str_chat_delete_chat_confirm)
    }

    /**
     * Built once, given its reason items in onCreate and reused on every report tap, which is why
     * onClick clears old selections first.
     */
    val reportDialog:CommonAlertDialog by lazy {
        CommonAlertDialog(this, true)
    }

    @Autowired
    @JvmField
    var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the next line reads userId, or the view model would get the initial
        // value instead of the intent extra.
        ARouter.getInstance().inject(this)
        viewModel.searchKeyword = userId
        // Spacer under the status bar
        binding.divider3.layoutParams.height = StatusBarHelper(this).height
        binding.statusView.thirdView.visibility = View.GONE
        binding.statusView.secondView.visibility = View.GONE
        (binding.statusView.fourthView as TextView).text = getString(StringResourceIds.str_chat_settings_title)
        // The first header view acts as the back button and closes the screen.
        binding.statusView.firstView.let {
            it.setOnClickListener { finish() }
            it.contentDescription = getString(StringResourceIds.str_back)
        }


        binding.label.secondView.visibility = View.GONE
        (binding.label.thirdView as TextView).text = getString(StringResourceIds.str_chat_clear_history)
        // onClick tells the rows apart by the clicked view's id, matched against ViewIds
        // constants.
        binding.label.rootView.setOnClickListener(this)

        binding.label2.secondView.visibility = View.GONE
        (binding.label2.thirdView as TextView).text = getString(StringResourceIds.str_chat_move_black)
        binding.label2.rootView.setOnClickListener(this)

        binding.label3.secondView.visibility = View.GONE
        (binding.label3.thirdView as TextView).text = getString(StringResourceIds.str_report)
        binding.label3.rootView.setOnClickListener(this)

        binding.included.moreButton.text = getString(StringResourceIds.str_chat_delete_chat)
        binding.included.rootLayout.setOnClickListener(this)

        // Flips the arrow views when the layout runs right to left.
        RtlUtils.mirrorIfRtl(binding.statusView.firstView)
        RtlUtils.mirrorIfRtl(binding.label.firstView)
        RtlUtils.mirrorIfRtl(binding.label3.firstView)

        // Each reason goes in with its code as a string and its label as resolved text,
        // unselected; the order here is the order handed to the dialog.
        val reportReasons = mutableListOf<SelectableItem>().apply {
            add(
                SelectableItem(
                    ContentReason.ADVERTISING_SPAM.code.toString(), getString(
                        ContentReason.ADVERTISING_SPAM.labelRes
                    ), false
                )
            )
            add(
                SelectableItem(
                    ContentReason.ILLEGAL.code.toString(), getString(
                        ContentReason.ILLEGAL.labelRes
                    ), false
                )
            )
            add(
                SelectableItem(
                    ContentReason.MALICIOUS_IRRITATION.code.toString(), getString(
                        ContentReason.MALICIOUS_IRRITATION.labelRes
                    ), false
                )
            )
        }

        reportDialog.setItems(reportReasons)

        // Each observer builds a fresh ChatSettingsResultHandler and calls it with the emitted
        // value. The number picks the handler's case: 2 loading, 3 primaryData, 4 detailData, 5
        // siteData, 0 commentData, 1 ratingData.
        viewModel.loading.observe(this) {
            ChatSettingsResultHandler(this, 2)(it)
        }

        viewModel.primaryData.observe(this) {
            ChatSettingsResultHandler(this, 3)(it)
        }
        viewModel.detailData.observe(this) {
            ChatSettingsResultHandler(this, 4)(it)
        }
        viewModel.siteData.observe(this) {
            ChatSettingsResultHandler(this, 5)(it)
        }
        viewModel.commentData.observe(this) {
            ChatSettingsResultHandler(this, 0)(it)
        }
        viewModel.ratingData.observe(this) {
            ChatSettingsResultHandler(this, 1)(it)
        }
        // Requested only after every observer is attached.
        viewModel.fetchChatSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes both dialogs so none stays attached to the finishing activity.
        confirmDialog.dismiss()
        reportDialog.dismiss()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        val id = v?.id
        when (id) {
            ViewIds.clearHistoryMenu -> {
                // The clear runs only from the confirm listener; Spanish locales get the delete
                // label instead of OK.
                confirmDialog.showDialog(
                    message = clearHistoryMessage,
                    cancelButtonText = null,
                    showConfirmButton = true,
                    confirmButtonTextRes = if (LocaleHelper.isSpanishLanguage())
                        StringResourceIds.str_delete
                    else StringResourceIds.str_dialog_ok,
                    tag = "clear",
                    listener = View.OnClickListener {
                        viewModel.clearChatHistory()
                    }
                )
            }

            ViewIds.moveBlackMenu -> {
                // Acts immediately, with no confirmation, unlike clear and delete.
                viewModel.moveToBlackList()
            }

            ViewIds.reportMenu -> {
                val adapter = reportDialog.adapter
                // Reset any previous selection before showing the dialog again
                adapter.items.forEachIndexed { index, item ->
                    if (item.isSelected) {
                        item.isSelected = false
                        // Only rows that actually changed are redrawn.
                        adapter.notifyItemChanged(index)
                    }
                }
                // Also resets the adapter's selected index to -1, matching the cleared items.
                adapter.selectedPosition = -1
                reportDialog.showWithButtons(getString(StringResourceIds.str_report), View.OnClickListener {
                    // The dialog's button hands off to ChatSettingsClickListener with this
                    // activity and case 3.
                    ChatSettingsClickListener(this, 3).onClick(it)
                })
            }

            ViewIds.deleteMenu -> {
                // Same dialog and tag as clear history, but its confirm listener deletes the chat.
                // No cancelButtonText is passed, so showDialog's default for it applies.
                confirmDialog.showDialog(
                    message = deleteMessage,
                    showConfirmButton = true,
                    confirmButtonTextRes = if (LocaleHelper.isSpanishLanguage())
                        StringResourceIds.str_delete
                    else StringResourceIds.str_dialog_ok,
                    tag = "clear",
                    listener = View.OnClickListener {
                        viewModel.deleteChat()
                    }
                )
            }
        }
    }
}
