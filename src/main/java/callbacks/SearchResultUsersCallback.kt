package callbacks

import org.json.JSONObject
import okhttp3.RequestBody.Companion.toRequestBody
import com.mi.global.bbslib.commonbiz.utils.UserCache
import com.mi.global.bbslib.commonbiz.utils.MediaTypes
import com.mi.global.bbslib.commonbiz.model.SearchResultUserModel
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment

/**
 * The follow button of a user row on the search screen's all-results page (the users adapter's
 * callback): after login, follows (followType 1) or unfollows (0) the user through the page's view
 * model; the row's position is kept for the refresh of that row. type is the page's case number.
 */
class SearchResultUsersCallback(val fragment: SearchResultAllFragment, val type: Int) :
    (Int, String?, SearchResultUserModel.User, Int) -> Unit {
    override fun invoke(followType: Int, userId: String?, user: SearchResultUserModel.User, position: Int) {
        val followUserId = userId!!
        fragment.mustLogin {
            fragment.lastClickedIndex = position
            val json = JSONObject()
                .put("follow_user_id", followUserId)
                .put("follow_type", followType)
            val body = json.toString().toRequestBody(MediaTypes.jsonMediaType)
            fragment.searchViewModel.toggleFollow(user, UserCache.getCsrfToken(), body)
        }
    }
}
