/*
 * Looks up one child view of an ArgueView each time the function is invoked, choosing it by the
 * integer selector fixed at construction.
 */
package argue

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.mi.global.bbslib.argueview.ArgueView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.IdResources
import com.votingview.VotingView
import kotlin.jvm.functions.Function0

class ArgueViewFinder(
    private val argueView: ArgueView,
    private val selector: Int
) : Function0<Any?> {

    /**
     * Selectors 0 to 7 pick the voting image, the left, right and sum text views, the VotingView,
     * the left and right voting views and the group view. Any other value, negative ones included,
     * falls through to the title text. The lookup runs again on every call, and nothing is cached.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> argueView.findViewById<AppCompatImageView>(IdResources.imgVoting)
        1 -> argueView.findViewById<CommonTextView>(IdResources.tvLeftVoting)
        2 -> argueView.findViewById<CommonTextView>(IdResources.tvRightVoting)
        3 -> argueView.findViewById<CommonTextView>(IdResources.tvSumVoting)
        4 -> argueView.findViewById<VotingView>(IdResources.votingView)
        5 -> argueView.findViewById<View>(IdResources.viewVotingLeft)
        6 -> argueView.findViewById<View>(IdResources.viewVotingRight)
        7 -> argueView.findViewById<View>(IdResources.groupView)
        else -> argueView.findViewById<CommonTextView>(IdResources.tvArgueTitle)
    }
}
