/*
 * Profile header card that inflates its layout into itself and sizes the background, the medal
 * card and the spacers from the screen width. Taps on its parts go to nullable callback properties
 * that the host assigns. The host fills the card through setUserInfo, which enables or disables
 * the clickable parts and then sets the background, review tip, follow controls, nick, level
 * badge, title, signature, counts and medals. setBlockOrUnBlockView and setFollowBtnStatus adjust
 * visibility and the follow label afterwards. All state lives in the child views.
 */
package com.mi.global.bbslib.me.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.extentions.setOnSingleTapListener
import com.mi.global.bbslib.commonbiz.extentions.setThrottleClickListener
import com.mi.global.bbslib.commonbiz.model.UserCenterModel
import com.mi.global.bbslib.commonui.CommonDrawableIds
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.commonui.utils.LevelIconBinder
import com.tencent.mmkv.MMKV
import app.databinding.ProfileCardBinding
import app.nick.SpannableTextRenderer
import app.res.ids.DrawableResIds
import statusbar.StatusBarHelper
import java.util.Locale
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

class UserInfoView : FrameLayout {
    // 实例化 binding
    private val binding: ProfileCardBinding by lazy {
        // Inflated with attachToParent true, so the first access, which happens in the
        // constructor, also adds the layout as this view's child.
        ProfileCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // 图片宽度
    private val imageWidth: Int by lazy {
        // Full screen width in pixels. Every proportional size set in the constructor is derived
        // from it.
        context.resources.displayMetrics.widthPixels
    }

    private val adapter: MedalListAdapter by lazy {
        // 创建 MedalListAdapter 实例
        MedalListAdapter()
    }

    /**
     * Receives 0 from tagRow taps and 1 from footerRow taps.
     */
    var onFollowingOrFollowerClick: ((Int) -> Any?)? = null

    var onChatClickListener: (() -> Any?)? = null

    var onFollowBtnClickListener: (() -> Any?)? = null

    var onBadgeLayoutClick: (() -> Any?)? = null

    var onStatusTipsClick: (() -> Any?)? = null

    var onMenuClick: (() -> Any?)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The card fills the width and takes its own height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        val avatarImage = binding.avatarImage
        val layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
        // The avatar image is flipped for right-to-left locales.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            avatarImage.rotation = 180f
        }

        binding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val listView = binding.listView
        listView.adapter = this.adapter
        val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        listView.addItemDecoration(SpacingItemDecoration(isRtl, 0))
        listView.isNestedScrollingEnabled = false

        val avatarParams = avatarImage.layoutParams as? ConstraintLayout.LayoutParams
        // The status bar height is added only when the context is an AppCompatActivity. Other
        // hosts keep the margin defined in the layout.
        if (avatarParams != null && context is AppCompatActivity) {
            val barConfig = StatusBarHelper(context)
            avatarParams.topMargin = (DpLazyHolder.dp8.value as Int) + barConfig.statusBarHeight
        }

        val coverImage = binding.coverImage
        val coverParams = coverImage.layoutParams as? ConstraintLayout.LayoutParams
        // Applies the same status-bar offset as the avatar image.
        if (coverParams != null && context is AppCompatActivity) {
            val barConfig = StatusBarHelper(context)
            coverParams.topMargin = (DpLazyHolder.dp8.value as Int) + barConfig.statusBarHeight
        }

        // Tapping the avatar image finishes the host when the context is an Activity.
        avatarImage.setThrottleClickListener { (context as? Activity)?.finish() }

        val iconParams = binding.iconImage.layoutParams
        iconParams.width = imageWidth
        // On a 1080 px wide screen, the background image becomes 1080 by 1188 px.
        iconParams.height = (imageWidth * 1.1f).toInt()
        val medalCardView = binding.cardView
        // The medal card is 17% of the width, for example 183 px on a 1080 px screen (183.6
        // truncated).
        medalCardView.layoutParams.height = (imageWidth * 0.17).toInt()
        val medalHeight = imageWidth * 0.17
        // The divider is dp5 plus half the card height, for example dp5 + 91 px at 1080 px.
        binding.divider.layoutParams.height = (DpLazyHolder.dp5.value as Int) + (medalHeight / 2).toInt()
        val contentParams = binding.contentLayout.layoutParams as? ConstraintLayout.LayoutParams
        if (contentParams != null) {
            // Reserves room for the lower half of the medal card below the content, for example
            // dp20 + 91 px.
            contentParams.bottomMargin = (DpLazyHolder.dp20.value as Int) + (imageWidth * 0.17 / 2).toInt()
        }

        val followLayout = binding.tagRow
        // Each tappable part only calls its callback property, so nothing happens until the host
        // assigns one.
        followLayout.setThrottleClickListener { onFollowingOrFollowerClick?.invoke(0) }
        AccessibilityUtils.setButtonRole(followLayout)
        val followingLayout = binding.footerRow
        followingLayout.setThrottleClickListener { onFollowingOrFollowerClick?.invoke(1) }
        AccessibilityUtils.setButtonRole(followingLayout)
        val arrowImage = binding.arrowImage
        arrowImage.setThrottleClickListener { onChatClickListener?.invoke() }
        AccessibilityUtils.setButtonRole(arrowImage)
        val fansText = binding.fansText
        fansText.setThrottleClickListener { onFollowBtnClickListener?.invoke() }
        AccessibilityUtils.setButtonRole(fansText)
        medalCardView.setThrottleClickListener { onBadgeLayoutClick?.invoke() }
        // The medal list sends both click-listener taps and single taps to the same badge
        // callback.
        listView.setThrottleClickListener { onBadgeLayoutClick?.invoke() }
        listView.setOnSingleTapListener { onBadgeLayoutClick?.invoke() }
        val tipLayout = binding.statsRow
        tipLayout.setThrottleClickListener { onStatusTipsClick?.invoke() }
        AccessibilityUtils.setButtonRole(tipLayout)
        coverImage.setThrottleClickListener { onMenuClick?.invoke() }
        AccessibilityUtils.setButtonRole(coverImage)
    }

    fun setBlockOrUnBlockView(isBlocked: Boolean, data: UserCenterModel.Data?, profileBlock: Boolean = false) {
        // A blocked profile hides the signature, counts and medals.
        binding.bioText.visibility = if (!isBlocked) View.VISIBLE else View.GONE
        binding.tagRow.visibility = if (!isBlocked) View.VISIBLE else View.GONE
        binding.footerRow.visibility = if (!isBlocked) View.VISIBLE else View.GONE
        // The medal card needs both an unblocked profile and a positive medal_cnt. A null data
        // counts as zero medals.
        binding.cardView.visibility = if (!isBlocked && (data?.medal_cnt ?: 0) > 0) View.VISIBLE else View.GONE
        // The follow label is rewritten only when blocked and not profileBlock. A null data gets
        // the plain follow text.
        if (isBlocked && !profileBlock) {
            val followLabel = if (data != null && data.follow_status) {
                resources.getString(StringResourceIds.str_following)
            } else {
                resources.getString(StringResourceIds.str_profile_follow)
            }
            binding.fansText.text = followLabel
        }
    }

    private fun setClickBtnEnable(enable: Boolean) {
        // setUserInfo passes blockStatus here, so that one flag enables or disables every
        // clickable part listed.
        binding.tagRow.isEnabled = enable
        binding.footerRow.isEnabled = enable
        binding.arrowImage.isEnabled = enable
        binding.fansText.isEnabled = enable
        binding.cardView.isEnabled = enable
        binding.listView.isEnabled = enable
        binding.statsRow.isEnabled = enable
    }

    fun setNameAndSignature(nick: String?, headDecoration: String?, signature: String?) {
        binding.countText.text = nick
        binding.avatarFrame.setHeadDecoration(headDecoration)
        binding.bioText.text = signature
    }

    fun setFollowBtnStatus(isFollowing: Boolean) {
        binding.fansText.text = if (isFollowing) {
            context.getString(StringResourceIds.str_following)
        } else {
            context.getString(StringResourceIds.str_profile_follow)
        }
    }

    fun setReviewStatus(status: Int, isSelf: Boolean) {
        // Statuses 1 and 4 hide the tip row. Statuses 2 and 3 show it only to the profile owner,
        // with the under-review or review-failed text. Any other value leaves the row as it was.
        if (status != 1) {
            if (status != 2) {
                if (status != 3) {
                    if (status == 4) {
                        binding.statsRow.visibility = View.GONE
                    }
                } else {
                    binding.statsRow.visibility = if (isSelf) View.VISIBLE else View.GONE
                    val failedText: String = context.getString(StringResourceIds.str_img_review_failed)
                    binding.nameText.text = failedText
                }
            } else {
                binding.statsRow.visibility = if (isSelf) View.VISIBLE else View.GONE
                val reviewText: String = context.getString(StringResourceIds.str_img_under_review)
                binding.nameText.text = reviewText
            }
        } else {
            binding.statsRow.visibility = View.GONE
        }
    }

    fun setUserBackground(backgroundUrl: String?) {
        // Null and empty URLs both load the default drawable, which also serves as placeholder and
        // error image for a real URL.
        if (backgroundUrl != null && backgroundUrl.length != 0) {
            binding.iconImage.load(backgroundUrl) {
                placeholder(DrawableResIds.me_user_info_bg_default)
                error(DrawableResIds.me_user_info_bg_default)
            }
        } else {
            binding.iconImage.load(DrawableResIds.me_user_info_bg_default)
        }
        // divider2 appears whenever a non-empty URL was given, whether or not the image later
        // loads.
        binding.divider2.visibility = if (backgroundUrl != null && backgroundUrl.length != 0) View.VISIBLE else View.GONE
    }

    fun setUserInfo(profile: UserCenterModel.Data?, blockStatus: Boolean = true) {
        // 1.enable buttons
        setClickBtnEnable(blockStatus)

        // Buttons are enabled or disabled even for a null profile. Everything below needs a
        // profile.
        if (profile == null) {
            return
        }

        // 2. set user background
        val isSelf = MMKV.defaultMMKV().decodeString("key_user_id", "") == profile.user_id
        // isSelf compares the id stored under key_user_id in the default MMKV store with the
        // profile's user_id.
        val backgroundInfo = profile.background_image_info
        // blockStatus true shows approveImage and false shows backgroundImage. A missing
        // background_image_info gives null, so the default background is used.
        val backgroundUrl: String? = if (blockStatus) {
            backgroundInfo?.approveImage
        } else {
            backgroundInfo?.backgroundImage
        }
        setUserBackground(backgroundUrl)
        // A missing imgStatus becomes 0, which setReviewStatus does not handle, so the tip row
        // keeps its previous visibility.
        setReviewStatus(backgroundInfo?.imgStatus ?: 0, isSelf)

        // 3. set follow UI
        binding.coverImage.visibility = if (!isSelf && blockStatus) View.VISIBLE else View.GONE
        // The owner with blockStatus true gets no chat arrow and no follow button. The coverImage
        // above shows only to other viewers, and only with blockStatus true.
        binding.arrowImage.visibility = if (isSelf && blockStatus) View.GONE else View.VISIBLE
        binding.fansText.visibility = if (isSelf && blockStatus) View.GONE else View.VISIBLE
        setFollowBtnStatus(profile.follow_status)

        // 4. set user info
        binding.avatarFrame.setAvatar(profile.head_url, profile.avatar_pendant_url)

        // 5. set nick
        val nick = SpannableTextRenderer.colorizeText(profile.colorfulNick, profile.user_name, true)
        val nickView = binding.countText
        nickView.text = nick
        val pendantImage = profile.nickPendant?.image ?: ""
        CompoundDrawableHelper.setNickPendant(nickView, pendantImage, 17, 17)

        // 6. set level
        val level = profile.level
        // Levels 8 and above share the level-eight icon. Lower levels are looked up in
        // LevelIconBinder.levelIcons, falling back to the level-one icon when the lookup yields
        // null.
        val levelIcon = if (level >= 8) {
            CommonDrawableIds.icon_level_eight
        } else {
            LevelIconBinder.levelIcons[level] ?: CommonDrawableIds.icon_level_one
        }
        val badgeImage = binding.badgeImage
        badgeImage.setImageResource(levelIcon)
        // The badge's accessibility description carries the numeric level through str_level_title.
        val levelTitle: String = context.getString(StringResourceIds.str_level_title, profile.level)
        AccessibilityUtils.setDescription(badgeImage, levelTitle)

        // 7. set user title and signature
        val userTitle = profile.user_title
        val titleView = binding.followText
        // The title row is hidden for a null or empty user_title.
        if (userTitle != null && userTitle.length != 0) {
            titleView.text = profile.user_title
            titleView.visibility = View.VISIBLE
        } else {
            titleView.visibility = View.GONE
        }

        val signatureView = binding.bioText
        signatureView.text = profile.signature ?: ""
        signatureView.setLineSpacing(0f, 0.9f)
        val signature = profile.signature
        // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO. An empty signature is therefore
        // skipped by accessibility services and cannot take focus.
        signatureView.importantForAccessibility = if (signature != null && signature.length != 0) 1 else 2
        val currentSignature = profile.signature
        signatureView.isFocusable = !(currentSignature == null || currentSignature.length == 0)

        // 8. set follow and follower count
        binding.likesText.text = profile.follower_cnt.toString()
        // likesText shows follower_cnt on the line above, and postsText shows following_cnt.
        binding.postsText.text = profile.following_cnt.toString()

        val divider = binding.divider
        val medalCardView = binding.cardView
        // With blockStatus true, zero medals makes the card and divider GONE. Otherwise they
        // become INVISIBLE and keep their space.
        if (blockStatus) {
            medalCardView.visibility = if (profile.medal_cnt > 0) View.VISIBLE else View.GONE
            divider.visibility = if (profile.medal_cnt <= 0) View.GONE else View.VISIBLE
        } else {
            medalCardView.visibility = if (profile.medal_cnt > 0) View.VISIBLE else View.INVISIBLE
            divider.visibility = if (profile.medal_cnt <= 0) View.INVISIBLE else View.VISIBLE
        }

        // 9. medal list
        val medalList = profile.medal_list
        if (medalList != null) {
            // A null medal_list leaves the adapter's previous items in place.
            adapter.setList(medalList)
        }

        // Replaces the constructor's bottom margin with dp2 whenever the card is GONE or
        // INVISIBLE, for example dp20 + 91 px becomes dp2.
        if (medalCardView.visibility != View.VISIBLE) {
            val contentParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
            contentParams.bottomMargin = (DpLazyHolder.dp2.value as Int)
        }
    }
}
