/*
 * Shows a product tree fetched by InterestedViewModel and saves the products the user ticks in it.
 * Items already chosen come in through the intent as a parcelable list. They become an id-to-title
 * map on the view model and are copied into the adapter's hasCheckIds before the tree is fetched,
 * so the tree draws with them ticked. The save button reads the keys of hasCheckIds, turns down
 * more than five, and sends the rest to the view model. The save result is observed to show a
 * toast and, on success, post a refresh event and close the screen.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.NodeAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mi.global.bbslib.commonbiz.model.InterestedISampleItem
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.InterestedViewModel
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.commonui.StringResourceIds
import app.databinding.HobbyBinding
import androidx.activity.addCallback
import app.event.UserRefreshEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/me/InterestedProducts")
class InterestedActivity : Hilt_InterestedActivity() {

    /**
     * Null when the intent lacks the "selectItems" extra; it is read once in onCreate and only
     * seeds the default selection.
     */
    private var selectItems: ArrayList<InterestedISampleItem>? = null

    private val binding by lazy { HobbyBinding.inflate(layoutInflater) }

    val adapter: NodeAdapter by lazy { NodeAdapter(this) }

    val viewModel: InterestedViewModel by viewModels()

    private val loadingDialog by lazy { LoadingDialog3(this, StyleResources.cuShareDialogStyle) }

    /**
     * The checked ids are the keys of the adapter's hasCheckIds map. With six ticked, the limit
     * toast shows and nothing is sent; with five or fewer, even none, the list goes to the view
     * model.
     */
    fun submitInterested() {
        val list = adapter.hasCheckIds.keys.toList()
        if (list.size > 5) {
            toast(StringResourceIds.str_select_interested_limit)
            return
        }
        viewModel.commitProductInterest(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        ARouter.getInstance().inject(this)
        // API 33 and up use the typed overload and older versions the untyped one; either gives
        // null when the extra is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            selectItems = intent?.let {
                it.getParcelableArrayListExtra("selectItems", InterestedISampleItem::class.java)
            }
        } else {
            selectItems = intent?.getParcelableArrayListExtra("selectItems")
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setHavaSelectItem(position)
        }
        // On any node change from the adapter, the whole list is redrawn rather than a single row.
        adapter.nodeCallback = {
            adapter.notifyDataSetChanged()
        }
        binding.apply {
            reportTitleBar.setLeftTitle(StringResourceIds.str_select_interested_title)
            reportTitleBar.setSubmitButton(strResId = StringResourceIds.str_edit_save,
                listener = {
                    submitInterested()
                })
            recyclerView.layoutManager = LinearLayoutManager(this@InterestedActivity)
            recyclerView.adapter = this@InterestedActivity.adapter
            itemInstruction.text = CommonUtils.getClickableSpanText(
                this@InterestedActivity,
                getString(StringResourceIds.str_select_interested_introduce)
            )
            // The clickable spans need LinkMovementMethod to receive taps; the transparent
            // highlight hides the tint a tapped span would get.
            itemInstruction.highlightColor = Color.TRANSPARENT
            itemInstruction.movementMethod = LinkMovementMethod.getInstance()
        }
        // Back only closes the screen; unsaved ticks are dropped.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
        // A null title becomes "", and on a duplicate id the last item wins, so [(7,"A"),(7,"B")]
        // gives {7:"B"}.
        viewModel.defaultSelectItems = selectItems?.associate { it.id to (it.title ?: "") }
        val defaultSelectItems = viewModel.defaultSelectItems
        // The adapter's checked map is replaced only for a non-empty default; otherwise it stays
        // as it is.
        if (!defaultSelectItems.isNullOrEmpty()) {
            adapter.hasCheckIds.clear()
            adapter.hasCheckIds.putAll(defaultSelectItems)
        }
        // The save's answer: saved (the profile hears of it and the screen closes), too many
        // changes, or failed.
        viewModel.productInterestLiveData.observe(this) {
            when (it.code) {
                0 -> {
                    EventBus.getDefault().post(UserRefreshEvent(getCurrentPage()))
                    toast(StringResourceIds.str_successfully_saved)
                    finish()
                }
                600057 -> toast(StringResourceIds.str_interested_modify_times)
                else -> toast(StringResourceIds.str_failed_to_save)
            }
        }
        // The observer is attached before the fetch on the next line, so the fetched tree reaches
        // the adapter.
        viewModel.treeInterest.observe(this) {
            adapter.setList(it)
        }
        viewModel.fetchTreeInterest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the movement method from the instruction text as the activity is destroyed.
        binding.itemInstruction.movementMethod = null
    }

    override fun onStart() {
        super.onStart()
        // Set on every start; the refresh event posted after a save carries this page name.
        currentPage = "user_edit"
    }
}
