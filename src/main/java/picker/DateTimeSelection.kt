package picker

import com.chad.library.adapter.base2.BaseQuickAdapter
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.loper7.date_time_picker.DateTimePicker
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.DateTimePickerModel

/**
 * Pages of the date-time picker dialog: each page shows one picker with the wheels of its model.
 * items holds the time picked on each page, in milliseconds, by page position (the date page
 * first, the time page second).
 */
class DateTimeSelection(
    layoutResId: Int = LayoutIds.me_item_date_time_picker,
    data: MutableList<DateTimePickerModel>? = null
) : BaseQuickAdapter<DateTimePickerModel, BaseViewHolder>(layoutResId, data) {

    @JvmField
    var items: MutableList<Long> = arrayListOf(0L, 0L)

    /**
     * The picked times, as the dialog's done button reads them.
     */
    val timestamps: List<Long>
        get() = items

    override fun convert(holder: BaseViewHolder, item: DateTimePickerModel) {
        val position = holder.layoutPosition
        holder.getView<DateTimePicker>(ViewIds.dateTimePicker).run {
            setOnDateTimeChangedListener(null)
            setDisplayType(item.types)
            setMinMillisecond(item.minTime)
            setDefaultMillisecond(item.showTime)
            items[position] = getMillisecond()
            setOnDateTimeChangedListener { items[position] = it }
        }
    }
}
