package com.mi.global.bbslib.commonbiz.model

/**
 * One page of a date-time picker: the wheels it shows (the picker's display types, e.g. 0, 1, 2 for
 * year, month, day), the earliest selectable time and the time shown first, both in milliseconds.
 */
data class DateTimePickerModel(
    val types: IntArray,
    val minTime: Long,
    val showTime: Long
)
