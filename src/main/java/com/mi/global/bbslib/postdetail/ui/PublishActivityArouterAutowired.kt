/*
 * Copies PublishActivity's launch arguments from its intent into its fields: two Parcelable
 * models, four strings and several boolean and long flags. String and Parcelable fields become
 * null when their extra is missing, while each boolean and long extra falls back to the field's
 * current value, so those fields keep their defaults.
 */
package com.mi.global.bbslib.postdetail.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.ForumListModel
import com.mi.global.bbslib.commonbiz.model.TopicDetailInfoModel

class `PublishActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = HomepageHelpers.findProvider(SerializationService::class.java) as SerializationService?
        val substitute = target as PublishActivity
        substitute.topicModel =
            substitute.intent.getParcelableExtra<TopicDetailInfoModel>("topicModel")
        substitute.board =
            substitute.intent.getParcelableExtra<ForumListModel.Data.ForumListItem.Board>("board")
        substitute.shareUrl = substitute.intent.getStringExtra("shareUrl")
        substitute.sourceLocation = substitute.intent.getStringExtra("sourceLocation")
        // helpPost and isImagery are nullable, so a null field falls back to false here; after
        // inject both hold a non-null Boolean.
        substitute.helpPost = substitute.intent.getBooleanExtra("helpPost", substitute.helpPost ?: false)
        substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit)
        substitute.shareDiscoverTid =
            substitute.intent.getLongExtra("shareDiscoverTid", substitute.shareDiscoverTid)
        substitute.shareDiscoverTitle = substitute.intent.getStringExtra("shareDiscoverTitle")
        substitute.isVideoPost =
            substitute.intent.getBooleanExtra("isVideoPost", substitute.isVideoPost)
        substitute.isEditDraft =
            substitute.intent.getBooleanExtra("isEditDraft", substitute.isEditDraft)
        substitute.isImagery = substitute.intent.getBooleanExtra("isImagery", substitute.isImagery ?: false)
    }
}
