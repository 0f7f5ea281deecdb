/*
 * Registers a fixed set of named DialogStyle entries once, when the object is first used, and
 * resolves a style name to one of them, falling back to the "default" entry for any missing or
 * unmatched name.
 */
package com.mi.global.bbslib.commonui.utils

import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.DrawableResources2

object DialogStyles {
    /**
     * Keys are case-sensitive and equal each entry's styleType; "Message" and "Points" are
     * capitalized, so "message" resolves to default.
     */
    val styles: HashMap<String, DialogStyle> = hashMapOf()

    init {
        styles["default"] = DialogStyle("default", DrawableResources.bg_card_top_default_gradient, 0, DrawableResources.bg_dialog_event_button_ok, DrawableResources.bg_dialog_event_button_cancel)
        styles["clear"] = DialogStyle("clear", DrawableResources.bg_card_top_clear_gradient, DrawableResources2.icon_clear_delete, DrawableResources.bg_dialog_event_button_ok, DrawableResources.bg_dialog_event_button_cancel)
        styles["edit"] = DialogStyle("edit", DrawableResources.bg_card_top_edit_gradient, DrawableResources2.icon_edit, DrawableResources.bg_dialog_event_button_ok, DrawableResources.bg_dialog_event_button_cancel)
        styles["sign"] = DialogStyle("sign", DrawableResources.bg_card_top_sign_gradient, DrawableResources2.ic_check_in, DrawableResources.bg_dialog_sign_button_ok, DrawableResources.bg_dialog_event_button_cancel)
        styles["sign_coin"] = DialogStyle("sign_coin", DrawableResources.bg_card_top_sign_gradient, DrawableResources2.icon_coin, DrawableResources.bg_dialog_sign_button_ok, DrawableResources.bg_dialog_event_button_cancel)
        styles["submitSuccess"] = DialogStyle("submitSuccess", DrawableResources.bg_card_top_sm_success_gradient, DrawableResources2.icon_submit_success, DrawableResources.bg_dialog_event_button_done, DrawableResources.cad_bt_left_bg)
        styles["submitFail"] = DialogStyle("submitFail", DrawableResources.bg_card_top_sm_fail_gradient, DrawableResources2.icon_submit_fail, DrawableResources.bg_dialog_event_button_done, DrawableResources.bg_dialog_event_button_cancel)
        // The last two arguments are positional: topBgResHeight 129 and paddingTop 21, replacing
        // the 55 and 7 defaults.
        styles["Message"] = DialogStyle("Message", DrawableResources2.bg_message_top, 0, DrawableResources.bg_dialog_event_button_done, DrawableResources.bg_dialog_event_button_cancel,129f,21f)
        styles["updateVersion"] = DialogStyle("updateVersion", DrawableResources2.bg_update_top, 0, DrawableResources.bg_dialog_event_button_ok, DrawableResources.bg_dialog_event_button_cancel,140f,21f)
        // The only entry with scrollerToBottom set to true.
        styles["privateAgreement"] = DialogStyle("privateAgreement", DrawableResources2.bg_private_top, 0, DrawableResources.cad_bt_right_bg, DrawableResources.cad_bt_left_bg,140f,21f,true)
        // paddingTop is 0 here, unlike every other entry.
        styles["Points"] = DialogStyle("Points", DrawableResources.bg_card_top_sign_gradient, DrawableResources.icon_crown, DrawableResources.cad_bt_right_bg, DrawableResources.cad_bt_left_bg,110f,0f)
    }

    fun getStyle(styleType: String?): DialogStyle {
        // Null, empty and whitespace-only names all return default; the !! relies on init having
        // stored the "default" key.
        if (styleType.isNullOrBlank()) return styles["default"]!!
        // An unknown name, for example "warning", misses the map and also yields default.
        return styles[styleType] ?: styles["default"]!!
    }

    /**
     * True only for the two keys whose ok button uses bg_dialog_sign_button_ok; null gives false.
     */
    fun isSignStyle(styleType: String?): Boolean {
        return styleType == "sign" || styleType == "sign_coin"
    }
}
