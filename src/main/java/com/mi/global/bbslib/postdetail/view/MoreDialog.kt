/*
 * Menu dialog built on ShareDialog that lists post actions (report, hide, delete, edit, move,
 * suppress, stamp, pin) instead of share targets. buildShareInfoList reads inherited flags to
 * choose the entries and their order, and updateMenu can turn off delete and edit, rebuild the
 * list and refresh one adapter item.
 */
package com.mi.global.bbslib.postdetail.view

import app.res3.DrawableIds
import com.mi.global.bbslib.commonbiz.model.NewShareInfo
import com.mi.global.bbslib.commonui.StringResourceIds

class MoreDialog : ShareDialog {
    /**
     * Both the no-argument and Int constructors end at the two-string constructor with an empty
     * currentPage and sourceLocation.
     */
    constructor() : this(0)

    constructor(source: Int) : this("", "")

    constructor(currentPage: String, sourceLocation: String) : super(currentPage = currentPage, sourceLocation = sourceLocation)

    override fun buildShareInfoList(): ArrayList<NewShareInfo> {
        val shareReport = NewShareInfo().apply {
            icon = DrawableIds.pd_share_report
            labelRes = StringResourceIds.str_report
        }

        val shareDel = NewShareInfo().apply {
            icon = DrawableIds.pd_share_del
            labelRes = StringResourceIds.str_delete
        }


        val shareEdit = NewShareInfo().apply {
            icon = DrawableIds.pd_share_edit
            labelRes = StringResourceIds.str_edit
        }

        val shareHide = NewShareInfo().apply {
            icon = DrawableIds.pd_share_hide
            labelRes = StringResourceIds.str_hide
        }

        val shareMove = NewShareInfo().apply {
            icon = DrawableIds.pd_move_thread_icon
            labelRes = StringResourceIds.str_move
        }

        val shareSuppress = NewShareInfo().apply {
            // Icon and label both follow isSuppressed, so an already suppressed post shows the
            // unsuppress entry; the pin entry works the same way with isTop.
            icon = if (isSuppressed) {
                DrawableIds.pd_unsuppress_thread_icon
            } else {
                DrawableIds.pd_suppress_thread_icon
            }
            labelRes = if (isSuppressed) {
                StringResourceIds.str_unsuppress
            } else {
                StringResourceIds.str_suppress
            }
        }

        val shareStamp = NewShareInfo().apply {
            icon = DrawableIds.pd_stamp_thread_icon
            labelRes = StringResourceIds.str_stamp
        }

        val pinItem = NewShareInfo().apply {
            icon = if (isTop) DrawableIds.pd_share_un_pin else DrawableIds.pd_share_pin
            labelRes = if (isTop) StringResourceIds.str_un_pin else StringResourceIds.str_pin
        }

        // The order is fixed: report and hide (for non-owners only), delete, edit, move, suppress,
        // stamp, pin. With every flag off the list is empty.
        val shareInfoList = ArrayList<NewShareInfo>()
        if (isNotOwner) {
            shareInfoList.add(shareReport)
            shareInfoList.add(shareHide)
        }

        if (showDelete) {
            shareInfoList.add(shareDel)
        }

        if (showEdit) {
            shareInfoList.add(shareEdit)
        }

        if (showMove) {
            shareInfoList.add(shareMove)
        }

        if (showSuppress) {
            shareInfoList.add(shareSuppress)
        }

        if (showStamp) {
            shareInfoList.add(shareStamp)
        }

        if (showPin) {
            shareInfoList.add(pinItem)
        }

        return shareInfoList
    }

    fun updateMenu(position: Int, isReset: Boolean) {
        // When isReset is false, delete and edit are turned off before the rebuild, so a list of
        // delete, edit and move becomes just move; with isReset true the current flags are kept.
        if (!isReset) {
            showDelete = false
            showEdit = false
        }

        shareInfoList = buildShareInfoList()
        // Only the item at position is notified, not the whole list.
        adapter.notifyItemChanged(position)
    }

}
