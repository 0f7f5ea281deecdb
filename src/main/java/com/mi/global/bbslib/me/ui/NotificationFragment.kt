/*
 * Shows the notification list in a fragment whose view is inflated by hand. Three required
 * children are checked, then wrapped in a shared binding object. The fragment registers with
 * EventBus once the view is built and unregisters when the view is destroyed. A LoginEvent
 * received while the fragment is added triggers the same reload as pull-to-refresh. Each result
 * from the view model hides the progress bar and replaces the adapter's items when the list is
 * non-empty. The refreshPending flag links a pull-to-refresh to the result that must stop its
 * spinner.
 */
package com.mi.global.bbslib.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.NotificationAdapter
import app.event.LoginEvent
import app.ui.binding.ListItemBinding
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.extentions.applyRefreshColors
import com.mi.global.bbslib.commonbiz.viewmodel.LoadNotificationCoroutine
import com.mi.global.bbslib.commonbiz.viewmodel.RepoBackedViewModel2
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.me.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.mi.global.bbslib.commonbiz.model.NotificationModel

class NotificationFragment : Hilt_NotificationFragment(), SwipeRefreshLayout.OnRefreshListener {
    var binding: ListItemBinding? = null
    private val viewModel: RepoBackedViewModel2 by viewModels()
    val adapter by lazy { NotificationAdapter(currentPage, sourceLocationPage) }
    var refreshPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, so the layout is returned unattached and
        // the fragment manager adds it.
        val view = inflater.inflate(R.layout.me_fragment_notification, null, false)
        // i always holds the id currently being looked up, so the exception below names the first
        // required child that is missing.
        var i = R.id.loadingView
        val loadingView = ViewBindings.findChildViewById<View>(view, i) as ProgressBar?
        if (loadingView != null) {
            i = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<View>(view, i) as RecyclerView?
            if (recyclerView != null) {
                i = R.id.refreshView
                val refreshView = ViewBindings.findChildViewById<View>(view, i) as SwipeRefreshLayout?
                if (refreshView != null) {
                    // 6 selects the notification layout variant of the shared binding class
                    binding = ListItemBinding(view as ConstraintLayout, loadingView, recyclerView, refreshView, 6)
                    // Registration happens only on the success path; it is paired with the
                    // unregister call in onDestroyView.
                    EventBus.getDefault().register(this)
                    return binding!!.rootView as ConstraintLayout
                }
            }
        }
        // Reached when any of the progress bar, list or refresh layout is missing from the
        // inflated layout.
        throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(i)}"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later code that dereferences
        // binding!! must therefore run only while a view exists.
        binding = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventRefreshNotificationList(event: LoginEvent) {
        // Events that arrive while the fragment is not attached are ignored instead of starting a
        // reload.
        if (this.isAdded()) {
            this.onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.thirdView as SwipeRefreshLayout).apply {
            applyRefreshColors()
            setOnRefreshListener(this@NotificationFragment)
        }

        (binding!!.secondView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@NotificationFragment.context)
            adapter = this@NotificationFragment.adapter

        }
        // This observer only casts the value and changes no view.
        viewModel.loading.observe(viewLifecycleOwner, FunctionObserver(29, { it as Boolean? }))
        viewModel.resultLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(29, { v ->
                val resp = v as NotificationModel
                (binding!!.firstView as ProgressBar).visibility = View.GONE
                // A null or empty result leaves the current items on screen, while a non-empty one
                // replaces them entirely.
                resp.data?.let { items ->
                    if (items.isNotEmpty()) {
                        adapter.items.clear()
                        adapter.items.addAll(items)
                        adapter.notifyDataSetChanged()
                    }
                }
                // The spinner is cleared only when a pull-to-refresh started this load, and the
                // flag is reset so the next plain load leaves it alone.
                if (refreshPending) {
                    (binding!!.thirdView as SwipeRefreshLayout).isRefreshing = false
                    refreshPending = false
                }
            })
        )
        viewModel.launchWithLoading { LoadNotificationCoroutine(viewModel).load() }
    }

    override fun onRefresh() {
        // Set before the load starts so the result observer sees it when that load's result
        // arrives.
        refreshPending = true
        viewModel.launchWithLoading { LoadNotificationCoroutine(viewModel).load() }
    }

}
