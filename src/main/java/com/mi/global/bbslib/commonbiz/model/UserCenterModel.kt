/*
 * Models for a user-center response, where Gson reads JSON keys into fields by name or through
 * @SerializedName. UserCenterModel wraps a status code and message around one Data profile, and
 * Data nests medals, permissions, background image info and nickname decorations.
 */
package com.mi.global.bbslib.commonbiz.model

import com.mi.global.bbslib.commonbiz.model.nick.TextCell
import com.google.gson.annotations.SerializedName

/**
 * The outer code and msg hold the response status, and data holds the profile itself.
 */
data class UserCenterModel(val code:Int, val data:Data, val msg:String)
{
    /**
     * Only follow_status, code and msg are var, so they can be changed on a parsed object without
     * copying it. Because most parameters have no default, Gson cannot call a no-argument
     * constructor, so the default values on group_type and canReported may not be applied when
     * those keys are missing.
     */
    data class Data(val admin_id:Int, val coin_cnt:Int, var follow_status:Boolean, val follower_cnt:Int, val following_cnt:Int, val group_id:Int, val group_name:String,
                    val group_type : String? = "",
                    val head_url:String,
                    val avatar_pendant_url: String,
                    val medal_cnt:Int, val medal_list: List<Medal>?,
                    val point:Int, val registered_day:Int, val signature:String, val status:Boolean, val status_chat:Boolean,
                    val user_id:String, val user_name:String, val user_account: String, val user_title:String, val old_post_link:String, val old_comment_link:String,
                    val level:Int,val canReported:Boolean? = false,
                    val block_status:Int?, var code:Int?, var msg:String?, val auth: Auth?, val user_real_id:Long?, val background_image_info:BackgroundImgInfo?,
                    @SerializedName("colorful_nick")
                    val colorfulNick: List<TextCell>?,
                    @SerializedName("nickPendant")
                    val nickPendant: NickPendantItem?
)
    {
        /**
         * One medal entry, given as the element type of medal_list, which may be null.
         */
        data class Medal(val area: String, val available: Int, val description: String, val expiration: String, val got:Int, val image:String, val imagegrey: String,
                         val medalid: Int, val murl: String, val name:String, val out_date: Int, val status: Int, val type: Int,val url: String, val user_count: Int)

        /**
         * imgStatus is compared against the IMG_ constants below, and changeStyle against
         * STYLE_DEFAULT.
         */
        data class BackgroundImgInfo(
                @SerializedName("id")val id:Int,
                @SerializedName("image_status")val imgStatus:Int, //图片的状态： 1--已过审，2--审核中，3--审核失败，4--被管理员单独删除,
                @SerializedName("nick_name")val nickName:String?,
                @SerializedName("change_style")val changeStyle:Int, //换背景按钮的样式： 1-- 默认
                @SerializedName("background_image")val backgroundImage:String?,
                @SerializedName("approved_image")val approveImage:String?,
                @SerializedName("is_limited") val isLimit:Boolean   //是否受限
        ){
            /**
             * These values match the status and style codes listed in the field comments above.
             */
            companion object{
                const val STYLE_DEFAULT = 1

                const val IMG_APPROVED = 1
                const val IMG_UNDER_REVIEW = 2
                const val IMG_REVIEW_FAILED = 3
                const val IMG_ADMIN_DELETE = 4
            }
        }
        /**
         * Ban permission flags, for posting and for chat; auth itself may be null in Data.
         */
        data class Auth(
            val can_ban: Boolean,
            val can_ban_chat: Boolean
        )

    }
}
