/*
 * Binds a video element as a cover image with an optional title; tapping it opens the video detail
 * page. The cover is the screen width minus 28dp (through QuillWidthSupplier) and 0.592 of that
 * width tall. The page names are copied from the activity when the provider is built.
 * VideoClickListener later reads them back from the provider when logging the tap and navigating.
 * Elements that are not VideoItem are left unbound.
 */
package postdetail.quill

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res3.LayoutIds
import app.res3.ViewIds
import app.richtext.VideoItem
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base2.provider.BaseItemProvider
import com.chad.library.adapter.base2.viewholder.BaseViewHolder
import com.mi.global.bbslib.commonbiz.model.PostDetailListItemWrapper
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.postdetail.ui.PostDetailActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonui.utils.CornerUtils

class QuillVideoProvider(activity: PostDetailActivity) : BaseItemProvider<PostDetailListItemWrapper>() {

    /**
     * Copied once at construction, so later changes to the activity's field are not seen here.
     */
    val curPage: String = activity.curPage

    override val itemViewType: Int = 1003

    override val layoutId: Int = LayoutIds.item_quill_video

    val screenWidth: Lazy<*> = lazy(QuillWidthSupplier(this, 0))

    val sourcePage: String = activity.sourcePage

    val videoWidth: Lazy<*> = lazy(QuillWidthSupplier(this, 1))

    override fun convert(holder: BaseViewHolder, item: PostDetailListItemWrapper) {
        val model = item.quillElement as? VideoItem
        if (model != null) {
            // A missing model, data or aid falls back to 0.
            val articleId = item.shortContentDetailModel?.data?.aid ?: 0L
            val position = model.videoIndex
            val url = model.frameUri
            val title = model.title
            val imageView = holder.getView<ImageView>(ViewIds.videoImg)
            val titleView = holder.getView<TextView>(ViewIds.videoTitle)
            CornerUtils.setRadius(imageView, CommonUtils.dpToPx(context, 11f))
            // At a density where 28dp is 84px, a 1080px screen gives 996 wide and (996 *
            // 0.592f).toInt() = 589 high.
            imageView.getLayoutParams().width = (videoWidth.value as Number).toInt()
            imageView.getLayoutParams().height = ((videoWidth.value as Number).toInt() * 0.592f).toInt()
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // The text is also cleared when hidden, so a recycled row cannot carry over an old
            // title.
            if (title == null || title.isBlank()) {
                titleView.setVisibility(View.GONE)
                titleView.setText("")
            } else {
                titleView.setText(title)
                titleView.setVisibility(View.VISIBLE)
            }
            // A null frameUri turns into an empty string before it is handed to Coil.
            val image = url?.toString().orEmpty()
            Coil.imageLoader(imageView.context).enqueue(ImageRequest.Builder(imageView.context).apply {
                data(image)
                target(imageView)
                placeholder(DrawableResources.pd_ic_img_placeholder)
                error(DrawableResources.pd_ic_img_placeholder)
            }.build())
            // A new listener is created on each bind, capturing this element's index, video URL
            // and article id.
            holder.itemView.setOnClickListener(VideoClickListener(this, item, position, model.videoUrl, articleId))
        }
    }
}
