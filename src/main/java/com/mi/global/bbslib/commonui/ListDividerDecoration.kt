package com.mi.global.bbslib.commonui

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** The plain divider between the rows of a vertical list. */
class ListDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)
