/*
 * Lets the user choose hobbies from a grouped list supplied by InterestedViewModel, with the items
 * from the "selectItems" extra mapped into nodesById, and saves the choice. Group rows expand and
 * collapse in place. Item rows toggle a check that is also copied down to their children. Saving
 * sends the adapter's selection only when it holds ten items or fewer. statusData then reports the
 * server's answer, and a success posts a UserRefreshEvent and returns RESULT_OK.
 */
package com.mi.global.bbslib.me.ui

import adapter.HobbyAdapter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.model.InterestedISampleItem
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.InterestedViewModel
import com.mi.global.bbslib.commonui.R
import app.databinding.HobbyBinding
import router.RouteNavigator
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import app.event.UserRefreshEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/me/Hobby")
class HobbyActivity : Hilt_HobbyActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding by lazy { HobbyBinding.inflate(layoutInflater) }

    val viewModel: InterestedViewModel by viewModels()

    val hobbyAdapter by lazy { HobbyAdapter() }

    private val localetitle by lazy {
        LocaleManager.getLocale(this).apply {
            toast(this.toString())
        }
    }

    /**
     * Items from the "selectItems" extra; null when the intent carries none.
     */
    private var selectedItems: ArrayList<InterestedISampleItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // Injects the @Autowired fields
        RouteNavigator.getInstance()
        RouteNavigator.inject(this)
        // The typed getParcelableArrayListExtra overload exists only from API 33 (TIRAMISU), so
        // older versions use the untyped one.
        selectedItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.let {
                it.getParcelableArrayListExtra("selectItems", InterestedISampleItem::class.java)
            }
        } else {
            intent?.getParcelableArrayListExtra<InterestedISampleItem>("selectItems")
        }
        binding.run {
            reportTitleBar.run {
                setLeftTitle(R.string.str_select_hobby_title)
                setSubmitButton(R.string.str_edit_save, listener = { submitHobbies() })
            }
            val introduce = getString(R.string.str_select_hobby_introduce)
            // The introduction text carries a privacy link. LinkMovementMethod makes the link
            // clickable, and the transparent highlight hides the tap color.
            val linkText = CommonUtils.buildPrivacyLinkText(this@HobbyActivity, introduce)
            itemInstruction.text = linkText
            itemInstruction.highlightColor = Color.TRANSPARENT
            itemInstruction.movementMethod = LinkMovementMethod.getInstance()

            val layoutManager = LinearLayoutManager(this@HobbyActivity)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = hobbyAdapter
            // Lets accessibility services reach the clickable span in itemInstruction.
            ViewCompat.enableAccessibleClickableSpanSupport(itemInstruction)
            // Back goes through finishWithAnim instead of the default finish.
            onBackPressedDispatcher.addCallback(this@HobbyActivity)
            {
                finishWithAnim()
            }
            // Maps each item id to its title, with a null title becoming "". With duplicate ids
            // the last item wins, and the map is null when there is no extra.
            viewModel.nodesById = selectedItems?.associate { it.id to it.title.orEmpty() }
            viewModel.listData.observe(this@HobbyActivity)
            {
                hobbyAdapter.items = it
            }
            viewModel.statusData.observe(this@HobbyActivity)
            {
                // Only a saved answer (code 0) closes the screen with RESULT_OK, after the profile
                // hears of it; a refused one says why and keeps the user here.
                when (it.code) {
                    0 -> {
                        EventBus.getDefault().post(UserRefreshEvent(getCurrentPage()))
                        toast(R.string.str_successfully_saved)
                        setResult(RESULT_OK)
                        finishWithAnim()
                    }
                    600054 -> toast(R.string.str_hobby_modify_times)
                    else -> toast(R.string.str_failed_to_save)
                }
            }
            // Nodes without InterestedISampleItem data act as groups: a click toggles expansion
            // and inserts or removes the child nodes. Item nodes toggle their check state.
            hobbyAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.data.apply {
                    // Rows that are not a Node are ignored.
                    val node = get(position) as? Node ?: return@apply
                    val data = node.data as? InterestedISampleItem
                    if (data != null) {
                        // A null check state counts as unchecked, so the first tap checks it.
                        data.isCheck = !(data.isCheck ?: false)
                    } else {
                        node.isExpanded = !node.isExpanded
                        if (node.isExpanded) adapter.nodeAddData(position, node.childNode.orEmpty())
                        else adapter.nodeRemoveData(position, node.childNode.orEmpty())
                        // Group toggles return here, so the group row itself is not redrawn.
                        return@setOnItemClickListener
                    }
                    adapter.notifyItemChanged(position)
                    // The item's new check state is copied to each child. Only children currently
                    // in the list (index 0 or more) are redrawn; the others change in data only.
                    node.childNode?.forEach {
                        val childData = it.data as? InterestedISampleItem
                        childData?.isCheck = data.isCheck
                        indexOf(it).takeIf { row -> row >= 0 }?.let(adapter::notifyItemChanged)
                    }
                }
            }
        }
        // Starts loading only after every observer and nodesById are in place.
        viewModel.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.itemInstruction.movementMethod = null
    }

    override fun onStart() {
        super.onStart()
        currentPage = "user_edit"
    }

    /**
     * Sends hobbyAdapter.adapter as the selection. Eleven or more items show the limit toast and
     * send nothing. Ten or fewer go to submitSelectedItems, whose answer arrives on statusData.
     */
    fun submitHobbies() {
        val selectItems = hobbyAdapter.adapter
        if (selectItems.size > 10) {
            toast(R.string.str_select_hobby_limit)
            return
        }
        viewModel.submitSelectedItems(selectItems)
    }
}
