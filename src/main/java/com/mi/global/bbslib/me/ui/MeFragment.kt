/*
 * Builds the profile screen and keeps it in step with login state and pushed profile changes.
 * onCreateView inflates the layout and looks up each required child view in a fixed order, then
 * stores the result in binding; if any view is missing it throws, naming that view's id.
 * onViewCreated registers the fragment with AccountSessionManager and FeedSignal.profile, wires
 * labels, click listeners and accessibility text, and starts observing five HomeViewModel LiveData
 * streams. It then fills the header from values cached in MMKV for a signed-in user, or calls
 * setupGuestView otherwise. The login and logout callbacks post MeFragmentActionFactory actions to
 * the UI thread only while the view exists, and update applies nickname and avatar changes from
 * the observable. onDestroyView stops the banner timer, clears binding and unregisters both
 * listeners, so code that reads binding with !! must run between onCreateView and onDestroyView.
 */
package com.mi.global.bbslib.me.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import feed.FeedSignal
import androidx.viewbinding.ViewBindings
import com.mi.global.bbslib.commonbiz.utils.RtlUtils
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.account.util.LoginStateListener
import com.mi.global.bbslib.commonbiz.model.NickPendantItem
import com.mi.global.bbslib.commonbiz.model.nick.NicknameStyle
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.viewmodel.chainedDataLoadAction
import com.mi.global.bbslib.commonbiz.viewmodel.FetchStatusContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.LoadLiveDataContinuation
import com.mi.global.bbslib.commonbiz.viewmodel.fetchReport
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.postdetail.ui.FunctionObserver
import com.mi.global.bbslib.me.view.LevelInfoView
import com.mi.global.bbslib.me.view.MeBannerView
import com.tencent.mmkv.MMKV
import app.ui.binding.ChatItemBinding
import app.ui.binding.LineItemBinding
import app.databinding.ProfileScrollBinding
import app.res.ids.DrawableIds
import app.res.ids.DrawableResIds
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import app.nick.SpannableTextRenderer
import statusbar.StatusBarHelper
import java.util.Observable
import java.util.Observer
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils
import com.mi.global.bbslib.commonui.utils.CompoundDrawableHelper

/**
 * Profile screen that switches between a signed-in and a guest layout, and follows login, logout
 * and the observable at FeedSignal.profile for nickname and avatar changes.
 */
class MeFragment constructor() : Hilt_MeFragment(), LoginStateListener, Observer {
	/**
	 * Set only when onCreateView finds every required view, and set back to null in onDestroyView.
	 * onViewCreated, update and onDestroyView dereference it with !!. setupGuestView,
	 * onHiddenChanged and the login callbacks check it for null first.
	 */
	var binding: ProfileScrollBinding? = null
	var isLoginPending: Boolean = false
	var isGuestUiShown: Boolean = false

	/**
	 * Created lazily on the first read of value, using producers built around this fragment.
	 * getHomeViewModel is the accessor the rest of the class goes through, so every caller shares
	 * one instance.
	 */
	val viewModel: ViewModelLazy<HomeViewModel> = ViewModelLazy(
		viewModelClass = HomeViewModel::class,
		storeProducer = FragmentActivityViewModelStoreProvider2(this),
		factoryProducer = FragmentActivityFactoryLazy(this),
		extrasProducer = FragmentExtrasSupplier(null, this)
	)

	/**
	 * stepOne serves as index 1 in the two-slot [count, label] description arrays. stepOne,
	 * stepTwo and stepThree are also the second to fourth selectors given to
	 * MeFragmentStateObserver in onViewCreated.
	 */
	val stepOne: Int = 1
	val stepTwo: Int = 2
	val stepThree: Int = 3

	/**
	 * onViewCreated attaches this one instance to the posts label, the posts count and the posts
	 * row, so a tap on any of the three reaches the same handler. Every other row gets its own
	 * MeFragmentClickListener with a different second argument.
	 */
	val clickListener: MeFragmentClickListener = MeFragmentClickListener(this, 9)

	companion object {
		// Joins the given parts into the view's accessibility description.
		@JvmStatic
		fun setContentDescriptionParts(view: View, vararg ss: String?): Unit {
			// Parts are joined with no separator, and StringBuffer.append writes a null part as
			// the text "null". For example, ("12", "Posts") gives "12Posts", so a screen reader
			// reads the count first and the label second.
			val buffer: StringBuffer = StringBuffer()
			for(s in ss) {
				buffer.append(s)
			}
			view.contentDescription = buffer.toString()
		}
	}

	fun getHomeViewModel(): HomeViewModel {
		// The first call makes ViewModelLazy create the view model, and later calls return that
		// same instance.
		return viewModel.value
	}

	/**
	 * Switches the header and the five counters to the guest state, and does nothing when binding
	 * is null. Each counter shows the not-signed-in placeholder as its count. Its row description
	 * is that placeholder followed by the label already in the item: with placeholder P and label
	 * "Posts", the description is "PPosts". The method also hides the posts subhead, a menuItem4
	 * badge, the footer and the menuItem8 row, and resets two view model values.
	 */
	fun setupGuestView(): Unit {
		val profile: ProfileScrollBinding = binding ?: return
		val str_guest: String = getString(StringResourceIds.str_guest)
		val str_sign_in_hint: String = getString(StringResourceIds.str_sign_in_hint)
		val str_not_sign_in_placeholder: String = getString(StringResourceIds.str_not_sign_in_placeholder)
		// Each array holds [count, label] for one counter. Slot 0 is the count and slot 1, written
		// through stepOne, is the label.
		val partsCoin: Array<String?> = arrayOfNulls<String>(2)
		val partsBadges: Array<String?> = arrayOfNulls<String>(2)
		val partsFavorites: Array<String?> = arrayOfNulls<String>(2)
		val partsReplies: Array<String?> = arrayOfNulls<String>(2)
		val partsPosts: Array<String?> = arrayOfNulls<String>(2)
		val subtitleText: CommonTextView = profile.subtitleText
		subtitleText.text = str_guest
		subtitleText.contentDescription = str_guest
		// Passes an empty pendant image at the same 22 by 22 size that the signed-in path in
		// onViewCreated uses for the nickname pendant.
		CompoundDrawableHelper.setNickPendant(subtitleText, "", 22, 22)
		profile.titleText.text = str_sign_in_hint
		// The guest layout has no level.
		profile.levelView.visibility = View.GONE
		profile.avatarFrame.setAvatarDefault()
		// The five slots are read as coins (firstView) through replies (fifthView), the same order
		// in which onCreateView passes the coins, favorites, medals, posts and replies items into
		// the counters LineItemBinding. Inside each item, secondView is the row, thirdView the
		// count and fifthView the label.
		val listOfItem: LineItemBinding = profile.badgeItem
		val postsItem: LineItemBinding = listOfItem.fourthView as LineItemBinding
		(postsItem.fourthView as CommonTextView).visibility = View.GONE
		val postsCount: CommonTextView = postsItem.thirdView as CommonTextView
		postsCount.text = str_not_sign_in_placeholder
		val postsLayout: LinearLayout = postsItem.secondView as LinearLayout
		// The description is read back from the text set just above, so it always matches what is
		// displayed.
		partsPosts[0] = postsCount.text.toString()
		partsPosts[stepOne] = (postsItem.fifthView as CommonTextView).text.toString()
		setContentDescriptionParts(postsLayout, *partsPosts)
		val repliesItem: LineItemBinding = listOfItem.fifthView as LineItemBinding
		val repliesCount: CommonTextView = repliesItem.thirdView as CommonTextView
		repliesCount.text = str_not_sign_in_placeholder
		val repliesLayout: LinearLayout = repliesItem.secondView as LinearLayout
		partsReplies[0] = repliesCount.text.toString()
		partsReplies[stepOne] = (repliesItem.fifthView as CommonTextView).text.toString()
		setContentDescriptionParts(repliesLayout, *partsReplies)
		val favoritesItem: LineItemBinding = listOfItem.secondView as LineItemBinding
		val favoritesCount: CommonTextView = favoritesItem.thirdView as CommonTextView
		favoritesCount.text = str_not_sign_in_placeholder
		val favoritesLayout: LinearLayout = favoritesItem.secondView as LinearLayout
		partsFavorites[0] = favoritesCount.text.toString()
		partsFavorites[stepOne] = (favoritesItem.fifthView as CommonTextView).text.toString()
		setContentDescriptionParts(favoritesLayout, *partsFavorites)
		val badgesItem: LineItemBinding = listOfItem.thirdView as LineItemBinding
		val badgesCount: CommonTextView = badgesItem.thirdView as CommonTextView
		badgesCount.text = str_not_sign_in_placeholder
		val badgesLayout: LinearLayout = badgesItem.secondView as LinearLayout
		partsBadges[0] = badgesCount.text.toString()
		partsBadges[stepOne] = (badgesItem.fifthView as CommonTextView).text.toString()
		setContentDescriptionParts(badgesLayout, *partsBadges)
		val coinItem: LineItemBinding = listOfItem.firstView as LineItemBinding
		val coinCount: CommonTextView = coinItem.thirdView as CommonTextView
		coinCount.text = str_not_sign_in_placeholder
		val coinLayout: LinearLayout = coinItem.secondView as LinearLayout
		partsCoin[0] = coinCount.text.toString()
		partsCoin[stepOne] = (coinItem.fifthView as CommonTextView).text.toString()
		setContentDescriptionParts(coinLayout, *partsCoin)
		(profile.menuItem4.fourthView as CommonTextView).visibility = View.GONE
		val footerText: CommonTextView = profile.footerText
		footerText.visibility = View.GONE
		// Sets selectedCount to 0 and isRefreshing to false in the shared view model, so anything
		// observing those values sees the guest state.
		getHomeViewModel().selectedCount.value = 0
		getHomeViewModel().isRefreshing.value = false
		(profile.menuItem8.rootView as ConstraintLayout).visibility = View.GONE
		// This method only ever writes false here.
		isGuestUiShown = false
	}

	/**
	 * currentPage is set after super.initPage(), so this value replaces whatever the base set.
	 * onViewCreated later copies it to the banner's pageName.
	 */
	override fun initPage(): Unit {
		super.initPage()
		currentPage = "me"
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		// Inflates with attachToRoot set to false, which is required for a fragment's view; the
		// fragment manager attaches the returned root itself.
		val inflate: View = inflater.inflate(LayoutResIds.me_fragment_me, container, false)
		// Id of the view looked up last; named in the error when a required view is missing.
		var missingId: Int = ViewIds.imageEdit
		// return@lookup leaves only this run block and falls through to the throw that names
		// missingId. Reaching the end normally is impossible, because the success path returns
		// from the function.
		run lookup@{
			val imageEdit: ImageView = ViewBindings.findChildViewById<ImageView>(inflate, missingId) as ImageView? ?: return@lookup
			missingId = ViewIds.levelView
			val levelView: LevelInfoView = ViewBindings.findChildViewById<LevelInfoView>(inflate, missingId) as LevelInfoView? ?: return@lookup
			missingId = ViewIds.lineaProfile
			val lineaProfile: LinearLayout = ViewBindings.findChildViewById<LinearLayout>(inflate, missingId) as LinearLayout? ?: return@lookup
			missingId = ViewIds.meAvatar
			val avatarFrame: AvatarFrameView = ViewBindings.findChildViewById<AvatarFrameView>(inflate, missingId) as AvatarFrameView? ?: return@lookup
			missingId = ViewIds.meBanner
			val bannerView: MeBannerView = ViewBindings.findChildViewById<MeBannerView>(inflate, missingId) as MeBannerView? ?: return@lookup
			missingId = ViewIds.meFragmentListBL
			val meFragmentListBL: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			// Included layouts are found as plain Views and then wrapped by
			// ChatItemBinding.bindItem; this method does no further checking of them.
			val listItemBL: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListBL)
			missingId = ViewIds.meFragmentListItemInternalTest
			val meFragmentListItemInternalTest: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemInternalTest: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemInternalTest)
			missingId = ViewIds.meFragmentListItemMs
			val meFragmentListItemMs: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemMs: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemMs)
			missingId = ViewIds.meFragmentListItemMsg
			val meFragmentListItemMsg: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemMsg: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemMsg)
			missingId = ViewIds.meFragmentListItemPoints
			val meFragmentListItemPoints: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemPoints: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemPoints)
			missingId = ViewIds.meFragmentListItemSet
			val meFragmentListItemSet: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemSet: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemSet)
			missingId = ViewIds.meFragmentListItemStrap
			val meFragmentListItemStrap: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemStrap: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemStrap)
			missingId = ViewIds.meFragmentListItemXFC
			val meFragmentListItemXFC: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemXFC: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemXFC)
			missingId = ViewIds.meFragmentListItemXfcInfo
			val meFragmentListItemXfcInfo: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			val listItemXfcInfo: ChatItemBinding = ChatItemBinding.bindItem(meFragmentListItemXfcInfo)
			missingId = ViewIds.meLogin
			val meLogin: CommonTextView = ViewBindings.findChildViewById<CommonTextView>(inflate, missingId) as CommonTextView? ?: return@lookup
			missingId = ViewIds.meNicknameText
			val meNicknameText: CommonTextView = ViewBindings.findChildViewById<CommonTextView>(inflate, missingId) as CommonTextView? ?: return@lookup
			missingId = ViewIds.mePointsLayout
			val mePointsLayout: View = ViewBindings.findChildViewById<View>(inflate, missingId) ?: return@lookup
			// Ids inside the points layout are reported against that layout.
			var itemId: Int = ViewIds.meFragmentCoinsItem
			// Counter items are searched inside mePointsLayout and tracked in itemId, so a failed
			// lookup here goes through return@items to the throw that names itemId. The lookups
			// from meProfile onward switch back to missingId and return@lookup.
			run items@{
				val meFragmentCoinsItem: View = ViewBindings.findChildViewById<View>(mePointsLayout, itemId) ?: return@items
				val coinsItem: LineItemBinding = LineItemBinding.bindLineItem(meFragmentCoinsItem)
				itemId = ViewIds.meFragmentFavoritesItem
				val meFragmentFavoritesItem: View = ViewBindings.findChildViewById<View>(mePointsLayout, itemId) ?: return@items
				val favoritesItem: LineItemBinding = LineItemBinding.bindLineItem(meFragmentFavoritesItem)
				itemId = ViewIds.meFragmentMedalsItem
				val meFragmentMedalsItem: View = ViewBindings.findChildViewById<View>(mePointsLayout, itemId) ?: return@items
				val medalsItem: LineItemBinding = LineItemBinding.bindLineItem(meFragmentMedalsItem)
				itemId = ViewIds.meFragmentPostsItem
				val meFragmentPostsItem: View = ViewBindings.findChildViewById<View>(mePointsLayout, itemId) ?: return@items
				val postsItem: LineItemBinding = LineItemBinding.bindLineItem(meFragmentPostsItem)
				itemId = ViewIds.meFragmentRepliesItem
				val meFragmentRepliesItem: View = ViewBindings.findChildViewById<View>(mePointsLayout, itemId) ?: return@items
				val repliesItem: LineItemBinding = LineItemBinding.bindLineItem(meFragmentRepliesItem)
				// mePointsLayout must be a LinearLayout; any other view type makes this cast throw
				// ClassCastException instead of the missing-view error.
				val countersLayout: LinearLayout = mePointsLayout as LinearLayout
				val countersItem: LineItemBinding = LineItemBinding(countersLayout, coinsItem, favoritesItem, medalsItem, postsItem, repliesItem, 3)
				missingId = ViewIds.meProfile
				val meProfile: CommonTextView = ViewBindings.findChildViewById<CommonTextView>(inflate, missingId) as CommonTextView? ?: return@lookup
				missingId = ViewIds.meRightArrow
				val meRightArrow: ImageView = ViewBindings.findChildViewById<ImageView>(inflate, missingId) as ImageView? ?: return@lookup
				missingId = ViewIds.meTypeText
				val meTypeText: CommonTextView = ViewBindings.findChildViewById<CommonTextView>(inflate, missingId) as CommonTextView? ?: return@lookup
				missingId = ViewIds.menuLayout
				// menuLayout is only checked for presence; it is not passed into the binding.
				if((ViewBindings.findChildViewById<View>(inflate, missingId) as LinearLayout?) == null) {
					return@lookup
				}
				// The inflated root must be a ScrollView. Only this path stores binding and
				// returns a view.
				val profile: ScrollView = inflate as ScrollView
				binding = ProfileScrollBinding(profile, imageEdit, levelView, lineaProfile, avatarFrame, bannerView, listItemBL, listItemInternalTest, listItemMs, listItemMsg, listItemPoints, listItemSet, listItemStrap, listItemXFC, listItemXfcInfo, meLogin, meNicknameText, countersItem, meProfile, meRightArrow, meTypeText)
				return profile
			}
			// Thrown only when a counter item inside mePointsLayout is missing. The message names
			// that item's resource.
			throw NullPointerException("Missing required view with ID: " + mePointsLayout.resources.getResourceName(itemId))
		}
		// Thrown when a top-level view is missing, or when a lookup from meProfile to menuLayout
		// fails. The message names the id held in missingId.
		throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
	}

	/**
	 * The banner timer is stopped before binding is cleared, because the banner is unreachable
	 * afterwards. Removing the FeedSignal.profile observer matters because update dereferences
	 * binding with !!.
	 */
	override fun onDestroyView(): Unit {
		super.onDestroyView()
		binding!!.bannerView.stopTimer()
		binding = null
		AccountSessionManager.removeListener(this)
		FeedSignal.profile.deleteObserver(this)
	}

	/**
	 * When hidden, the banner timer is paused and the banner's exposure is reset. When shown
	 * again, the timer restarts. With no view, nothing happens.
	 */
	override fun onHiddenChanged(hidden: Boolean): Unit {
		super.onHiddenChanged(hidden)
		if(hidden) {
			val profile: ProfileScrollBinding? = binding
			if(profile != null) {
				profile.bannerView.pauseTimer()
			}
			if(profile != null) {
				profile.bannerView.resetExposure()
			}
		} else {
			val profile: ProfileScrollBinding? = binding
			if(profile != null) {
				profile.bannerView.startTimer()
			}
		}
	}

	/**
	 * The phone, country and email arguments are not used here. The checks run when the callback
	 * arrives, not when the posted Runnable later executes. runOnUiThread runs the action at once
	 * on the UI thread and posts it from any other thread.
	 */
	override fun onLoginSuccess(phoneNumber: String, countryNumber: String, email: String): Unit {
		val profile: ProfileScrollBinding? = binding
		val factory = MeFragmentActionFactory(this, 10)
		val fragmentActivity: Activity? = activity
		if(isAdded && profile != null && fragmentActivity != null && fragmentActivity.isFinishing.not()) {
			val mainHeading: Runnable = Runnable { factory() }
			fragmentActivity.runOnUiThread(mainHeading)
		}
	}

	/**
	 * Mirrors onLoginSuccess with action 11. It is dropped when the fragment is detached, has no
	 * binding, or its activity is finishing.
	 */
	override fun onLogout(): Unit {
		val profile: ProfileScrollBinding? = binding
		val factory = MeFragmentActionFactory(this, 11)
		val fragmentActivity: Activity? = activity
		if(isAdded && profile != null && fragmentActivity != null && fragmentActivity.isFinishing.not()) {
			val mainHeading: Runnable = Runnable { factory() }
			fragmentActivity.runOnUiThread(mainHeading)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
		super.onViewCreated(view, savedInstanceState)
		// Paired with removeListener in onDestroyView, so each created view registers exactly
		// once.
		AccountSessionManager.addListener(this)
		RtlUtils.mirrorIfRtl(binding!!.arrowIcon)
		val profile: ProfileScrollBinding = binding!!
		// Top padding equal to the status bar height keeps the scrolling content from starting
		// under the status bar.
		profile.scrollView.setPadding(0, StatusBarHelper.getStatusBarHeight(this), 0, 0)
		// Registered after binding is known to be set, since update dereferences it. Removed again
		// in onDestroyView.
		FeedSignal.profile.addObserver(this)
		// Counter labels are 12sp for region "es" and 15sp otherwise.
		val textSize: Float = if("es" == CommonUtils.region) 12.0f else 15.0f
		val partsCoin: Array<String?> = arrayOfNulls<String>(2)
		val partsBadges: Array<String?> = arrayOfNulls<String>(2)
		val partsFavorites: Array<String?> = arrayOfNulls<String>(2)
		val partsReplies: Array<String?> = arrayOfNulls<String>(2)
		val partsPosts: Array<String?> = arrayOfNulls<String>(2)
		val listOfItem: LineItemBinding = profile.badgeItem
		val postsItem: LineItemBinding = listOfItem.fourthView as LineItemBinding
		val postsText: CommonTextView = postsItem.fifthView as CommonTextView
		postsText.setOnClickListener(clickListener)
		postsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
		val postsCount: CommonTextView = postsItem.thirdView as CommonTextView
		postsCount.setOnClickListener(clickListener)
		val postsLayout: View = postsItem.secondView as LinearLayout
		postsLayout.setOnClickListener(clickListener)
		AccessibilityUtils.setButtonRole(postsLayout)
		// The posts subhead (fourthView) gets its own listener with argument 0 rather than the
		// shared clickListener.
		val meFragmentClickListener: MeFragmentClickListener = MeFragmentClickListener(this, 0)
		val postsSubheadText: View = postsItem.fourthView as CommonTextView
		postsSubheadText.setOnClickListener(meFragmentClickListener)
		AccessibilityUtils.setButtonRole(postsSubheadText)
		val repliesItem: LineItemBinding = listOfItem.fifthView as LineItemBinding
		val repliesLayout: View = repliesItem.secondView as LinearLayout
		repliesLayout.setOnClickListener(MeFragmentClickListener(this, 17))
		val repliesText: CommonTextView = repliesItem.fifthView as CommonTextView
		repliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
		AccessibilityUtils.setButtonRole(repliesLayout)
		val favoritesItem: LineItemBinding = listOfItem.secondView as LineItemBinding
		val favoritesLayout: View = favoritesItem.secondView as LinearLayout
		favoritesLayout.setOnClickListener(MeFragmentClickListener(this, 1))
		val favoritesText: CommonTextView = favoritesItem.fifthView as CommonTextView
		favoritesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
		AccessibilityUtils.setButtonRole(favoritesLayout)
		val badgesItem: LineItemBinding = listOfItem.thirdView as LineItemBinding
		val badgesLayout: View = badgesItem.secondView as LinearLayout
		badgesLayout.setOnClickListener(MeFragmentClickListener(this, 2))
		val badgesText: CommonTextView = badgesItem.fifthView as CommonTextView
		badgesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
		AccessibilityUtils.setButtonRole(badgesLayout)
		val coinItem: LineItemBinding = listOfItem.firstView as LineItemBinding
		val coinLayout: View = coinItem.secondView as LinearLayout
		coinLayout.setOnClickListener(MeFragmentClickListener(this, 3))
		val coinText: CommonTextView = coinItem.fifthView as CommonTextView
		coinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
		AccessibilityUtils.setButtonRole(coinLayout)
		// Labels are set before the descriptions are built, because each description reads the
		// label text back from the view.
		postsText.setText(getString(StringResourceIds.str_search_posts))
		// The count slot takes whatever count text the view holds at this point. setupGuestView
		// rebuilds these descriptions with the placeholder for guests.
		partsPosts[0] = postsCount.text.toString()
		partsPosts[stepOne] = postsText.text.toString()
		setContentDescriptionParts(postsLayout, *partsPosts)
		repliesText.setText(getString(StringResourceIds.str_help_item_replies))
		partsReplies[0] = (repliesItem.thirdView as CommonTextView).text.toString()
		partsReplies[stepOne] = repliesText.text.toString()
		setContentDescriptionParts(repliesLayout, *partsReplies)
		favoritesText.setText(getString(StringResourceIds.str_me_favorites))
		partsFavorites[0] = (favoritesItem.thirdView as CommonTextView).text.toString()
		partsFavorites[stepOne] = favoritesText.text.toString()
		setContentDescriptionParts(favoritesLayout, *partsFavorites)
		badgesText.setText(getString(StringResourceIds.str_me_badges))
		partsBadges[0] = (badgesItem.thirdView as CommonTextView).text.toString()
		partsBadges[stepOne] = badgesText.text.toString()
		setContentDescriptionParts(badgesLayout, *partsBadges)
		coinText.setText(getString(StringResourceIds.str_me_coin))
		partsCoin[0] = (coinItem.thirdView as CommonTextView).text.toString()
		partsCoin[stepOne] = coinText.text.toString()
		setContentDescriptionParts(coinLayout, *partsCoin)
		// The level row starts hidden in both the signed-in and guest layouts.
		val levelView1: View = badgesItem.firstView as View
		levelView1.visibility = View.GONE
		profile.levelView.visibility = View.GONE
		// The level view's details action is a MeFragmentActionFactory with selector 0.
		profile.levelView.onToDetailsClick = MeFragmentActionFactory(this, 0)
		(profile.menuItem1.rootView as ConstraintLayout).visibility = View.GONE
		(profile.menuItem1.secondView as ImageView).setBackgroundResource(DrawableResIds.me_bootloader)
		(profile.menuItem1.thirdView as CommonTextView).text = getString(StringResourceIds.str_bootloader)
		val bootloaderRow: View = profile.menuItem1.rootView as ConstraintLayout
		bootloaderRow.setOnClickListener(MeFragmentClickListener(this, 4))
		// firstView of each menu row is mirrored in right-to-left layouts.
		RtlUtils.mirrorIfRtl(profile.menuItem1.firstView as ImageView)
		AccessibilityUtils.setDescription(bootloaderRow, getString(StringResourceIds.str_bootloader))
		(profile.menuItem4.secondView as ImageView).setBackgroundResource(DrawableIds.me_ic_me_messages)
		(profile.menuItem4.thirdView as CommonTextView).text = getString(StringResourceIds.str_me_messages)
		val messagesRow: View = profile.menuItem4.rootView as ConstraintLayout
		messagesRow.setOnClickListener(MeFragmentClickListener(this, 5))
		RtlUtils.mirrorIfRtl(profile.menuItem4.firstView as ImageView)
		AccessibilityUtils.setDescription(messagesRow, getString(StringResourceIds.str_me_messages))
		(profile.menuItem2.rootView as ConstraintLayout).visibility = View.GONE
		(profile.menuItem2.secondView as ImageView).setBackgroundResource(DrawableResources2.icon_miui_beta_test)
		(profile.menuItem2.thirdView as CommonTextView).text = getString(StringResourceIds.str_miui_beta_testing)
		val betaTestingRow: View = profile.menuItem2.rootView as ConstraintLayout
		betaTestingRow.setOnClickListener(MeFragmentClickListener(this, 6))
		RtlUtils.mirrorIfRtl(profile.menuItem2.firstView as ImageView)
		AccessibilityUtils.setDescription(betaTestingRow, getString(StringResourceIds.str_miui_beta_testing))
		(profile.menuItem3.secondView as ImageView).setBackgroundResource(DrawableIds.me_ic_me_misssions)
		(profile.menuItem3.thirdView as CommonTextView).text = getString(StringResourceIds.str_me_misssions)
		val missionsRow: View = profile.menuItem3.rootView as ConstraintLayout
		missionsRow.setOnClickListener(MeFragmentClickListener(this, 7))
		RtlUtils.mirrorIfRtl(profile.menuItem3.firstView as ImageView)
		AccessibilityUtils.setDescription(missionsRow, getString(StringResourceIds.str_me_misssions))
		(profile.menuItem7.secondView as ImageView).setBackgroundResource(DrawableResources2.me_ic_me_strap)
		(profile.menuItem7.thirdView as CommonTextView).text = getString(StringResourceIds.str_me_icon_frames)
		val iconFramesRow: View = profile.menuItem7.rootView as ConstraintLayout
		iconFramesRow.setOnClickListener(MeFragmentClickListener(this, 8))
		RtlUtils.mirrorIfRtl(profile.menuItem7.firstView as ImageView)
		AccessibilityUtils.setDescription(iconFramesRow, getString(StringResourceIds.str_me_icon_frames))
		(profile.menuItem5.secondView as ImageView).setBackgroundResource(DrawableIds.me_points_unlock_function)
		(profile.menuItem5.thirdView as CommonTextView).text = getString(StringResourceIds.str_point_unlock_function)
		val unlockFunctionRow: View = profile.menuItem5.rootView as ConstraintLayout
		unlockFunctionRow.setOnClickListener(MeFragmentClickListener(this, 10))
		RtlUtils.mirrorIfRtl(profile.menuItem5.firstView as ImageView)
		AccessibilityUtils.setDescription(unlockFunctionRow, getString(StringResourceIds.str_point_unlock_function))
		(profile.menuItem9.rootView as ConstraintLayout).visibility = View.GONE
		(profile.menuItem9.secondView as ImageView).setBackgroundResource(DrawableResIds.me_xfc_club)
		(profile.menuItem9.thirdView as CommonTextView).text = getString(StringResourceIds.str_xfc_profile_title)
		val xfcClubRow: View = profile.menuItem9.rootView as ConstraintLayout
		xfcClubRow.setOnClickListener(MeFragmentClickListener(this, 11))
		RtlUtils.mirrorIfRtl(profile.menuItem9.firstView as ImageView)
		AccessibilityUtils.setDescription(xfcClubRow, getString(StringResourceIds.str_xfc_profile_title))
		val xfcManagementRow: View = profile.menuItem8.rootView as ConstraintLayout
		// menuItem8 and its badge start hidden. setupGuestView hides the row again for guests.
		xfcManagementRow.visibility = View.GONE
		(profile.menuItem8.secondView as ImageView).setBackgroundResource(DrawableResIds.me_xfc_management)
		(profile.menuItem8.thirdView as CommonTextView).text = getString(StringResourceIds.str_xfc_management)
		xfcManagementRow.setOnClickListener(MeFragmentClickListener(this, 12))
		val newRequestsBadge: CommonTextView = profile.menuItem8.fourthView as CommonTextView
		newRequestsBadge.visibility = View.GONE
		newRequestsBadge.text = getString(StringResourceIds.str_new_requests)
		newRequestsBadge.setBackgroundResource(DrawableIds.me_submit_btn_normal)
		val context: Context = requireContext()
		// The text color comes from a color resource resolved against the current context.
		newRequestsBadge.setTextColor(ContextCompat.getColor(context, CommonUiColors.btnSubmitTextColor))
		RtlUtils.mirrorIfRtl(profile.menuItem8.firstView as ImageView)
		AccessibilityUtils.setDescription(xfcManagementRow, getString(StringResourceIds.str_xfc_management))
		(profile.menuItem6.secondView as ImageView).setBackgroundResource(DrawableIds.me_ic_me_setup)
		(profile.menuItem6.thirdView as CommonTextView).text = getText(StringResourceIds.str_me_setup)
		val setupRow: View = profile.menuItem6.rootView as ConstraintLayout
		setupRow.setOnClickListener(MeFragmentClickListener(this, 13))
		RtlUtils.mirrorIfRtl(profile.menuItem6.firstView as ImageView)
		AccessibilityUtils.setDescription(setupRow, getString(StringResourceIds.str_me_setup))
		// One listener is shared by the subtitle, title, arrow, count text and content column. The
		// avatar (15) and the cover image (16) each get their own.
		val openUserCenter: MeFragmentClickListener = MeFragmentClickListener(this, 14)
		val avatarView: View = profile.avatarFrame
		avatarView.setOnClickListener(MeFragmentClickListener(this, 15))
		AccessibilityUtils.setButtonRole(avatarView)
		val subtitleView: View = profile.subtitleText
		subtitleView.setOnClickListener(openUserCenter)
		AccessibilityUtils.setButtonRole(subtitleView)
		val titleView: View = profile.titleText
		titleView.setOnClickListener(openUserCenter)
		AccessibilityUtils.setButtonRole(titleView)
		profile.arrowIcon.setOnClickListener(openUserCenter)
		profile.countText.setOnClickListener(openUserCenter)
		val contentColumn: View = profile.contentColumn
		contentColumn.setOnClickListener(openUserCenter)
		AccessibilityUtils.setButtonRole(contentColumn)
		profile.coverImage.setOnClickListener(MeFragmentClickListener(this, 16))
		val str_current_page: String = currentPage
		val str_source_location_page: String = sourceLocationPage
		val bannerView: MeBannerView = profile.bannerView
		// The banner receives currentPage, as set in initPage, and sourceLocationPage from the
		// base.
		bannerView.pageName = str_current_page
		bannerView.sourceLocationPage = str_source_location_page
		// All five observers use the view lifecycle owner, so LiveData drops them when the view is
		// destroyed and they are added again on the next onViewCreated. Selectors 0 to 4 choose
		// which MeFragmentStateObserver branch handles each stream.
		getHomeViewModel().profileData.observe(getViewLifecycleOwner(), FunctionObserver(23, MeFragmentStateObserver(this, 0)))
		getHomeViewModel().newsData.observe(getViewLifecycleOwner(), FunctionObserver(23, MeFragmentStateObserver(this, stepOne)))
		(profile.menuItem2.rootView as ConstraintLayout).visibility = View.GONE
		getHomeViewModel().bannerData.observe(getViewLifecycleOwner(), FunctionObserver(23, MeFragmentStateObserver(this, stepTwo)))
		getHomeViewModel().topicData.observe(getViewLifecycleOwner(), FunctionObserver(23, MeFragmentStateObserver(this, stepThree)))
		getHomeViewModel().reportData.observe(getViewLifecycleOwner(), FunctionObserver(23, MeFragmentStateObserver(this, 4)))
		// A signed-in user's header is drawn at once from values cached in the default MMKV.
		// Missing string keys come back as the given defaults, and decodeParcelable may return
		// null, which is why the style cells and pendant are read with ?. and the name falls back
		// to "".
		if(isLogin()) {
			val str_user_avatar: String? = MMKV.defaultMMKV().getString("key_user_avatar", "")
			val str_user_avatar_pendant: String? = MMKV.defaultMMKV().getString("key_user_avatar_pendant", "")
			val nickStyle: NicknameStyle? = MMKV.defaultMMKV().decodeParcelable("key_user_nick_style", NicknameStyle::class.java) as NicknameStyle?
			val avatarPendant: NickPendantItem? = MMKV.defaultMMKV().decodeParcelable("key_user_nick_pendant", NickPendantItem::class.java) as NickPendantItem?
			val str_user_name: String? = MMKV.defaultMMKV().getString("key_user_name", "")
			profile.avatarFrame.setAvatar(str_user_avatar, str_user_avatar_pendant)
			val spannableString: SpannableString = SpannableTextRenderer.colorizeText(nickStyle?.cells, str_user_name ?: "", false)
			profile.subtitleText.setText(spannableString)
			val nicknameView: CommonTextView = profile.subtitleText
			val pendantImage: String = avatarPendant?.image ?: ""
			CompoundDrawableHelper.setNickPendant(nicknameView, pendantImage, 22, 22)
			// loadData is called only for a signed-in user. The guest branch calls setupGuestView
			// instead.
			getHomeViewModel().loadData()
		} else {
			setupGuestView()
		}
		val homeViewModel: HomeViewModel = getHomeViewModel()
		// These four loads start on both the signed-in and the guest path, each passed to
		// homeViewModel.launch after the view state above is set.
		homeViewModel.launch { homeViewModel.chainedDataLoadAction() }
		homeViewModel.launch { FetchStatusContinuation(homeViewModel)() }
		homeViewModel.launch { homeViewModel.LoadLiveDataContinuation() }
		homeViewModel.launch { homeViewModel.fetchReport() }
		showEmailDialog()
	}

	override fun update(o: Observable?, arg: Any?): Unit {
		// On the JVM this type check matches any java.util.Map, because MutableMap and Map are the
		// same class at runtime. Any other argument is ignored.
		if(arg is MutableMap<*, *>) {
			val profile: ProfileScrollBinding = binding!!
			val map: Map<*, *> = arg
			val nicknameText: CommonTextView = profile.subtitleText
			// A missing nickName key shows as the text "null", because toString is called on the
			// null result.
			nicknameText.text = map.get("nickName").toString()
			val headUrl: Any? = map.get("headUrl")
			// The avatar changes only for a non-empty String. For example, {"nickName": "x1",
			// "headUrl": ""} updates the name to x1 and leaves the avatar as it was.
			if(headUrl is String && !TextUtils.isEmpty(headUrl)) {
				profile.avatarFrame.setAvatarUrl(headUrl)
			}
		}
	}
}
