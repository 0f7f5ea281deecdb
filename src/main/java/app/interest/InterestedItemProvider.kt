/*
 * Binds an interest title row under the fixed view type 10086, hiding its checkbox and moving the
 * title with extra margins.
 */
package app.interest

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base2.entity.node.BaseNode
import com.chad.library.adapter.base2.provider.BaseNodeProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.model.InterestedItemNode
import com.mi.global.bbslib.commonui.CommonTextView
import app.res.ids.ViewIds

class InterestedItemProvider(override val layoutId: Int) : BaseNodeProvider() {
    override val itemViewType: Int
        get() {
        return 10086
    }

    /**
     * Nodes that are not InterestedItemNode are left unbound. Each bind converts the margins from
     * dp to pixels, 22 dp on the left and 120 dp at the bottom; the cast throws ClassCastException
     * if the title's layout params are not ConstraintLayout ones.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        item.let {
            if (it is InterestedItemNode) {
                val title = helper.getView<CommonTextView>(ViewIds.itemTitle)
                helper.getView<CommonTextView>(ViewIds.itemTitle).text = it.title
                helper.getView<ImageView>(ViewIds.itemCheckbox).visibility = View.GONE
                val layoutParams = title.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams)?.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).leftMargin =
                        CommonUtils.dpToPx(title.context, 22.0f)
                    (layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        CommonUtils.dpToPx(title.context, 120.0f)
                }
            }
        }
    }
}
