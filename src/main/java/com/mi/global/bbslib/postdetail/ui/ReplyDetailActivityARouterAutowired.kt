/*
 * Copies routed extras into a ReplyDetailActivity: inject reads commentItem as a Parcelable,
 * tidType as an int, and shareUrl and jsonData as strings from the target's intent.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.CommentListModel

class `ReplyDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = HomepageHelpers.navigation(SerializationService::class.java) as SerializationService?
        val t: ReplyDetailActivity = target as ReplyDetailActivity
        t.commentItem = t.getIntent().getParcelableExtra<CommentListModel.Data.CommentItem>("commentItem")
        // tidType keeps its current value when the extra is absent, while shareUrl and jsonData
        // become null.
        t.tidType = t.getIntent().getIntExtra("tidType", t.tidType)
        t.shareUrl =  t.getIntent().getStringExtra("shareUrl")
        t.jsonData =  t.getIntent().getStringExtra("jsonData")
    }
}
