/*
 * Shows the user's private message conversations in a paged list with pull-to-refresh and
 * load-more, fed by an activity-scoped PagedListViewModel8. The view model's lastId is the paging
 * cursor: load-more calls refreshList(false) and keeps it, while a refresh clears it first so
 * paging restarts. An EventBus RefreshListEvent triggers the same refresh. Binding and bus
 * registration follow the view's lifecycle, not the fragment's.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.PrivateMessagesAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.viewmodel.PagedListViewModel8
import com.mi.global.bbslib.me.R
import app.databinding.LoadingListBinding
import app.ui.callbacks.ActionCallback
import app.event.RefreshListEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivateMessagesFragment : Hilt_PrivateMessagesFragment(), SwipeRefreshLayout.OnRefreshListener {

    private var binding: LoadingListBinding? = null
    /**
     * Scoped to the activity, so the list state survives this fragment's view being rebuilt and is
     * shared with other fragments of that activity that ask for the same type.
     */
    val viewModel: PagedListViewModel8 by viewModels({requireActivity()})
    val adapter: PrivateMessagesAdapter by lazy { PrivateMessagesAdapter(currentPage, sourceLocationPage) }
    private val loadMoreListener = OnLoadMoreListener {
        viewModel.refreshList(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so the layout root's own layout_ attributes are not applied.
        // Registering here and unregistering in onDestroyView keeps one registration per view;
        // EventBus throws if the same subscriber registers twice.
        binding = LoadingListBinding.bind(inflater.inflate(R.layout.me_fragment_private_message, null, false))
        EventBus.getDefault().register(this)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshList(event: RefreshListEvent) {
        // Events that arrive while the fragment is not added are ignored.
        if(isAdded){
            onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            val layoutManager = LinearLayoutManager(context)
            with(recyclerView) {
                this.layoutManager = layoutManager
                // The load-more listener is set before the adapter is handed to the RecyclerView.
                this@PrivateMessagesFragment.adapter.loadMoreModule.setOnLoadMoreListener(loadMoreListener)
                this.adapter = this@PrivateMessagesFragment.adapter
            }
            with(refreshLayout) {
                setOnRefreshListener(this@PrivateMessagesFragment)
                applyRefreshColors()
            }

            viewModel.run {
                loading.observe(viewLifecycleOwner) {
                    // Only an exact true shows the loading view; false or null hides it.
                    loadingView.isGone = it != true
                }
                // Each page fills or extends the conversations and moves the cursor on (ActionCallback's kind 9).
                listData.observe(viewLifecycleOwner) { ActionCallback(9, binding, this@PrivateMessagesFragment)(it) }
                // The first load passes true; load-more and refresh pass false.
                viewModel.refreshList(true)
            }

        }
    }

    override fun onRefresh() {
        // Clearing the cursor makes the next refreshList start from the first page instead of
        // continuing after the last loaded item.
        viewModel.lastId = ""
        viewModel.refreshList(false)
    }
}
