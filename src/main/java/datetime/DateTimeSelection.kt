package datetime

import androidx.recyclerview.widget.RecyclerView

/**
 * The list adapter of a date-time selection: one chosen time (milliseconds) per column, which a
 * column's pick writes at its index.
 */
abstract class DateTimeSelection : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val values: MutableList<Long> = mutableListOf()
}
