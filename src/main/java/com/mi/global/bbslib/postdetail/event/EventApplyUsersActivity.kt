/*
 * Lists the users who applied to the event named by aid. onCreate builds a title bar, a
 * pull-to-refresh layout and a list in code, then registers an observer on the view model's
 * eventUsers. After that it starts the first load, and each list the view model emits replaces the
 * adapter's items. Each row shows the name, a circular avatar, a status label and the apply time,
 * plus a button that opens a chat with that user.
 */
package com.mi.global.bbslib.postdetail.event

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.idanatz.oneadapter.OneAdapter
import com.idanatz.oneadapter.external.modules.ItemModule
import com.idanatz.oneadapter.internal.holders.Metadata
import com.idanatz.oneadapter.internal.holders.ViewBinder
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.extentions.formatTime
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.postdetail.vm.ActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.TdEventUseritemLayoutBinding
import com.mi.global.bbslib.commonbiz.extentions.TimeFormatter
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.support.v4.swipeRefreshLayout
import org.jetbrains.anko.verticalLayout
import router.RouteNavigator
import coil.transform.CircleCropTransformation
import postdetail.R as PostDetailR
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

@AndroidEntryPoint
@Route(path = "/thread/event/applyusers")
class EventApplyUsersActivity : Hilt_EventApplyUsersActivity() {
    /**
     * The view model is scoped to this activity, so it lives through configuration changes.
     */
    val viewModel by viewModels<ActivityViewModel>()

    @Autowired
    @JvmField var aid: Long = 0L // 活动id

    /**
     * Both lateinit fields are set inside onCreate's layout block; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OneAdapter
    lateinit var refreshLayout: SwipeRefreshLayout

    companion object {
        const val TYPE_NONE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        verticalLayout {
            lparams(width = matchParent, height = matchParent)
            addView(CommonTitleBar(context).apply {
                setLeftTitle(R.string.str_event_applied_title)
            })
            refreshLayout = swipeRefreshLayout {
                applyRefreshColors()
                setOnRefreshListener {
                    if (aid != 0L) {
                        viewModel.loadEventUsers(aid)
                    }
                }
                recyclerView {
                    layoutManager = LinearLayoutManager(context)
                    // The this@ qualifier is needed because a plain adapter here would be the
                    // RecyclerView's own adapter property, not this activity's field.
                    this@EventApplyUsersActivity.adapter = OneAdapter(this) {
                        itemModules += UserModule()
                    }
                }
            }
        }.apply {
            // Following the locale lets right-to-left languages mirror the layout and text.
            layoutDirection = View.LAYOUT_DIRECTION_LOCALE
            textDirection = View.TEXT_DIRECTION_LOCALE
        }

        // This reads the extra again, so the intent decides aid whatever was set before, with 0
        // when the extra is missing.
        aid = intent.getLongExtra("aid", 0L)
        // The observer follows the activity lifecycle, and each emission swaps in the whole list.
        viewModel.eventUsers.observe(this, {
            // 更新列表
            adapter.setItems(it)
        })
        // 加载列表
        if (aid != 0L) {
            // The load starts after the observer is registered, so its result reaches the adapter.
            viewModel.loadEventUsers(aid)
        }
    }

    /**
     * It is an inner class so binding can reach the activity's resources and getString.
     */
    inner class UserModule : ItemModule<UserItemDiffModel>() {
        init {
            config {
                layoutResource = PostDetailR.layout.td_event_useritem_layout
            }
            onBind { item: UserItemDiffModel, viewBinder: ViewBinder, _: Metadata ->
                viewBinder.bindings(TdEventUseritemLayoutBinding::bind).apply {
                    // Rows whose record is null skip all binding.
                    item.record?.let {
                        userName.text = it.username
                        userIcon.load(it.avatar) {
                            placeholder(this@EventApplyUsersActivity.resources.getDrawable(R.drawable.pd_head_portrait_empty_login_icon, null))
                            transformations(CircleCropTransformation())
                        }
                        // Status 1 means allowed and 2 means not qualified; every other value, 0
                        // included, shows not verified.
                        applyState.text = when (it.status) {
                            1 -> this@EventApplyUsersActivity.getString(R.string.str_event_allowed)
                            2 -> this@EventApplyUsersActivity.getString(R.string.str_event_not_qualified)
                            else -> this@EventApplyUsersActivity.getString(R.string.str_event_not_verified)
                        }
                        time.apply {
                            // The visible text comes from the formatTime extension. The spoken
                            // description puts TimeFormatter's output into a string resource.
                            text = it.apply_time.formatTime()
                            contentDescription = this@EventApplyUsersActivity.getString(R.string.str_txt_pendant_expiration_desc, TimeFormatter.formatTime(it.apply_time))
                        }
                        // The tap sends the user id, name and avatar to the chat route as string
                        // extras.
                        messageBtn.setOnClickListener {
                            RouteNavigator.getInstance()
                            RouteNavigator.build("/me/chatting")
                                .withString("chattingUID", item.record.user_id)
                                .withString("chattingName", item.record.username)
                                .withString("chattingAvatar", item.record.avatar)
                                .navigation()
                        }
                        // Gives the button a button role for accessibility services.
                        AccessibilityUtils.setButtonRole(messageBtn)
                    }
                }
            }
        }
    }
}
