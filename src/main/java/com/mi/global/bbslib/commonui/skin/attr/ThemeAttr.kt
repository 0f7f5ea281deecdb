/*
 * Reloads the stored icons of the CommonTitleBar or CommonSearchBar that directly contains the
 * view. It ignores its own value fields: once the theme has changed, setting the same resource ids
 * again makes them load for the new theme. The parent type decides the branch, and any other
 * parent does nothing.
 */
package com.mi.global.bbslib.commonui.skin.attr

import android.view.View
import com.mi.global.bbslib.commonui.CommonSearchBar
import com.mi.global.bbslib.commonui.CommonTitleBar

class ThemeAttr : SkinAttr() {

    override fun apply(view: View) {
        when {
            view.parent is CommonTitleBar -> {
                val titleBarParent = view.parent as CommonTitleBar
                // Each icon is set again only if its stored id is positive; 0 means that button
                // has no icon.
                if (titleBarParent.rightBtn1IconRes > 0) {
                    titleBarParent.rightBtn1.setImageResource(titleBarParent.rightBtn1IconRes)
                }
                if (titleBarParent.rightBtn2IconRes > 0) {
                    titleBarParent.rightBtn2.setImageResource(titleBarParent.rightBtn2IconRes)
                }
                if (titleBarParent.rightBtn3IconRes > 0) {
                    titleBarParent.rightBtn3.setImageResource(titleBarParent.rightBtn3IconRes)
                }
                if (titleBarParent.rightBtn4IconRes > 0) {
                    titleBarParent.rightBtn4.setImageResource(titleBarParent.rightBtn4IconRes)
                }
                // The submit button gets its background again, not an image.
                if (titleBarParent.rightSubmitBgRes > 0) {
                    titleBarParent.rightSubmitButton.setBackgroundResource(titleBarParent.rightSubmitBgRes)
                }
            }

            view.parent is CommonSearchBar -> {
                val searchBarParent = view.parent as CommonSearchBar
                // Only the right icon is reloaded; no other part of the search bar is touched
                // here.
                if (searchBarParent.rightIconRes > 0) {
                    searchBarParent.searchBarRightBtn.setImageResource(searchBarParent.rightIconRes)
                }
            }
        }
    }
}
