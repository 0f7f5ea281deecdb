/*
 * Acts as a single factory function whose kind selects one of 29 numbered cases or the fallback.
 * It casts target to the type that case expects and returns a computed value, such as a pixel
 * size, an exposure tracker, an adapter, a drawable, a view, a binding or Unit. If kind and target
 * do not match, the cast throws. Nothing is stored between calls, so each invoke computes its
 * value again. Any kind outside 0..28 treats target as a HeadlinesFeedAdapter and returns its
 * recycler view's global visible Rect, or null when there is no recycler view.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.webkit.WebChromeClient
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.alexvasilkov.gestures.commons.CropAreaView
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.model.DiscoverListModel
import com.mi.global.bbslib.commonbiz.utils.activityDpToPx
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.commonui.CommonArrays
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.VideoSeekBar
import com.mi.global.bbslib.postdetail.ui.search.SearchActivity
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment
import com.mi.global.bbslib.postdetail.util.ExposureTracker2
import com.mi.global.bbslib.postdetail.adapter.provider.VideoItemProvider
import com.mi.global.bbslib.postdetail.event.EventModuleConfigurator
import com.mi.global.bbslib.postdetail.view.HashTagGridAdapter
import com.mi.global.bbslib.postdetail.view.HashTagGridView
import com.mi.global.bbslib.postdetail.view.LinkClickSpan
import com.mi.global.bbslib.postdetail.view.MoveThreadDialog
import com.mi.global.bbslib.postdetail.view.PinPopMenu
import com.mi.global.bbslib.postdetail.view.PinThreadDialog
import com.mi.global.bbslib.postdetail.view.QuoteTextView
import com.mi.global.bbslib.selector.adapter.ImageFolderAdapter
import com.mi.global.bbslib.selector.adapter.ImagePreviewAdapter
import com.mi.global.bbslib.selector.adapter.PathPreviewAdapter
import com.mi.global.bbslib.selector.ui.CropAvatarActivity
import com.mi.global.bbslib.selector.ui.FixGestureImageView
import com.mi.global.bbslib.selector.ui.ImageFolderListFragment
import com.mi.global.bbslib.selector.ui.ImagePreviewNewFragment
import cropbinding.ActivityCropImageBinding
import headlines.adapter.HeadlinesFeedAdapter
import holders.ValueHolder
import holderutils.ValueHolderFunctions
import app.binding.PhotoIndicatorBinding
import app.res3.ViewIds
import compat.ResourceColors
import imageselector.res.IdRes
import imageselector.res.LayoutRes
import android.view.View
import androidx.core.content.ContextCompat

class DeferredValueFactory(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            // Computes 173 dp in pixels with the provider's context, the same expression
            // GifImageProvider.imageSize uses.
            0 -> { val provider = target as GifImageProvider; CommonUtils.dpToPx(provider.context, 173.0f)
            }
            1 -> { val provider = target as ShortContentTextProvider; provider.context.resources.getStringArray(CommonArrays.stampItems)
            }
            // Cases 2 to 5 build trackers from a category label, the adapter's recycler view
            // (possibly null) and its item list; cases 2 and 4 share the "topics" label.
            2 -> { val adapter = target as TopicSearchAdapter2; ExposureTracker2("topics", adapter.recyclerViewOrNull, adapter.data)
            }
            3 -> { val adapter = target as ForumBoardListAdapter; ExposureTracker2("forum", adapter.recyclerViewOrNull, adapter.data)
            }
            4 -> { val adapter = target as SearchTopicAdapter; ExposureTracker2("topics", adapter.recyclerViewOrNull, adapter.data)
            }
            // This case passes userList instead of data.
            5 -> { val adapter = target as SearchGrowthHandler; ExposureTracker2("user", adapter.recyclerViewOrNull, adapter.userList)
            }
            // Truncates 39% of the screen width: on a 1080 px wide display, 1080 × 0.39 = 421.2,
            // which gives 421. Case 8 computes the same value from another adapter.
            6 -> { val adapter = target as LevelDetailsTaskAdapter; (adapter.context.getDisplayMetrics2().widthPixels * 0.39).toInt()
            }
            // Cases 7 and 9 both return 70 dp in pixels from their own context.
            7 -> { val adapter = target as TopicListAdapter; CommonUtils.dpToPx(adapter.context, 70.0f)
            }
            8 -> { val adapter = target as LevelDetailsAdapter; (adapter.context.getDisplayMetrics2().widthPixels * 0.39).toInt()
            }
            9 -> { val provider = target as PostDetailItemProvider; CommonUtils.dpToPx(provider.context, 70.0f)
            }
            // Screen width minus 56 dp: on a 1080 px screen where 56 dp converts to 168 px, the
            // result is 912.
            10 -> { val provider = target as VideoItemProvider; provider.activity.getDisplayMetrics2().widthPixels - provider.activity.activityDpToPx(56.0f)
            }
            11 -> {
                (target as DiscoverListModel.Data.Record).announce_type
                Unit
            }
            // Returns the pager's current page index.
            12 -> { val binding = target as PhotoIndicatorBinding; binding.pager.currentItem
            }
            // requireActivity throws when the fragment is detached. The cast to SearchActivity
            // also throws if the fragment is hosted elsewhere.
            13 -> { val fragment = target as SearchResultForumsFragment; ForumBoardListAdapter(searchActivity = fragment.requireActivity() as SearchActivity)
            }
            // This case reads fragment.activity instead, which is null when the fragment is
            // detached, so the cast then throws. The adapter also receives the fragment's current
            // page and source location page.
            14 -> { val fragment = target as SearchResultPostsFragment; DiscoverListAdapter(fragment.activity as SearchActivity, false, fragment.currentPage, fragment.sourceLocationPage, false, false)
            }
            15 -> { val fragment = target as SearchResultTopicsFragment; SearchTopicAdapter(fragment.requireActivity() as SearchActivity)
            }
            16 -> { val fragment = target as SearchResultUserFragment; SearchGrowthHandler(activity = fragment.requireActivity() as SearchActivity)
            }
            17 -> { val view = target as HashTagGridView; HashTagGridAdapter(view)
            }
            18 -> {
                val dialog = target as MoveThreadDialog
                // The dialog is set up for its side effect, and the case returns Unit.
                dialog.initArgs()
                Unit
            }
            // Resolves the primary color through the span's application-context resources.
            19 -> { val span = target as LinkClickSpan; ResourceColors.getColor(span.appContext.resources, CommonUiColors.cuColorPrimary)
            }
            20 -> {
                val dialog = target as PinThreadDialog
                // requireContext throws if the dialog is not attached to a context.
                val context = dialog.requireContext()
                val currentPage = dialog.pinThreadViewModel.currentPage
                val sourceLocation = dialog.pinThreadViewModel.sourceLocation
                PinPopMenu(context)
            }
            // Returns the child CommonTextView with that id, or null if the view has none.
            21 -> { val view = target as QuoteTextView; view.findViewById<CommonTextView>(ViewIds.textView)
            }
            // Builds a rectangle filled with the preview background color from the adapter's
            // activity. Case 23 does the same with a different color and the adapter's context.
            22 -> { val adapter = target as ImagePreviewAdapter; GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(ContextCompat.getColor(adapter.activity, CommonUiColors.cuImagePreviewBg)) }
            }
            23 -> { val adapter = target as PathPreviewAdapter; GradientDrawable().apply { shape = GradientDrawable.RECTANGLE; setColor(ContextCompat.getColor(adapter.context, CommonUiColors.imagePreviewShowBg)) }
            }
            24 -> {
                val activity = target as CropAvatarActivity
                // The layout is inflated with no parent and is not attached, so the returned view
                // stands alone.
                val view = activity.layoutInflater.inflate(LayoutRes.sel_activity_crop_image, null, false)
                // Holds the id of the child being looked up, reported if it is missing
                var viewId = IdRes.guideLine
                // Each lookup runs only after the previous child was found, so viewId always holds
                // the id of the first missing child. The guideline must exist even though the
                // binding does not keep it.
                if (ViewBindings.findChildViewById<View>(view, viewId) as Guideline? != null) {
                    viewId = IdRes.imageBig
                    val imageBig = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                    if (imageBig != null) {
                        viewId = IdRes.imageCropArea
                        val imageCropArea = ViewBindings.findChildViewById<View>(view, viewId) as CropAreaView?
                        if (imageCropArea != null) {
                            viewId = IdRes.imageSeekBar
                            val imageSeekBar = ViewBindings.findChildViewById<View>(view, viewId) as VideoSeekBar?
                            if (imageSeekBar != null) {
                                viewId = IdRes.imageSmall
                                val imageSmall = ViewBindings.findChildViewById<View>(view, viewId) as ImageView?
                                if (imageSmall != null) {
                                    viewId = IdRes.imageViewCrop
                                    val imageViewCrop = ViewBindings.findChildViewById<View>(view, viewId) as FixGestureImageView?
                                    if (imageViewCrop != null) {
                                        viewId = IdRes.tvCancel
                                        val tvCancel = ViewBindings.findChildViewById<View>(view, viewId) as CommonTextView?
                                        if (tvCancel != null) {
                                            viewId = IdRes.tvSave
                                            val tvSave = ViewBindings.findChildViewById<View>(view, viewId) as CommonTextView?
                                            if (tvSave != null) {
                                                // The root view must be a ConstraintLayout, or this
                                                // cast throws.
                                                val layout = view as ConstraintLayout
                                                return ActivityCropImageBinding(layout, imageBig, imageCropArea, imageSeekBar,
                                                    imageSmall, imageViewCrop, tvCancel, tvSave)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed. For example, if imageSeekBar is absent,
                // viewId still holds its id and the message names that resource.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
            }
            // The new adapter receives the fragment's folder-select listener.
            25 -> { val fragment = target as ImageFolderListFragment; ImageFolderAdapter(fragment.folderSelectListener)
            }
            26 -> { val fragment = target as ImagePreviewNewFragment; ImagePreviewAdapter(fragment.requireActivity(), EventModuleConfigurator(8))
            }
            // Tells the web client's callback that the custom view was hidden; the case yields
            // that call's Unit result.
            27 -> { val customViewCallback = target as WebChromeClient.CustomViewCallback; customViewCallback.onCustomViewHidden()
            }
            // Passes the holder together with its own current state to the compute function.
            28 -> { val holder = target as ValueHolder; ValueHolderFunctions.compute(holder, holder.state)
            }
            else -> { val adapter = target as HeadlinesFeedAdapter; adapter.recyclerViewOrNull?.let { Rect().apply { it.getGlobalVisibleRect(this) } }
            }
        }
    }
}
