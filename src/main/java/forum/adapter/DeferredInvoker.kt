/*
 * Wraps a target object and an integer kind into a no-argument function; each invoke casts the
 * target to the type its kind expects and runs one fixed action on it, such as converting a size,
 * opening a database, building a dialog, adapter or view binding, or publishing view-model data.
 * Only the kind chooses the branch, so callers must pair each kind with a target of the matching
 * type, or the cast throws ClassCastException. The instance holds nothing beyond its two fields,
 * and every invoke recomputes its result, so a second call builds a new dialog, adapter or
 * binding. Any kind outside 0 to 28, negatives included, falls through to the final branch, which
 * expects a ProposalListFragment.
 */
package forum.adapter

import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import kotlinx.serialization.PolymorphicSerializer
import com.mi.global.bbslib.commonbiz.ui.BaseDialogFragment
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.ui.CommonBaseFragment
import com.mi.global.bbslib.commonbiz.utils.LazyHolder
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.view.BasePopupWindow
import com.mi.global.bbslib.commonbiz.view.GifImageView
import com.mi.global.bbslib.commonbiz.view.PostSortPopup
import com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.XfcListViewModel
import com.mi.global.bbslib.commonui.ClickableLinkSpan
import com.mi.global.bbslib.commonui.CommonEmptyView
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IdResources
import com.mi.global.bbslib.commonui.LoadingDialog3
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.StyleResources
import com.mi.global.bbslib.discover.ui.ActivityMainFragment
import com.mi.global.bbslib.discover.ui.AdFloatFragment
import com.mi.global.bbslib.discover.ui.AdFloatPagerAdapter
import app.discover.list.DiscoverPostAdapter
import com.mi.global.bbslib.discover.ui.MiuiFragment
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.forum.ui.ForumDetailViewPagerFragment
import com.mi.global.bbslib.forum.ui.XfcAgreementActivity
import com.mi.global.bbslib.forum.ui.XfcCommentPopFragment
import com.mi.global.bbslib.headlines.ui.AlbumFeedActivity
import com.mi.global.bbslib.headlines.ui.CalendarFragment
import com.mi.global.bbslib.headlines.ui.PrivacyPolicyActivity
import com.mi.global.bbslib.headlines.ui.ProposalListFragment
import com.mi.global.bbslib.headlines.ui.ProposalDetailContract
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import app.resources4.IdRes
import app.resources4.LayoutRes
import app.headlines.ui.AlbumFeedBinding
import app.headlines.ui.PrivacyPolicyBinding
import app.ui.binding.PostDetailSettingsBinding
import app.headlines.HeadlineIds
import res.HeadlineLayouts
import java.util.LinkedList
import com.alibaba.android.arouter.launcher.ARouter
import android.view.View

/** Merged lambda invoker for anonymous closures. */
class DeferredInvoker(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Dispatches on kind with a when expression. Most branches yield the value they build, the
     * branches that only act yield Unit, and the three binding branches leave early with return or
     * throw.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 expects a ForumCategoryAdapter and passes its context with the float 50f to
            // CommonUtils; kinds 12 and 14 use the other dpToPx, with the Int first and the
            // context second.
            0 -> CommonUtils.dpToPx((target as ForumCategoryAdapter).context, 50f)
            // Kind 1 returns a fresh iterator over the array, so each invoke starts again at index
            // 0; an empty array gives an iterator whose hasNext is false at once.
            1 -> (target as Array<Any?>).iterator()
            // Kind 2 opens a connection with the SQLite name for a private in-memory database, so
            // each invoke yields a new, empty database that exists only while that connection is
            // open.
            2 -> (target as SQLiteDriver).open(":memory:")
            // The framework helper for the given open configuration (name, callback, flags).
            3 -> FrameworkSQLiteOpenHelperFactory().create(target as SupportSQLiteOpenHelper.Configuration)
            // The descriptor of a polymorphic serializer: kotlinx.serialization.Polymorphic over
            // its base class.
            4 -> (target as PolymorphicSerializer<*>).descriptor
            // Kind 5 reads the Lazy's value, so the first invoke runs its initializer, then looks
            // up the inform text item inside the nav bar item; a missing id gives null, which the
            // Any? result passes on.
            5 -> ((target as kotlin.Lazy<*>).value as com.mi.global.bbs.view.BottomNavBarItem).findViewById<CommonTextView>(com.mi.global.bbs.R.id.navItemInform)
            // Kinds 6 and 7 both call the two-argument callback with true and a null second
            // argument, drop its result and return Unit; kind 7 accepts a callback with any
            // parameter types.
            6 -> {
                val target = target as Function2<Boolean, String?, Unit>
                target.invoke(true, null)
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val target = target as Function2<Any?, Any?, Any?>
                target.invoke(true, null)
                Unit
            }
            // Kinds 8 and 9 build a new loading dialog in the dialog's or the fragment's context
            // with the share dialog style; requireContext throws IllegalStateException when the
            // fragment is not attached.
            8 -> LoadingDialog3((target as BaseDialogFragment<*>).requireContext(), StyleResources.cuShareDialogStyle)
            9 -> LoadingDialog3((target as CommonBaseFragment).requireContext(), StyleResources.cuShareDialogStyle)
            // Kind 10 navigates to the web view route with the target string as the loadUrl extra,
            // then returns the fixed tag out_community, not a navigation result.
            10 -> {
                ARouter.getInstance()
                ARouter.getInstance().build("/post/webView").withString("loadUrl", target as String).navigation()
                "out_community"
            }
            // Kind 11 adds the holder to its owner's LinkedList and then runs the initializer,
            // returning the initializer's result. LinkedList has no locking of its own, so the
            // synchronized block makes concurrent add calls run one at a time. The initializer
            // runs only after the lock is released.
            11 -> {
                val target = target as LazyHolder<*>
                val owner = target.owner
                synchronized(owner.target as LinkedList<Any?>) {
                    (owner.target as LinkedList<Any?>).add(target)
                }
                target.initializer.invoke()
            }
            // Kinds 12 and 14 convert the Int 10 with the popup's context.
            12 -> dpToPx(10, (target as BasePopupWindow).context)
            // Kind 13 passes the view itself to the companion helper and returns that helper's
            // result unchanged.
            13 -> GifImageView.computeCoverWidth(target as GifImageView)
            14 -> dpToPx(10, (target as PostSortPopup).context)
            // Kind 15 clears the loading flag before it publishes the header, so observers see
            // loading end first. setValue must run on the main thread, and the !! throws
            // NullPointerException when no header is held.
            15 -> {
                val target = target as HeadlinesViewModel
                target.loading.setValue(false)
                (target.actionData as androidx.lifecycle.MutableLiveData<Any?>).setValue(target.headlinesHeader!!)
            }
            // Kind 16 follows the same order but publishes the current list through errorData; a
            // null list throws only after loading has already been set to false.
            16 -> {
                val viewModel = target as XfcListViewModel
                viewModel.loading.setValue(false)
                viewModel.errorData.setValue(viewModel.currentList!!)
            }
            // Kind 17 resolves the primary color from the application context's resources with a
            // null theme and returns it as an int.
            17 -> {
                val target = target as ClickableLinkSpan
                androidx.core.content.res.ResourcesCompat.getColor(target.appContext.resources, CommonUiColors.cuColorPrimary, null)
            }
            // Kind 18 returns the dialog's progress bar, or null when the dialog holds no view
            // with that id.
            18 -> (target as LoadingDialog3).findViewById<ProgressBar?>(IdResources.alertProgressBar)
            // Kind 19 builds a new empty-state view in the fragment's context, already set to the
            // empty-data image and the no-items text.
            19 -> {
                val target = target as ActivityMainFragment
                CommonEmptyView(target.requireContext()).apply {
                    setImageAndText(
                        DrawableResources.cu_bg_empty_data,
                        StringResourceIds.str_no_items_here,
                    )
                }
            }
            // Kind 20 builds a new pager adapter bound to the given fragment.
            20 -> {
                val target = target as AdFloatFragment
                AdFloatPagerAdapter(target)
            }
            // Kind 21 passes the fragment's page fields to the adapter and sets its home view
            // model after construction; the activity cast throws ClassCastException when the host
            // is not a CommonBaseActivity.
            21 -> {
                val target = target as MiuiFragment
                DiscoverPostAdapter(
                    target.requireActivity() as CommonBaseActivity,
                    target.currentPage,
                    target.sourceLocationPage,
                ).apply {
                    viewModel = target.homeViewModel
                }
            }
            // Kind 22 passes fixed arguments for the square feed: an empty string and the source
            // tag discover-square. Kind 23 takes both of these values from the fragment instead.
            22 -> DiscoverListAdapter(
                (target as SquareFragment).requireActivity() as CommonBaseActivity,
                false,
                "",
                "discover-square",
                false,
                false,
            )
            23 -> {
                val target = target as ForumDetailViewPagerFragment
                DiscoverListAdapter(
                    target.requireActivity() as CommonBaseActivity,
                    false,
                    target.currentPage,
                    target.sourceLocationPage,
                    false,
                    false,
                )
            }
            // Kind 24 inflates the agreement layout with no parent and checks each required child
            // before it builds the binding. The three tip text views and the linea layout are
            // checked only for presence and are not passed to PostDetailSettingsBinding.
            24 -> {
                XfcAgreementActivity.Companion
                val activity = target as XfcAgreementActivity
                val view = activity.layoutInflater.inflate(LayoutRes.frm_activity_xfc_agreement, null, false)
                // Each required child is looked up in turn; the last id tried is reported if one is missing.
                var missingId = IdRes.checkAgreeTips
                if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                    missingId = IdRes.checkAgreeTips1
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                        missingId = IdRes.checkAgreeTips2
                        if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                            missingId = IdRes.checkAgreeXFC
                            val checkAgreeXfc = ViewBindings.findChildViewById<View>(view, missingId) as CheckBox?
                            if (checkAgreeXfc != null) {
                                missingId = IdRes.checkAgreeXFC1
                                val checkAgreeXfc1 = ViewBindings.findChildViewById<View>(view, missingId) as CheckBox?
                                if (checkAgreeXfc1 != null) {
                                    missingId = IdRes.checkAgreeXFC2
                                    val checkAgreeXfc2 = ViewBindings.findChildViewById<View>(view, missingId) as CheckBox?
                                    if (checkAgreeXfc2 != null) {
                                        missingId = IdRes.linea
                                        if ((ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?) != null) {
                                            missingId = IdRes.lineaAgreeCheck
                                            val agreeCheckLayout = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                                            if (agreeCheckLayout != null) {
                                                missingId = IdRes.lineaAgreeCheck1
                                                val agreeCheckLayout1 = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                                                if (agreeCheckLayout1 != null) {
                                                    missingId = IdRes.lineaAgreeCheck2
                                                    val agreeCheckLayout2 = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                                                    if (agreeCheckLayout2 != null) {
                                                        missingId = IdRes.titleBar
                                                        val titleBar = ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar?
                                                        if (titleBar != null) {
                                                            missingId = IdRes.webView
                                                            val webView = ViewBindings.findChildViewById<View>(view, missingId) as ProgressBarWebView?
                                                            if (webView != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // inflated layout's root element must be one, or
                                                                // this throws ClassCastException.
                                                                return PostDetailSettingsBinding(
                                                                    view as ConstraintLayout,
                                                                    checkAgreeXfc,
                                                                    checkAgreeXfc1,
                                                                    checkAgreeXfc2,
                                                                    agreeCheckLayout,
                                                                    agreeCheckLayout1,
                                                                    agreeCheckLayout2,
                                                                    titleBar,
                                                                    webView,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup gave null. getResourceName turns missingId into its
                // package:type/entry name. For example, a layout that has every child up to
                // lineaAgreeCheck2 but lacks titleBar reports the titleBar resource.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Kind 25 dismisses the comment popup and returns whatever dismiss returns.
            25 -> (target as XfcCommentPopFragment).dismiss()
            // Kind 26 applies the same lookup pattern to the collection feed layout, checking the
            // loading view, recycler view, refresh layout and title bar in that order.
            26 -> {
                AlbumFeedActivity.DEFAULT_VALUE
                val activity = target as AlbumFeedActivity
                val view = activity.layoutInflater.inflate(HeadlineLayouts.hdl_activity_collection_feed, null, false)
                var missingId = HeadlineIds.loadingView
                val loadingView = ViewBindings.findChildViewById<View>(view, missingId) as CommonLoadingView?
                if (loadingView != null) {
                    missingId = HeadlineIds.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = HeadlineIds.refreshLayout
                        val refreshLayout = ViewBindings.findChildViewById<View>(view, missingId) as SwipeRefreshLayout?
                        if (refreshLayout != null) {
                            missingId = HeadlineIds.titleBar
                            val titleBar = ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar?
                            if (titleBar != null) {
                                // The constructor takes the recycler view and refresh layout
                                // before the loading view, which differs from the lookup order, so
                                // the arguments must follow the constructor's order.
                                return AlbumFeedBinding(
                                    view as ConstraintLayout,
                                    recyclerView,
                                    refreshLayout,
                                    loadingView,
                                    titleBar,
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Kind 27 sets canShowUpgrade before it calls showLevelUpgrade, so the flag is already
            // true while that method runs.
            27 -> {
                val target = target as CalendarFragment
                target.canShowUpgrade = true
                target.showLevelUpgrade()
                Unit
            }
            // Kind 28 requires the bottom layout and both answer text views to exist, but passes
            // only the title bar and the web view to PrivacyPolicyBinding; a missing child throws
            // with the last id tried.
            28 -> {
                PrivacyPolicyActivity.Companion
                val activity = target as PrivacyPolicyActivity
                val view = activity.layoutInflater.inflate(HeadlineLayouts.hdl_activity_privacy_policy, null, false)
                var missingId = HeadlineIds.bottomLayout
                if ((ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout?) != null) {
                    missingId = HeadlineIds.privacyPolicyNo
                    if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                        missingId = HeadlineIds.privacyPolicyYes
                        if ((ViewBindings.findChildViewById<View>(view, missingId) as CommonTextView?) != null) {
                            missingId = HeadlineIds.titleBar
                            val titleBar = ViewBindings.findChildViewById<View>(view, missingId) as CommonTitleBar?
                            if (titleBar != null) {
                                missingId = HeadlineIds.webView
                                val webView = ViewBindings.findChildViewById<View>(view, missingId) as ProgressBarWebView?
                                if (webView != null) {
                                    return PrivacyPolicyBinding(view as ConstraintLayout, titleBar, webView)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            else -> ProposalDetailContract(target as ProposalListFragment)
        }
    }
}
