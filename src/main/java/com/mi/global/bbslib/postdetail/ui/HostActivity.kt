package com.mi.global.bbslib.postdetail.ui

/** A screen that hosts post lists and reports which of their rows were shown (from start to end). */
interface HostActivity {
    fun onExposeList(start: Long, end: Int)
}
