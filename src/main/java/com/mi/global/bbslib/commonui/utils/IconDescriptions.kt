/*
 * Maps icon drawable resource ids to the string resource ids that describe them, and turns a
 * lookup into text through a Context. The map is filled once when the object is first used.
 * refresh rebuilds it in place, so every lookup reads the pairs that populateDescriptions last
 * wrote.
 */
package com.mi.global.bbslib.commonui.utils

import android.content.Context
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.IconResources
import com.mi.global.bbslib.commonui.StringResourceIds
import java.util.HashMap

object IconDescriptions {
    private val descriptionByIcon: HashMap<Int, Int?> = HashMap<Int, Int?>()

    init {
        populateDescriptions()
    }

    fun getDescription(icon: Int, context: Context): String {
        // An icon with no entry, or an entry holding null or 0, falls to 0 and yields an empty
        // string without a resource lookup.
        val stringRes = descriptionByIcon[icon] ?: 0
        return if (stringRes != 0) context.getString(stringRes) else ""
    }

    /**
     * Rebuilds the map, e.g. after the theme changed.
     */
    fun refresh() {
        // Clearing first removes any entries that populateDescriptions no longer writes; keys it
        // does write would be overwritten anyway.
        descriptionByIcon.clear()
        populateDescriptions()
    }

    private fun populateDescriptions() {
        descriptionByIcon[DrawableResources.proposal_create_achor_ic] = StringResourceIds.str_proposal_name
        descriptionByIcon[DrawableResources.pd_ic_favorite_checked] = StringResourceIds.str_des_remove_favorites
        descriptionByIcon[DrawableResources.pd_ic_favorite_normal] = StringResourceIds.str_des_add_favorites
        descriptionByIcon[DrawableResources.icon_scan_code] = StringResourceIds.str_des_scan_code
        descriptionByIcon[DrawableResources.proposal_stamp_menu] = StringResourceIds.str_proposal_stamp
        descriptionByIcon[DrawableResources.pd_sign_attention_black] = StringResourceIds.str_des_need_help
        descriptionByIcon[IconResources.me_ic_me_messages] = StringResourceIds.str_private_message
        descriptionByIcon[DrawableResources.pd_share_icon] = StringResourceIds.str_share_dialog_title
        descriptionByIcon[DrawableResources.pd_share_more] = StringResourceIds.str_des_more
        // Several icons share one description. Both more icons map to str_des_more, and
        // icon_xfc_list and icon_xfc_act both map to str_des_view_xfc_events.
        descriptionByIcon[DrawableResources.pd_ic_more_vertical] = StringResourceIds.str_des_more
        descriptionByIcon[DrawableResources.hdl_ic_calendar] = StringResourceIds.str_des_check_in

        descriptionByIcon[DrawableResources.icon_xfc_list] = StringResourceIds.str_des_view_xfc_events
        descriptionByIcon[DrawableResources.icon_history] = StringResourceIds.str_xfc_act_record_title
        descriptionByIcon[DrawableResources.icon_xfc_act] = StringResourceIds.str_des_view_xfc_events
    }
}
