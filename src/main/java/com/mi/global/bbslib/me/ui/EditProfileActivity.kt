/*
 * Shows the user's editable profile and sends each field to its own editor page. Clicks set up in
 * onCreate open the editors through router postcards with request codes, and onActivityResult
 * writes the returned values back into the bound views, setting isInfoChanged when a signature or
 * email differs from the shown text. An image picked with request code 9999 goes on to the crop
 * page, and the cropped file is uploaded through ImageViewModel, compressed first when it is
 * large. User data loads at start and again on each UserRefreshEvent, and finish() posts the
 * edited profile to FeedSignal.profile only when isInfoChanged is set.
 */
package com.mi.global.bbslib.me.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TagAdapter
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.mi.global.bbslib.commonbiz.utils.RtlUtils
import com.mi.global.bbslib.commonbiz.utils.dpToPx
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.InterestedISampleItem
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.model.TagItemModel
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.ImageViewModel
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.util.MyFlexboxLayoutManager
import com.tencent.mmkv.MMKV
import compress.ImageCompressor
import compress.OnCompressListener
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ProfileBinding
import app.event.UserRefreshEvent
import app.res.ids.LayoutResIds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import feed.FeedSignal
import java.io.File

@Route(path = "/me/editProfile")
@AndroidEntryPoint(CommonBaseActivity::class)
class EditProfileActivity : Hilt_EditProfileActivity() {
    /**
     * Request codes for the editor pages; onActivityResult also handles the literal codes 9999 and
     * 101010, so these must stay distinct from those two.
     */
    companion object {
        const val REQ_CODE_EDIT_FOR_NAME = 0x0a
        const val REQ_CODE_EDIT_FOR_SIGNATURE = 0x14
        const val REQ_CODE_EDIT_FOR_EMAIL = 0x1e
        const val REQ_CODE_EDIT_FOR_NICK_PENDANT = 0x28
    }

    /**
     * Subscription flags returned by the email editor; they are passed back to it on the next open
     * so it starts from the last choice.
     */
    var isSubscribe = false
    var isXfcSubscribe = false
    /**
     * Set when a returned signature or email differs from the shown text; finish() reads it to
     * decide whether to broadcast the profile.
     */
    var isInfoChanged: Boolean = false
    val binding by lazy { ProfileBinding.inflate(layoutInflater) }
    val userViewModel by viewModels<ForumViewModel>()
    private val imageViewModel by viewModels<ImageViewModel>()
    var headUrl = ""
    var nickName = ""

    /**
     * Current selections handed to the hobby and interested-products pages under the "selectItems"
     * key.
     */
    val hobbySelectItems by lazy {
        ArrayList<InterestedISampleItem>()
    }
    val interestedProductSelectItems by lazy {
        ArrayList<InterestedISampleItem>()
    }

    /**
     * The broadcast reads the texts as they are displayed when the page closes, together with the
     * current headUrl field; nothing is posted while isInfoChanged is false.
     */
    override fun finish() {
        if (isInfoChanged) {
            val userInfo = linkedMapOf(
                "nickName" to binding.bioText.text.toString(),
                "signature" to binding.followText.text.toString(),
                "headUrl" to headUrl
            )
            FeedSignal.profile.postFilters(userInfo)
        }
        super.finish()
    }

    override fun initCurrentPage(): String = "user_edit"

    /**
     * Lays a tag list out in two parts: as many titles as fit the width of viewGroup go into it as
     * plain text views, and the rest go into listView as TagItemModel entries under a flexbox
     * layout. A tagId of 1 marks hobbies and selects infoLayout for the accessibility text and the
     * hobby page for taps; any other value means interested products and footerLayout. A null or
     * empty list shows only emptyText and leaves a select prompt as the content description.
     */
    fun showTags(
        viewGroup: LinearLayout,
        emptyText: CommonTextView,
        itemList: List<InterestedISampleItem>?,
        listView: RecyclerView,
        tagId: Int,
    ) {
        val context = viewGroup.context
        val isHobby = (tagId == 1)
        viewGroup.removeAllViews()
        if (itemList.isNullOrEmpty()) {
            emptyText.visibility = View.VISIBLE
            viewGroup.visibility = View.GONE
            listView.visibility = View.GONE
            if (isHobby) {
                binding.infoLayout.contentDescription = getString(StringResourceIds.str_select_text) + getString(StringResourceIds.str_hobby_text)
            } else {
                binding.footerLayout.contentDescription = getString(StringResourceIds.str_select_text) + getString(StringResourceIds.str_interested_product)
            }
            return
        }
        var index = 0
        emptyText.visibility = View.GONE
        var currentWidth = 0f
        viewGroup.visibility = View.VISIBLE
        listView.visibility = View.VISIBLE
        // Before the row is laid out its width is 0, so the first title alone exceeds it; that
        // title still goes into the row and everything else goes into the list.
        val lineWidth = viewGroup.width
        // Fill the first line with plain text views; the rest go into the flexbox list
        for (it in itemList.withIndex()) {
            val item = it.value
            val textView = CommonTextView(context)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginEnd = dpToPx(10, context)
            textView.textSize = 14f
            textView.setTextColor(ContextCompat.getColor(context, CommonUiColors.cuColorPrimary))
            textView.text = item.title.orEmpty()
            textView.layoutParams = lp
            currentWidth += (textView.paint.measureText(item.title.orEmpty())) + lp.marginEnd
            // Example with lineWidth 300 and title widths 100, 120 and 90, each plus a 30 px
            // margin: the running totals are 130, 280 and 400, so the third overflows and index
            // becomes 2. The first two titles sit in the row, and subList(2, 3) feeds the list. A
            // first item that overflows on its own is still kept in the row, so index becomes 1.
            if (lineWidth < currentWidth) {
                if (it.index == 0) {
                    viewGroup.addView(textView)
                    index = 1
                } else {
                    index = it.index
                }
                break
            } else {
                viewGroup.addView(textView)
                // When the last item fits, index becomes size and the list gets an empty subList;
                // any other value set here is overwritten on the next pass.
                index = if (it.index == itemList.size - 1) {
                    itemList.size
                } else {
                    it.index
                }
            }
        }
        val subLi = itemList.subList(index, itemList.size)
        val models = arrayListOf<TagItemModel>()
        subLi.forEach {
            models.add(TagItemModel(it.id, it.title.orEmpty(), tagId))
        }
        val adapter = TagAdapter(LayoutResIds.me_tag_item).apply {
            setList(models)
        }
        listView.layoutManager = MyFlexboxLayoutManager(this@EditProfileActivity).apply {
            maxLines = 1
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        listView.adapter = adapter
        // Tapping any tag opens the full picker for its category rather than acting on that single
        // tag.
        adapter.setOnItemClickListener { _, _, _ ->
            if (isHobby) {
                openHobbyPage()
            } else {
                openInterestedProductsPage()
            }
        }
        // The description names the category and then every title in itemList, including those
        // placed in the row, so a screen reader hears the whole set on the layout.
        val contentSb = StringBuffer()
        contentSb.apply {
            if (isHobby) {
                append(getString(StringResourceIds.str_hobby_text))
            } else {
                append(getString(StringResourceIds.str_interested_product))
            }
            itemList.forEach {
                append(it.title + " ")
            }
        }
        if (isHobby) {
            binding.infoLayout.contentDescription = contentSb.toString()
        } else {
            binding.footerLayout.contentDescription = contentSb.toString()
        }
    }

    /**
     * Opened without a request code, so these pages return nothing to onActivityResult.
     */
    fun openHobbyPage() {
        buildPostcard("/me/Hobby").withParcelableArrayList("selectItems", hobbySelectItems).navigation()
    }

    fun openInterestedProductsPage() {
        buildPostcard("/me/InterestedProducts").withParcelableArrayList("selectItems", interestedProductSelectItems).navigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results are ignored and leave the shown values as they were.
        if (RESULT_OK == resultCode) {
            val bio = binding.bioText
            val follow = binding.followText
            val nameText = binding.nameText
            val login = binding.emptyIcon
            when (requestCode) {
                REQ_CODE_EDIT_FOR_SIGNATURE -> {
                    data?.getStringExtra("signature")?.let {
                        // Only a differing value marks the profile changed; the text is set either
                        // way.
                        if (follow.text != it) {
                            isInfoChanged = true
                        }
                        follow.setText(it)
                    }
                }
                REQ_CODE_EDIT_FOR_EMAIL -> {
                    val email = data?.getStringExtra("email")
                    // The flags are stored even when no email comes back, and each defaults to
                    // false when its extra or the intent is missing.
                    this.isSubscribe = data?.getBooleanExtra("isSubscribe", false) ?: false
                    this.isXfcSubscribe = data?.getBooleanExtra("isXfcSubscribe", false) ?: false
                    if (email != null) {
                        if (nameText.text != email) {
                            isInfoChanged = true
                        }
                        nameText.setText(email)
                    }
                }
                REQ_CODE_EDIT_FOR_NICK_PENDANT -> {
                    // The returned string only triggers the refresh. The image URL is read from
                    // the MMKV entry "key_user_nick_pendant", and a missing entry loads an empty
                    // URL.
                    data?.getStringExtra("nickPendant")?.let {
                        val entity = MMKV.defaultMMKV().decodeParcelable("key_user_nick_pendant", NickPendantItem::class.java)
                        val url = entity?.image.orEmpty()
                        login.load(url)
                    }
                }
                9999 -> {
                    // Only the first picked image is used, and a null or empty list ends handling.
                    // The crop page replies with request code 101010, handled in the next branch,
                    // and puts its output under "resultPath".
                    val resultList = data?.getParcelableArrayListExtra<ImageModel>("data")
                    if (resultList == null || resultList.isNullOrEmpty()) return
                    val path = resultList[0].path
                    ARouter.getInstance().build("/selector/cropAvatar").withBoolean("isFirstPage", false)
                        .withString("sourceLocation", getCurrentPage())
                        .withString("sourcePath", path)
                        .navigation(this@EditProfileActivity, 101010)
                }
                101010 -> {
                    val path = data?.getStringExtra("resultPath")
                    if (path != null) {
                        val file = File(path)
                        val length = file.length()
                        val filePath = file.path
                        // Files of 1048576 bytes or more go through ImageCompressor into the image
                        // cache directory, which onDestroy clears, and the compressed file is
                        // uploaded from the listener. A path that does not exist has length 0 and
                        // is uploaded as it is.
                        if (length >= 1024 * 1024) {
                            // Large images are compressed first
                            val compressor = ImageCompressor.with(this)
                            compressor.paths.add(filePath)
                            compressor.setTargetDir(CommonUtils.getImageCacheDir(this)?.path)
                            compressor.compressListener = OnCompressListener { compressedFile ->
                                val compressedList = listOf(ImageModel(compressedFile.path, compressedFile.name, 0L, false))
                                imageViewModel.uploadImages(compressedList)
                            }
                            compressor.build().launch()
                        } else {
                            val imageList = listOf(ImageModel(filePath, file.name, 0L, false))
                            imageViewModel.uploadImages(imageList)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lazy, so it is inflated here when its root becomes the content view.
        setContentView(binding.root)
        // Paired with unregister in onDestroy; while registered, each UserRefreshEvent reloads
        // user data on the main thread.
        EventBus.getDefault().register(this)
        binding.titleBar.setLeftTitle(getString(StringResourceIds.str_edit_profile))
        RtlUtils.mirrorIfRtl(binding.genderIcon)
        RtlUtils.mirrorIfRtl(binding.menuIcon)
        RtlUtils.mirrorIfRtl(binding.coverImage)
        RtlUtils.mirrorIfRtl(binding.vipIcon)
        RtlUtils.mirrorIfRtl(binding.searchIcon)
        RtlUtils.mirrorIfRtl(binding.logoImage)
        RtlUtils.mirrorIfRtl(binding.backgroundImage)
        binding.apply {
            infoLayout.visibility = View.GONE
            footerLayout.visibility = View.GONE
            infoLayout.setOnClickListener {
                openHobbyPage()
            }
            footerLayout.setOnClickListener {
                openInterestedProductsPage()
            }
            statusText.visibility = View.VISIBLE
            moreText.visibility = View.VISIBLE
            statusText.setOnClickListener {
                openHobbyPage()
            }
            moreText.setOnClickListener {
                openInterestedProductsPage()
            }
            // Each editor receives the value currently displayed, and its reply comes back through
            // onActivityResult under the matching request code.
            logoImage.setOnClickListener {
                buildPostcard("/me/editSignature")
                    .withString("signature", followText.text.toString())
                    .navigation(this@EditProfileActivity, REQ_CODE_EDIT_FOR_SIGNATURE)
            }
            backgroundImage.setOnClickListener {
                buildPostcard("/me/editEmail")
                    .withString("email", nameText.text.toString())
                    .withBoolean("isSubscribe", isSubscribe)
                    .withBoolean("isXfcSubscribe", isXfcSubscribe)
                    .navigation(this@EditProfileActivity, REQ_CODE_EDIT_FOR_EMAIL)
            }
            searchLayout.setOnClickListener {
                buildPostcard("/me/editNickPendant")
                    .navigation(this@EditProfileActivity, REQ_CODE_EDIT_FOR_NICK_PENDANT)
            }
        }
        // Each user load replaces both selection lists, so the picker pages always see the latest
        // server state.
        // The user's data fills the rows and sets their editors; the avatar's upload and save answers tell how it went.
        userViewModel.detailResult.observe(this, ObserverAdapter(0, EditProfileCallback(this, 0)))
        imageViewModel.uploadResult.observe(this, ObserverAdapter(1, EditProfileCallback(this, 1)))
        userViewModel.loadResult.observe(this, ObserverAdapter(3, EditProfileCallback(this, 3)))
        // The first load starts only after all three observers are attached.
        userViewModel.loadUserData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes compressed avatar copies left by the upload path, then leaves the event bus.
        CommonUtils.clearImageCompressCache(this)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserRefreshEvent(e: UserRefreshEvent) {
        userViewModel.loadUserData()
    }
}
