/*
 * Handles taps on a user row in search results, with index choosing the action. Index 0 records
 * the search hit, tracks the result, and opens that user's center page. Index 1 passes action 0 to
 * the owner's callback. Any other index calls taskFinish(11), hands its result to a
 * CommonActivityCallback, and passes action 1 to the callback. The callback gets the user id, the
 * user and the row's layout position.
 */
package com.mi.global.bbslib.postdetail.adapter

import android.view.View
import com.mi.global.bbslib.commonbiz.ui.CommonActivityCallback
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbs.homepage.HomepageHelpers
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import models.PageConfig
import models.SearchResultModel
import app.talvozo.TrackEvents

class UserSearchClickListener(val owner: SearchGrowthHandler,val user: SearchResultUserModel.User,val holder: BaseViewHolder,val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val activity = owner.activity
                // With a null activity, the hit and task calls are skipped and the page names fall
                // back to empty strings.
                activity?.recordHitSearchTarget()
                val cuPage = activity?.curPage ?: ""
                val soPage = activity?.sourcePage ?: ""
                val pageConfig = PageConfig(cuPage,soPage,"")
                // A source of "all" gives "All"; any other value, null included, gives "Users".
                var resultType = if ("all" == owner.source) "All" else "Users"
                val searchResultModel = SearchResultModel(resultType, user.user_name, owner.keyword ,"user", user = user)
                // Tracking uses bindingAdapterPosition, while the callbacks below use
                // layoutPosition.
                TrackEvents.trackSearchResults(pageConfig, searchResultModel, holder.bindingAdapterPosition)
                val pageName = activity?.curPage ?: ""
                // Opens the user center with isFirstPage false, the current page as
                // sourceLocation, and the user's id.
                HomepageHelpers.getRouterPostCard("/me/userCenter",
                    "isFirstPage",false,"sourceLocation",
                    pageName)
                    .withString("userId", user.user_id)
                    .navigation()
            }
            1 -> {
                owner.callback.invoke(0,user.user_id,user,holder.layoutPosition)
            }
            else -> {
                val activity = owner.activity
                activity?.taskFinish(11, { CommonActivityCallback(activity, 18)(it) })
                owner.callback.invoke(1,user.user_id,user,holder.layoutPosition)
            }
        }
    }

}
