/*
 * A ShareDialog whose grid of targets is fixed here. The grid has discover only when announceType
 * is 6, leaves out Facebook and Instagram when LocaleHelper.isRussia is true, and always has
 * Twitter and More. It then pads with empty slots up to five entries and ends with copy link and
 * email. The title, shareText and shareUrl properties read and write the base dialog's share
 * fields, and setShareListener stores the callback for a picked target.
 */
package com.mi.global.bbslib.postdetail.view

import com.mi.global.bbslib.commonbiz.model.NewShareInfo
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.postdetail.R
import com.mi.global.bbslib.commonui.R as CuR

class SimplyShareDialog : ShareDialog {
    /**
     * The no-argument form passes empty page and source names to the main constructor.
     */
    constructor() : this("", "")
    constructor(currentPage: String, sourceLocation: String) : super(currentPage = currentPage, sourceLocation = sourceLocation)

    /** The sheet's title, text and link under the names the post detail's share click sets. */
    var title: String
        get() = shareTitle
        set(value) { shareTitle = value }
    var shareText: String
        get() = sharePrefix
        set(value) { sharePrefix = value }
    var shareUrl: String
        get() = shareLink
        set(value) { shareLink = value }

    /** Called with (share target, its info) when a target is picked. */
    fun setShareListener(listener: ((Any?, Any?) -> Unit)?) {
        onShareCallback = listener
    }

    /**
     * Example: announceType 6 outside Russia gives discover, Facebook, Twitter, Instagram and
     * More, which is five entries, so no padding is added. In Russia with another type the first
     * row is Twitter, More and three blanks, followed by copy and email, seven entries in all.
     */
    override fun buildShareInfoList(): ArrayList<NewShareInfo> {
        val discover = NewShareInfo(R.mipmap.pd_icon_discover, CuR.string.str_discover)
        val facebook = NewShareInfo(R.mipmap.pd_share_facebook, CuR.string.str_facebook)
        val twitter = NewShareInfo(R.mipmap.pd_share_twitter, CuR.string.str_twitter)
        val instagram =
            NewShareInfo(R.mipmap.pd_share_instagram, CuR.string.str_instagram)
        val more = NewShareInfo(CuR.drawable.pd_share_more, CuR.string.str_more)
        val copy = NewShareInfo(R.drawable.pd_share_copylink, CuR.string.str_copy)
        val email = NewShareInfo(R.drawable.pd_share_email, CuR.string.str_email)
        val shareInfoList = ArrayList<NewShareInfo>()
        if (announceType == 6) {
            shareInfoList.add(discover)
        }

        if (!LocaleHelper.isRussia()) {
            shareInfoList.add(facebook)
        }
        shareInfoList.add(twitter)

        if (!LocaleHelper.isRussia()) {
            shareInfoList.add(instagram)
        }
        shareInfoList.add(more)
        // Pad the first row to five entries before the copy and email items
        val fillCount = 5 - shareInfoList.size
        // When fillCount is zero, the range 1..0 is empty and nothing is added.
        for (i in 1..fillCount) {
            val emptyInfo = NewShareInfo()
            shareInfoList.add(emptyInfo)
        }
        shareInfoList.add(copy)
        shareInfoList.add(email)
        return shareInfoList
    }
}
