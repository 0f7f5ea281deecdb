package renovation

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DiscoverListItemFooterBinding
import app.binding.PostDetailBinding
import app.common.ColorDotBinding
import app.ui.binding.ListItemBinding
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.postdetail.ui.selectTopicText

// The event (renovation) sections of the publish screen under the names the event code uses, in
// the shared bindings where PublishActivityProvider places them (PublishViews.kt).

val PostDetailBinding.contentView: ConstraintLayout get() = contentLayout
val PostDetailBinding.imageryAwardsView: View get() = awardsSwitchView
val PostDetailBinding.descriptionInput: CommonEditText get() = searchEditText

/** The "join the event" footer (renovationJoinLayout). */
val PostDetailBinding.footer: DiscoverListItemFooterBinding get() = emptyBinding
val DiscoverListItemFooterBinding.forumName: TextView get() = tvForumName

/** The event terms row (renovationAgreeLayout). */
val PostDetailBinding.termsSection: ColorDotBinding get() = searchBarBinding
val ColorDotBinding.checkBox: CheckBox get() = agreeCheckBox
val ColorDotBinding.termsText: TextView get() = agreeTextView

/** The topic row, whose text shows the post's tag. */
val PostDetailBinding.postTagSection: ListItemBinding get() = searchTopicBinding
val ListItemBinding.postTag: TextView get() = selectTopicText

/**
 * The event form (renovationFormLayout, the LineItemBinding toolbarBinding): its label, its mail
 * check box, the mail field and the required mark. PublishActivityProvider builds that binding as
 * (form, label, check box, mail field, line, required mark), i.e. firstView to fifthView.
 */
class RenovationFormViews(
    val rootView: View,
    val secondView: View,
    val thirdView: View,
    val fourthView: View,
    val fifthView: View
)

val PostDetailBinding.edmSection: RenovationFormViews
    get() = toolbarBinding.let {
        RenovationFormViews(it.rootView, it.firstView as View, it.secondView as View, it.thirdView as View, it.fifthView as View)
    }
