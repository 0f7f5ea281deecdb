/*
 * Fills a RecyclerView grid with a take-photo tile (view type 0) and square picture tiles (view
 * type 1), each sized from the screen width. Taps on a picture go to selectionCallback, and taps
 * on its checkbox area go to ImageItemClickListener. selectItem moves the single selection between
 * rows and sends the item as a payload, so the payload overload of convert redraws only the check
 * icon. refreshSelectionState recomputes canSel on every item and then copies the activity's
 * selected count. Each full bind launches a coroutine on the activity's lifecycle scope that dims
 * or restores the tile from canSel. The tile's item view tag keeps that Job, so the next bind of a
 * recycled view cancels it first.
 */
package com.mi.global.bbslib.selector.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.image.LargeImageDecoderFactory
import coil.load
import com.chad.library.adapter.base2.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.getCornerRadius
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.utils.getDisplayMetrics2
import com.mi.global.bbslib.selector.ui.ImageSelectorActivity
import com.mi.global.bbslib.selector.ui.ImageSelectorItemHandler
import imageselector.res.DrawableRes
import imageselector.res.IdRes
import imageselector.res.LayoutRes
import imageselector.res.MiscDrawableRes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CornerUtils

class ImageGridAdapter(
    val activity: ImageSelectorActivity,
    columnCount: Int,
    itemSpacing: Int
) : BaseMultiItemQuickAdapter<ImageModel, BaseViewHolder>(ArrayList()) {
    companion object {
        /**
         * View type of the camera tile. Picture tiles use view type 1.
         */
        const val TYPE_TAKE_PHOTO = 0
    }

    /**
     * Holds a reference to the list in data at construction, not a copy, so changes made through
     * items change what the adapter binds.
     */
    val items: MutableList<ImageModel> = data
    /**
     * Created once and shared by every picture tile, both while loading and on error.
     */
    private val placeholderDrawable by lazy {
        GradientDrawable().apply {
            setColor(Color.parseColor("#F6F6F6"))
        }
    }
    /**
     * For a 1080-pixel screen, spacing 8 and 4 columns: 1080 - 8 × 5 = 1040, and 1040 / 4 = 260.
     * Integer division drops any remainder.
     */
    val itemSize by lazy {
        // Splits the screen width evenly between the columns, keeping the spacing around them
        (getDisplayMetrics2(activity).widthPixels - itemSpacing * (columnCount + 1)) / columnCount
    }

    /**
     * Read from the activity once, on first use, and never updated after that.
     */
    val isMultiSelect by lazy {
        activity.paramMaxCount > 1
    }

    /**
     * These layouts match the ones onCreateDefViewHolder inflates for each view type.
     */
    init {
        addItemType(TYPE_TAKE_PHOTO, LayoutRes.sel_image_selector_grid_item_take_photo)
        addItemType(1, LayoutRes.sel_image_selector_grid_item_image)
    }

    var selectionCallback: ImageSelectorItemHandler? = null
    /**
     * The activity's selected count as of the last refreshSelectionState call, compared there with
     * paramMaxCount.
     */
    var selectedCount = 0
    var pendingRefresh = false
    /**
     * -1 means no row has been picked yet. selectItem updates it.
     */
    var lastSelectedPosition = -1

    /** Only one picture may be picked (the screen's max count is 1). */
    fun isSingleSelect(): Boolean = !isMultiSelect

    /** The picked row of a single-select grid (lastSelectedPosition). */
    var selectedPosition: Int
        get() = lastSelectedPosition
        set(value) { lastSelectedPosition = value }

    /** The grid's pictures (items). */
    val images: List<ImageModel> get() = items

    /**
     * Inflates the layout for a known view type and forces it to an itemSize × itemSize square.
     * Unknown types fall back to the base adapter.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutResId = when (viewType) {
            1 -> LayoutRes.sel_image_selector_grid_item_image
            0 -> LayoutRes.sel_image_selector_grid_item_take_photo
            else -> 0
        }
        if (layoutResId == 0) {
            return super.onCreateDefViewHolder(parent, viewType)
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        view.layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        return BaseViewHolder(view)
    }

    /**
     * Used for partial updates. When the first payload is an ImageModel, as selectItem sends it, a
     * picture row only swaps its check icon and skips the full rebind.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: ImageModel,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty() && payloads[0] is ImageModel && holder.itemViewType == 1) {
            val checkImgView = holder.getView<ImageView>(IdRes.imageCheck)
            if (item.selected) {
                checkImgView.setImageResource(MiscDrawableRes.sel_ic_checkbox_checked)
            } else {
                checkImgView.setImageResource(MiscDrawableRes.sel_ic_checkbox_normal)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ImageModel) {
        when (holder.itemViewType) {
            0 -> {
                // A tap and the accessibility button action both open the camera.
                holder.itemView.setOnClickListener { activity.takePhoto() }
                AccessibilityUtils.setButtonRole(holder.itemView) { activity.takePhoto() }
            }
            1 -> {
                val itemImgView = holder.getView<ImageView>(IdRes.itemImage)
                val itemCheckbox = holder.getView<ViewGroup>(IdRes.checkboxContainer)
                val checkImgView = holder.getView<ImageView>(IdRes.imageCheck)
                val itemRoot = holder.getView<View>(IdRes.itemRoot)
                itemRoot.setBackgroundResource(DrawableRes.sel_image_select)

                CornerUtils.setRadius(itemImgView, getCornerRadius())
                // Decodes the local file at the tile's pixel size through
                // LargeImageDecoderFactory, showing the shared grey drawable until loading
                // finishes or if it fails.
                itemImgView.load(File(item.path)) {
                    size(itemSize, itemSize)
                    crossfade(true)
                    placeholder(placeholderDrawable)
                    error(placeholderDrawable)
                    decoderFactory(LargeImageDecoderFactory())
                }
                AccessibilityUtils.setButtonRole(itemImgView)
                itemImgView.setOnClickListener {
                    // The position is read when the tap happens, not at bind time, so it follows
                    // later moves of the row.
                    selectionCallback?.invoke(item, holder.bindingAdapterPosition)
                }
                if (item.selected) {
                    checkImgView.setImageResource(MiscDrawableRes.sel_ic_checkbox_checked)
                } else {
                    checkImgView.setImageResource(MiscDrawableRes.sel_ic_checkbox_normal)
                }

                itemCheckbox.setOnClickListener(ImageItemClickListener(this, item, holder, 1))
                // The accessibility role is a checkbox when several pictures may be picked,
                // otherwise a radio button.
                val cb = if (activity.paramMaxCount > 1) CheckBox::class.java else RadioButton::class.java
                AccessibilityUtils.setRole(itemCheckbox, cb) { item.selected }
                // A recycled view may still carry the job started for its previous item
                val prev = holder.itemView.tag as? Job
                // Stops the previous alpha job so it can't change the views after they have been
                // rebound to another item.
                prev?.cancel()
                val scope: LifecycleCoroutineScope? = lifecycleScopeOf(activity)
                // If no lifecycle scope is found, job is null, the tag is cleared and no dimming
                // is applied on this bind.
                val job = scope?.launch {
                    updateSelectionAlpha(item.canSel, itemImgView, checkImgView, itemRoot)
                }
                holder.itemView.tag = job
            }
        }
    }

    /**
     * position must be a valid index of items, otherwise the lookup throws. For example, with row
     * 2 picked, selecting row 5 clears row 2, marks row 5 and notifies both. Selecting row 2 again
     * clears and then re-marks it, so it stays picked. With no earlier pick (-1), only the new row
     * changes.
     */
    fun selectItem(position: Int) {
        val lastPos = lastSelectedPosition
        if (lastPos in items.indices) {
            val lastItem = items[lastSelectedPosition]
            val currentItem = items[position]
            lastItem.selected = false
            currentItem.selected = true
            notifyItemChanged(lastSelectedPosition, lastItem)
            notifyItemChanged(position, currentItem)
        } else {
            val currentItem = items[position]
            currentItem.selected = true
            notifyItemChanged(position, currentItem)
        }
        lastSelectedPosition = position
    }

    fun refreshSelectionState() {
        // Acts only in single-select mode, and only when the activity can't select more or the
        // count has reached the max.
        if (!isMultiSelect && (!activity.canSelect() || selectedCount >= activity.paramMaxCount)) {
            val selected = activity.canSelect()
            val newList = items.map {
                // When the activity can't select, only already picked items stay selectable. The
                // rest get canSel false and are later drawn at half alpha.
                it.canSel = selected || it.selected
                it
            }
            // map returns a new list of the same objects, so clearing items first loses nothing.
            // All rows are then rebound.
            items.clear()
            items.addAll(newList)
            notifyDataSetChanged()
        }
        this.selectedCount = activity.selectedCount
    }

    /**
     * Receives an item's canSel as selected: full alpha with the selected background when true,
     * half alpha with the unselected background when false.
     */
    fun updateSelectionAlpha(
        selected: Boolean,
        iconView: ImageView,
        checkBox: ImageView,
        container: View
    ) {
        val alpha = if (selected) 1f else 0.5f
        iconView.alpha = alpha
        checkBox.alpha = alpha
        container.setBackgroundResource(if (selected) DrawableRes.sel_image_select else DrawableRes.sel_image_unselect)
    }
}
