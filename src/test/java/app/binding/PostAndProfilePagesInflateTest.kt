package app.binding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import app.ui.binding.ListItemBinding
import com.mi.global.bbs.R
import com.mi.global.bbslib.commonui.CommonTextView
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The pages a post and a profile open on inflate from their layouts and bind through the first
 * commit's binding code: a short post's page with its reply bar, the topic search page with its two
 * search bars, a post row's author line (badge inside its box) and the profile tab. A layout without
 * a view its binding requires, or with a view of another type, fails here as it would crash the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PostAndProfilePagesInflateTest {

    @Test
    fun postAndProfilePagesInflateAndBind() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar
        )
        val inflater = LayoutInflater.from(context)

        assertNotNull(PostDetailActivityBinding.inflate(inflater).replyBar.fourthView)
        assertNotNull(SearchTopicBinding.inflate(inflater).confirmSearchBar)
        assertNotNull(DiscoverListItemHeaderBinding.bind(inflater.inflate(R.layout.discover_list_item_header, null, false)).subtitle)
        val profile = ListItemBinding.bind(inflater.inflate(R.layout.me_fragment_user_profile, null, false))
        assertTrue(profile.secondView is CommonTextView && profile.thirdView is CommonTextView)
    }
}
