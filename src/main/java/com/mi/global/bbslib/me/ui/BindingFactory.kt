/*
 * Builds, on demand, the objects that the module's screens, adapters and views need: view bindings
 * for activities, list adapters for fragments, a clipboard service, a color, a pager index and
 * several pixel sizes, with one switch on an integer kind choosing which. A caller constructs an
 * instance with a target and a kind, then calls invoke; the target is cast to the type that kind
 * expects and supplies the inflater, context or page fields used. For binding kinds, invoke
 * inflates a layout, looks up each required child id in a fixed nested order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise wraps the found views in
 * a binding. No state is kept between calls, so each invoke repeats the inflation, lookup or
 * computation.
 */
package com.mi.global.bbslib.me.ui

import android.content.ClipboardManager
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.DimensionUtilsKt
import com.mi.global.bbslib.commonui.AvatarFrameView
import com.mi.global.bbslib.commonui.ClickableLinkSpan
import com.mi.global.bbslib.commonui.CommonEditText
import com.mi.global.bbslib.commonui.CommonLoadingView
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonTitleBar
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.PagerSlidingTabStrip
import com.mi.global.bbslib.commonui.RadiusBorderImageView
import com.mi.global.bbslib.me.view.ChattingPanel
import com.mi.global.bbslib.me.view.LevelInfoView
import com.mi.global.bbslib.me.view.MeBannerView
import com.mi.global.bbslib.me.view.MedalListAdapter
import com.mi.global.bbslib.postdetail.adapter.CommentImageGridAdapter
import com.mi.global.bbslib.postdetail.adapter.DiscoverListAdapter
import com.mi.global.bbslib.postdetail.adapter.PostDetailItemProvider
import com.mi.global.bbslib.postdetail.view.ProgressBarWebView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import commonbinding.BadgeListBinding
import app.ui.binding.ChatItemBinding
import app.adapter.NotificationAdapter
import app.adapter.PrivateMessagesAdapter
import app.adapter.ReplyListAdapter
import app.databinding.ActivityWelcomeBinding
import app.databinding.AvatarEditBinding
import mebinding.BannerPagerBinding
import app.databinding.ChatPageBinding
import app.databinding.ContactEditBinding
import app.databinding.EditSignatureBinding
import app.databinding.EditTitleBinding
import app.databinding.IntroductionBinding
import app.ui.binding.ListItemBinding
import app.databinding.ListPageBinding
import app.databinding.LoadingPageBinding
import mebinding.MessagesBinding
import app.databinding.MoreButtonBinding
import app.databinding.MyBlockListBinding
import app.databinding.ProfileBinding
import app.databinding.TabPageBinding
import app.databinding.WebPageBinding
import app.res.ids.LayoutResIds
import app.res.ids.ViewIds
import app.binding.TitleBarBinding
import app.res3.LayoutIds
import postdetailresources.PostDetailViewIds
import compat.ResourceColors
import app.calendar.CalendarFragmentBinding
import android.view.View

/**
 * Lazily creates the view bindings and other values of this module's screens,
 * chosen by [kind] and built from [target].
 */
class BindingFactory(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Dispatches on kind: 0 to 4, 6 to 14 and 22 inflate an activity layout and return its
     * binding, 5 returns a color, 15, 16, 20 and 21 return adapters, 17 the clipboard service, 18
     * and 19 run the target and return Unit, 23 to 28 return sizes or a page index, and any other
     * value, negative ones included, falls to the else branch, which treats the target as a
     * PostDetailItemProvider. A target whose class does not match its kind fails with
     * ClassCastException at the first cast, before any layout is inflated.
     */
    override fun invoke(): Any? {
        // kind and target are fields set once at construction, so one instance always produces the
        // same sort of result; a different screen or object needs a new instance with its own
        // kind.
        when (this.kind) {
            // Kind 0: inflates the avatar pendant layout for an AvatarFrameActivity and returns a
            // TabPageBinding over five required children; a missing child ends the call with a
            // NullPointerException instead of a partial binding.
            0 -> {
                // This cast is the precondition for the kind: target must be an
                // AvatarFrameActivity, or a ClassCastException is thrown before anything is
                // inflated.
                val activity = this.target as AvatarFrameActivity
                // The activity's own LayoutInflater is used, so the inflated views are created
                // with that activity as their context and theme.
                val layoutInflater = activity.getLayoutInflater()
                // Inflated with no parent and attachToRoot false, so the tree is built but not
                // attached to any view here; whoever uses the returned binding must place its root
                // on screen.
                val root = layoutInflater.inflate(LayoutResIds.me_activity_avatar_pendant, null, false)
                // id is a var reassigned just before each lookup, and every throw reads it at the
                // moment of failure, so the message names the view that was missing; moving an
                // assignment after its lookup would make the error report the previous id.
                var id = ViewIds.avatarPendantView
                // ViewBindings.findChildViewById searches the descendants of root and returns null
                // when none has the id; the nullable cast lets that null reach the check below,
                // while a view of the wrong class throws ClassCastException here instead.
                val avatarPendantView = ViewBindings.findChildViewById<View>(root, id) as AvatarFrameView?
                if (avatarPendantView == null) {
                    // getResourceName turns the numeric id into its full name in the
                    // package:type/entry form, so the message points at the layout entry rather
                    // than at a bare number.
                    val resourceName = root.getResources().getResourceName(id)
                    // Throwing rather than returning null means a caller of invoke never receives
                    // a null or half-filled binding for this kind.
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.pendantExpireTime
                    val pendantExpireTime = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                    if (pendantExpireTime == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.pendantTab
                        // The checks stop at the first gap: if both pendantTab and
                        // pendantViewPager were absent, only pendantTab would be reported, because
                        // the lookups run strictly in this nested order.
                        val pendantTab = ViewBindings.findChildViewById<View>(root, id) as TabLayout?
                        if (pendantTab == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.pendantTitleBar
                            val pendantTitleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                            if (pendantTitleBar == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.pendantViewPager
                                // ViewPager2 from androidx.viewpager2, not the older ViewPager
                                // that kind 13 casts to; the class declared in the layout must
                                // match or this cast throws.
                                val pendantViewPager = ViewBindings.findChildViewById<View>(root, id) as ViewPager2?
                                if (pendantViewPager != null) {
                                    // Root is cast to ConstraintLayout only after all five lookups
                                    // succeed, so a layout with another root class passes every
                                    // check and then fails here with ClassCastException. Arguments
                                    // follow lookup order: root, avatarPendantView,
                                    // pendantExpireTime, pendantTab, pendantTitleBar,
                                    // pendantViewPager.
                                    return TabPageBinding(root as ConstraintLayout, avatarPendantView, pendantExpireTime, pendantTab, pendantTitleBar, pendantViewPager)
                                }
                                // Reached only when pendantViewPager is null, because the success
                                // path returns above; id still holds pendantViewPager at this
                                // point.
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
            // Kind 1: builds the badge screen's binding from a BadgeActivity, looking up ten ids,
            // two of which are included list layouts wrapped through ListItemBinding, and returns
            // a LoadingPageBinding of nine values.
            1 -> {
                val activity = this.target as BadgeActivity
                val layoutInflater = activity.getLayoutInflater()
                // The badge layout is inflated from this module's LayoutResIds, and every id below
                // comes from this module's ViewIds table.
                val root = layoutInflater.inflate(LayoutResIds.me_activity_badge, null, false)
                var id = ViewIds.badgeIcon
                // badgeIcon must exist and be an ImageView, but the found view is only compared
                // with null; the constructor call at the end of this kind does not receive it.
                if (ViewBindings.findChildViewById<View>(root, id) as ImageView? == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.badgeStore
                    val badgeStore = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                    if (badgeStore == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.checkInBadgeList
                        // Looked up as a plain View with no cast, since it is the root of an
                        // included layout whose own children are handled by
                        // ListItemBinding.bindCheckIn.
                        val checkInBadgeList = ViewBindings.findChildViewById<View>(root, id)
                        if (checkInBadgeList == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            // The include is wrapped at once, so its binding exists before the
                            // next outer lookup runs; if the wrapping call rejects the include,
                            // that failure comes before any later outer view is checked.
                            val checkInBadgeListBinding = ListItemBinding.bindCheckIn(checkInBadgeList)
                            id = ViewIds.collectedBadgeList
                            val collectedBadgeList = ViewBindings.findChildViewById<View>(root, id)
                            if (collectedBadgeList == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                // The collected list goes through the same bindCheckIn call as the
                                // check-in list, so both included layouts must have the inner
                                // structure that this one binder expects.
                                val collectedBadgeListBinding = ListItemBinding.bindCheckIn(collectedBadgeList)
                                id = ViewIds.headBg
                                // headBg is kept as an untyped View, so any view class at that id
                                // satisfies the check.
                                val headBg = ViewBindings.findChildViewById<View>(root, id)
                                if (headBg == null) {
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    id = ViewIds.headIcon
                                    // AvatarFrameView also backs the avatar views found in kinds
                                    // 0, 4 and 8, so changes to that class affect all four screens
                                    // built here.
                                    val headIcon = ViewBindings.findChildViewById<View>(root, id) as AvatarFrameView?
                                    if (headIcon == null) {
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        id = ViewIds.progressBar
                                        // Cast to the platform ProgressBar, so any ProgressBar
                                        // subclass in the layout passes.
                                        val progressBar = ViewBindings.findChildViewById<View>(root, id) as ProgressBar?
                                        if (progressBar == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.tips
                                            // tips is another presence-only check: a missing tips
                                            // view fails the whole binding even though the
                                            // constructor call below does not receive it.
                                            if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                id = ViewIds.titleBar
                                                val titleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                                                if (titleBar == null) {
                                                    val resourceName = root.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                } else {
                                                    id = ViewIds.userName
                                                    val userName = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                    if (userName != null) {
                                                        // Trace for a complete layout: ten lookups succeed,
                                                        // root is cast to ConstraintLayout, and nine values
                                                        // go into LoadingPageBinding in this order; the two
                                                        // ListItemBinding values sit in third and fourth
                                                        // place instead of the raw included views.
                                                        return LoadingPageBinding(root as ConstraintLayout, badgeStore, checkInBadgeListBinding, collectedBadgeListBinding, headBg, headIcon, progressBar, titleBar, userName)
                                                    }
                                                    val resourceName = root.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 2: inflates the bootloader layout from a BootloaderActivity and returns a
            // WebPageBinding built from root and eight of the nine looked-up views.
            2 -> {
                val activity = this.target as BootloaderActivity
                val root = activity.getLayoutInflater().inflate(LayoutResIds.me_activity_bootloader, null, false)
                var id = ViewIds.bottomContent
                val bottomContent = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                if (bottomContent == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.bottomTips
                    val bottomTips = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                    if (bottomTips == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.bottomTitle
                        val bottomTitle = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                        if (bottomTitle == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.btnApply
                            val btnApply = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                            if (btnApply == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.constraintBottom
                                // constraintBottom is tested the other way round from its
                                // neighbours: success continues inside the if, and the matching
                                // else further down throws with id still set to constraintBottom.
                                if (ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout? != null) {
                                    id = ViewIds.loadingView
                                    // loadingView is passed to the binding here, as in kinds 3 and
                                    // 14, whereas kind 7 only checks that it exists.
                                    val loadingView = ViewBindings.findChildViewById<View>(root, id) as CommonLoadingView?
                                    if (loadingView == null) {
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        id = ViewIds.titleBar
                                        val titleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                                        if (titleBar == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.webView
                                            // ProgressBarWebView comes from the post detail
                                            // module; the layout must declare that class or a
                                            // subclass for this cast to pass.
                                            val webView = ViewBindings.findChildViewById<View>(root, id) as ProgressBarWebView?
                                            if (webView == null) {
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                id = ViewIds.webViewLoadBg
                                                // webViewLoadBg, like headBg in kind 1, is an
                                                // untyped View and needs only its id to be present.
                                                val webViewLoadBg = ViewBindings.findChildViewById<View>(root, id)
                                                if (webViewLoadBg != null) {
                                                    // Nine values: root plus eight lookups, with
                                                    // constraintBottom left out. The arguments are named
                                                    // locals, so reordering lookups would not change the
                                                    // binding, only which missing view a broken layout
                                                    // reports first.
                                                    return WebPageBinding(root as ConstraintLayout, bottomContent, bottomTips, bottomTitle, btnApply, loadingView, titleBar, webView, webViewLoadBg)
                                                }
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                        }
                                    }
                                } else {
                                    // Reached when constraintBottom is missing; every later view
                                    // in this kind is then left unchecked.
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
            // Kind 3: builds the chat screen's ChatPageBinding from a ChattingActivity; the app
            // bar is an included layout bound by ChatItemBinding, and several checks use positive
            // if branches, so their throws sit in else branches far below.
            3 -> {
                val activity = this.target as ChattingActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_chatting, null, false)
                var id = ViewIds.chattingAppBarView
                // Untyped because it is the root of an included layout; the binding takes the
                // ChatItemBinding made from it rather than the view itself.
                val chattingAppBarView = ViewBindings.findChildViewById<View>(root, id)
                if (chattingAppBarView != null) {
                    // ChatItemBinding.bind runs before the chattingPanel lookup, so any failure
                    // raised while binding the app bar include comes before later outer views are
                    // looked up.
                    val appBarBinding = ChatItemBinding.bind(chattingAppBarView)
                    id = ViewIds.chattingPanel
                    // ChattingPanel is this module's own view class; the layout must declare it,
                    // or a subclass, at chattingPanel.
                    val chattingPanel = ViewBindings.findChildViewById<View>(root, id) as ChattingPanel?
                    if (chattingPanel == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.divider
                        // divider is an untyped View; its else branch near the end of this kind
                        // throws with id still set to divider.
                        val divider = ViewBindings.findChildViewById<View>(root, id)
                        if (divider != null) {
                            id = ViewIds.loadingView
                            val loadingView = ViewBindings.findChildViewById<View>(root, id) as CommonLoadingView?
                            if (loadingView == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.recyclerView
                                val recyclerView = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                                if (recyclerView == null) {
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    id = ViewIds.statusBarView
                                    // statusBarView is untyped and tested positively, so its
                                    // failure is reported by the else branch below the
                                    // swipeRefreshLayout block.
                                    val statusBarView = ViewBindings.findChildViewById<View>(root, id)
                                    if (statusBarView != null) {
                                        id = ViewIds.swipeRefreshLayout
                                        // Cast to SmartRefreshLayout from the scwang library
                                        // although the id is named swipeRefreshLayout; kind 7
                                        // casts the same id to androidx SwipeRefreshLayout, so the
                                        // expected class depends on which layout was inflated.
                                        val swipeRefreshLayout = ViewBindings.findChildViewById<View>(root, id) as SmartRefreshLayout?
                                        if (swipeRefreshLayout != null) {
                                            // Eight arguments: root, the app bar binding,
                                            // chattingPanel, divider, loadingView, recyclerView,
                                            // statusBarView and swipeRefreshLayout.
                                            return ChatPageBinding(root as ConstraintLayout, appBarBinding, chattingPanel, divider, loadingView, recyclerView, statusBarView, swipeRefreshLayout)
                                        }
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        // Reached when statusBarView is missing; id was set to
                                        // statusBarView just before its lookup and not changed
                                        // since.
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                }
                            }
                        } else {
                            // Reached when divider is missing, after chattingPanel has already
                            // been found.
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                } else {
                    // Reached when the included app bar is missing, the very first check, so
                    // nothing else in this layout has been looked up.
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
            // Kind 4: builds the avatar editor's AvatarEditBinding from an EditAvatarActivity; two
            // Guideline ids bracket the checks and are required but not passed on.
            4 -> {
                val activity = this.target as EditAvatarActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_edit_avatar, null, false)
                var id = ViewIds.bottomGuideline
                // A Guideline is a ConstraintLayout helper view; requiring it means a layout edit
                // that removes bottomGuideline breaks this screen even though nothing here reads
                // the found object.
                if (ViewBindings.findChildViewById<View>(root, id) as Guideline?
                    != null) {
                    id = ViewIds.btnChangeAvatar
                    val btnChangeAvatar = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                    if (btnChangeAvatar == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.btnChangeFrame
                        val btnChangeFrame = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                        if (btnChangeFrame == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.editAvatar
                            // editAvatar must be an AvatarFrameView, the same class kind 0
                            // requires for avatarPendantView.
                            val editAvatar = ViewBindings.findChildViewById<View>(root, id) as AvatarFrameView?
                            if (editAvatar == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.guideLine
                                // guideLine is the last check; only if it exists is the binding
                                // built, from four values.
                                if (ViewBindings.findChildViewById<View>(root, id) as Guideline?
                                    != null) {
                                    // Root, btnChangeAvatar, btnChangeFrame and editAvatar, in
                                    // lookup order.
                                    return AvatarEditBinding(root as ConstraintLayout, btnChangeAvatar, btnChangeFrame, editAvatar)
                                }
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                } else {
                    // Reached only when bottomGuideline, the first lookup, is missing.
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
            // Kind 5: no inflation and no view lookups; returns a color for a ClickableLinkSpan
            // target.
            5 -> {
                val span = this.target as ClickableLinkSpan
                // Reads cuColorPrimary through the resources of the span's appContext via
                // ResourceColors.getColor and returns whatever that call yields; the lookup is
                // repeated on every invoke.
                return ResourceColors.getColor(span.appContext.resources, CommonUiColors.cuColorPrimary)
            }
            // Kind 6: builds the nickname editor's EditTitleBinding from an EditNickNameActivity;
            // it holds the first nested include check, where three inner ids are looked up inside
            // layout_nick_color.
            6 -> {
                val activity = this.target as EditNickNameActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_edit_nickname, null, false)
                var id = ViewIds.editName
                // editName is a CommonEditText here and in kind 10, but kind 8 casts an id of the
                // same name to CommonTextView; the class depends on which layout was inflated.
                val editName = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                if (editName == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.layout_nick_color
                    // Found untyped because it is the include's root; the inner lookups below
                    // search only within it, so views with the same id elsewhere in the screen do
                    // not satisfy them.
                    val nickColorView = ViewBindings.findChildViewById<View>(root, id)
                    if (nickColorView != null) {
                        // The nick color row is an included layout, so its children are looked up inside it
                        var innerId = ViewIds.level
                        // innerId is kept apart from id so that, after the include is handled, id
                        // still names the outer view and the outer else branch at the end can
                        // report layout_nick_color.
                        val level = ViewBindings.findChildViewById<View>(nickColorView, innerId) as AppCompatImageView?
                        if (level == null) {
                            // Inner failures report innerId, not id, so the message names the
                            // missing child of the include.
                            val resourceName = nickColorView.getResources().getResourceName(innerId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            innerId = ViewIds.nickname_text
                            if (ViewBindings.findChildViewById<View>(nickColorView, innerId) as CommonTextView? == null) {
                                val resourceName = nickColorView.getResources().getResourceName(innerId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                innerId = ViewIds.rainbow_icon
                                // All three inner children must exist, yet level, nickname_text
                                // and rainbow_icon are not passed on: the include is wrapped by
                                // its root alone.
                                if (ViewBindings.findChildViewById<View>(nickColorView, innerId) as AppCompatImageView? == null) {
                                    val resourceName = nickColorView.getResources().getResourceName(innerId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    // The include's root must be a ConstraintLayout; another root
                                    // class fails this cast after all three inner checks have
                                    // passed.
                                    val nickColorBinding = CalendarFragmentBinding(nickColorView as ConstraintLayout)
                                    id = ViewIds.messageTitleBar
                                    // messageTitleBar is a CommonTitleBar in kinds 6, 8, 9 and 13,
                                    // so all four layouts must use that class at this id.
                                    val messageTitleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                                    if (messageTitleBar == null) {
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        id = ViewIds.nameEtConstrain
                                        if (ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout? == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.tvErrorTips
                                            val tvErrorTips = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                            if (tvErrorTips == null) {
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                id = ViewIds.tvIcon
                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                    val resourceName = root.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                } else {
                                                    id = ViewIds.tvTextCount
                                                    val tvTextCount = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                    if (tvTextCount == null) {
                                                        val resourceName = root.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                    } else {
                                                        id = ViewIds.tvTips
                                                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? != null) {
                                                            // Six values: root, editName, the include binding,
                                                            // messageTitleBar, tvErrorTips and tvTextCount;
                                                            // nameEtConstrain, tvIcon and tvTips were only
                                                            // checked for presence.
                                                            return EditTitleBinding(root as ConstraintLayout, editName, nickColorBinding, messageTitleBar, tvErrorTips, tvTextCount)
                                                        }
                                                        val resourceName = root.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when layout_nick_color itself is missing, before any inner
                        // lookup.
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
            // Kind 7: builds the nickname pendant screen's ListPageBinding from an
            // EditNickPendantActivity, checking nine ids and passing seven with root.
            7 -> {
                val activity = this.target as EditNickPendantActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_edit_nick_pendant, null, false)
                var id = ViewIds.clPreview
                // clPreview is required but not passed on; its failure is handled by the outermost
                // else at the end of this kind.
                if (ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                    != null) {
                    id = ViewIds.emptyImageView
                    val emptyImageView = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                    if (emptyImageView != null) {
                        id = ViewIds.ivPendant
                        val ivPendant = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
                        if (ivPendant == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.loadingView
                            // loadingView is required here yet not handed to the binding, unlike
                            // kinds 2, 3 and 14.
                            if (ViewBindings.findChildViewById<View>(root, id) as CommonLoadingView?
                                != null) {
                                id = ViewIds.rvEmojiGrid
                                val rvEmojiGrid = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                                if (rvEmojiGrid == null) {
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    id = ViewIds.swipeRefreshLayout
                                    // androidx SwipeRefreshLayout, unlike the SmartRefreshLayout
                                    // cast used for the same id in kind 3.
                                    val swipeRefreshLayout = ViewBindings.findChildViewById<View>(root, id) as SwipeRefreshLayout?
                                    if (swipeRefreshLayout == null) {
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        id = ViewIds.titleBar
                                        val titleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                                        if (titleBar == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.tvHint
                                            // tvHint is cast to the platform TextView, so any
                                            // TextView subclass in the layout passes.
                                            val tvHint = ViewBindings.findChildViewById<View>(root, id) as TextView?
                                            if (tvHint == null) {
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                id = ViewIds.tvPreview
                                                val tvPreview = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                if (tvPreview != null) {
                                                    // Eight values: root, emptyImageView, ivPendant,
                                                    // rvEmojiGrid, swipeRefreshLayout, titleBar, tvHint,
                                                    // tvPreview.
                                                    return ListPageBinding(root as ConstraintLayout, emptyImageView, ivPendant, rvEmojiGrid, swipeRefreshLayout, titleBar, tvHint, tvPreview)
                                                }
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Reached when loadingView is missing.
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    } else {
                        // Reached when emptyImageView is missing.
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                } else {
                    // Reached when clPreview, the first check, is missing.
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }
            // Kind 8: builds the profile editor's ProfileBinding from an EditProfileActivity, the
            // deepest chain in the factory: thirty-seven lookups, each nested in the else branch
            // of the one before, with twenty-eight found views plus root going into the binding.
            8 -> {
                val activity = this.target as EditProfileActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_edit_profile, null, false)
                var id = ViewIds.backGroundLayout
                // Every lookup in this kind uses the negative form, if null then throw else
                // continue, so each throw sits directly under its own lookup and reads the id set
                // just above.
                val backGroundLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                if (backGroundLayout == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.editBackgroundRightArrow
                    val editBackgroundRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                    if (editBackgroundRightArrow == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.editEmail
                        val editEmail = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                        if (editEmail == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.editEmailRightArrow
                            val editEmailRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                            if (editEmailRightArrow == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.editHobbyTextRightArrow
                                val editHobbyTextRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                if (editHobbyTextRightArrow == null) {
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    id = ViewIds.editIcon
                                    // editIcon must be an AvatarFrameView, the same class as the
                                    // avatar views in kinds 0, 1 and 4.
                                    val editIcon = ViewBindings.findChildViewById<View>(root, id) as AvatarFrameView?
                                    if (editIcon == null) {
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        id = ViewIds.editIconBtn
                                        val editIconBtn = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                        if (editIconBtn == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.editInterestedTextRightArrow
                                            val editInterestedTextRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                            if (editInterestedTextRightArrow == null) {
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                id = ViewIds.editName
                                                // editName is a CommonTextView here but a
                                                // CommonEditText in kinds 6 and 10.
                                                val editName = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                if (editName == null) {
                                                    val resourceName = root.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                } else {
                                                    id = ViewIds.editNameRightArrow
                                                    val editNameRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                                    if (editNameRightArrow == null) {
                                                        val resourceName = root.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                    } else {
                                                        id = ViewIds.editSignature
                                                        val editSignature = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                        if (editSignature == null) {
                                                            val resourceName = root.getResources().getResourceName(id)
                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                        } else {
                                                            id = ViewIds.editSignatureRightArrow
                                                            val editSignatureRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                                            if (editSignatureRightArrow == null) {
                                                                val resourceName = root.getResources().getResourceName(id)
                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                            } else {
                                                                id = ViewIds.emailAdress
                                                                // Checked for presence only, like the eight other
                                                                // such ids in this kind: hobbyText, interestedText,
                                                                // level2, nickName, nickPendantText, scrollView,
                                                                // setBackground and signature.
                                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                } else {
                                                                    id = ViewIds.emailLayout
                                                                    val emailLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                                    if (emailLayout == null) {
                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                    } else {
                                                                        id = ViewIds.hobbyEdit
                                                                        // hobbyEdit and interestedEdit are LinearLayout
                                                                        // casts, so each must be a LinearLayout or subclass
                                                                        // in the layout.
                                                                        val hobbyEdit = ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                                                                        if (hobbyEdit == null) {
                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                        } else {
                                                                            id = ViewIds.hobbyLayout
                                                                            val hobbyLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                                            if (hobbyLayout == null) {
                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                            } else {
                                                                                id = ViewIds.hobbySelectText
                                                                                val hobbySelectText = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                                                if (hobbySelectText == null) {
                                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                } else {
                                                                                    id = ViewIds.hobbyTagRecyclerView
                                                                                    // Only presence and class of the tag RecyclerViews
                                                                                    // are checked; no adapter or layout manager is set
                                                                                    // in this factory.
                                                                                    val hobbyTagRecyclerView = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                                                                                    if (hobbyTagRecyclerView == null) {
                                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                    } else {
                                                                                        id = ViewIds.hobbyText
                                                                                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                        } else {
                                                                                            id = ViewIds.interestedEdit
                                                                                            val interestedEdit = ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                                                                                            if (interestedEdit == null) {
                                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                            } else {
                                                                                                id = ViewIds.interestedProductsLayout
                                                                                                val interestedProductsLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                                                                if (interestedProductsLayout == null) {
                                                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                } else {
                                                                                                    id = ViewIds.interestedSelectText
                                                                                                    val interestedSelectText = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                                                                    if (interestedSelectText == null) {
                                                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                    } else {
                                                                                                        id = ViewIds.interestedTagRecyclerView
                                                                                                        val interestedTagRecyclerView = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                                                                                                        if (interestedTagRecyclerView == null) {
                                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                        } else {
                                                                                                            id = ViewIds.interestedText
                                                                                                            if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                            } else {
                                                                                                                id = ViewIds.ivUserLevel
                                                                                                                val ivUserLevel = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                                                                                                if (ivUserLevel == null) {
                                                                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                } else {
                                                                                                                    id = ViewIds.level2
                                                                                                                    // level2 must be an ImageView and is required only
                                                                                                                    // by this check.
                                                                                                                    if (ViewBindings.findChildViewById<View>(root, id) as ImageView? == null) {
                                                                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                    } else {
                                                                                                                        id = ViewIds.messageTitleBar
                                                                                                                        val messageTitleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                                                                                                                        if (messageTitleBar == null) {
                                                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                        } else {
                                                                                                                            id = ViewIds.nameLayout
                                                                                                                            val nameLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                                                                                            if (nameLayout == null) {
                                                                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                            } else {
                                                                                                                                id = ViewIds.nickName
                                                                                                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                } else {
                                                                                                                                    id = ViewIds.nickPendant
                                                                                                                                    val nickPendant = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                                                                                                                    if (nickPendant == null) {
                                                                                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                    } else {
                                                                                                                                        id = ViewIds.nickPendantLayout
                                                                                                                                        val nickPendantLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                                                                                                        if (nickPendantLayout == null) {
                                                                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                        } else {
                                                                                                                                            id = ViewIds.nickPendantRightArrow
                                                                                                                                            val nickPendantRightArrow = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                                                                                                                                            if (nickPendantRightArrow == null) {
                                                                                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                            } else {
                                                                                                                                                id = ViewIds.nickPendantText
                                                                                                                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                                } else {
                                                                                                                                                    id = ViewIds.scrollView
                                                                                                                                                    // scrollView must be a NestedScrollView here and in
                                                                                                                                                    // kind 10; a plain ScrollView at that id would fail
                                                                                                                                                    // this cast.
                                                                                                                                                    if (ViewBindings.findChildViewById<View>(root, id) as NestedScrollView? == null) {
                                                                                                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                                    } else {
                                                                                                                                                        id = ViewIds.setBackground
                                                                                                                                                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                                        } else {
                                                                                                                                                            id = ViewIds.signature
                                                                                                                                                            if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                                            } else {
                                                                                                                                                                id = ViewIds.signatureLayout
                                                                                                                                                                val signatureLayout = ViewBindings.findChildViewById<View>(root, id) as ConstraintLayout?
                                                                                                                                                                if (signatureLayout != null) {
                                                                                                                                                                    // Twenty-nine arguments in lookup order, with the
                                                                                                                                                                    // nine presence-only views left out. To add a view,
                                                                                                                                                                    // put its lookup at the matching place in this chain
                                                                                                                                                                    // and its argument at the matching position in this
                                                                                                                                                                    // call, since the arguments are positional.
                                                                                                                                                                    return ProfileBinding(root as ConstraintLayout, backGroundLayout, editBackgroundRightArrow, editEmail, editEmailRightArrow, editHobbyTextRightArrow, editIcon, editIconBtn, editInterestedTextRightArrow, editName, editNameRightArrow, editSignature, editSignatureRightArrow, emailLayout, hobbyEdit, hobbyLayout, hobbySelectText, hobbyTagRecyclerView, interestedEdit, interestedProductsLayout, interestedSelectText, interestedTagRecyclerView, ivUserLevel, messageTitleBar, nameLayout, nickPendant, nickPendantLayout, nickPendantRightArrow, signatureLayout)
                                                                                                                                                                }
                                                                                                                                                                // Reached when signatureLayout, the last of the
                                                                                                                                                                // thirty-seven, is missing, which means every
                                                                                                                                                                // earlier view was found.
                                                                                                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 9: builds the signature editor's EditSignatureBinding from an
            // EditSignatureActivity, requiring six ids and passing four of them with root.
            9 -> {
                val activity = this.target as EditSignatureActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_edit_signature, null, false)
                var id = ViewIds.editSignature
                // editSignature is a CommonEditText here, while kind 8 finds an id of the same
                // name as a CommonTextView.
                val editSignature = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                if (editSignature == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.messageTitleBar
                    val messageTitleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                    if (messageTitleBar == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.numIndicator
                        val numIndicator = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                        if (numIndicator == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.tips
                            if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.tips_flag
                                // tips_flag, like tips just above, is only checked for presence.
                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    id = ViewIds.tvErrorTips
                                    val tvErrorTips = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                    if (tvErrorTips != null) {
                                        // Root, editSignature, messageTitleBar, numIndicator and
                                        // tvErrorTips.
                                        return EditSignatureBinding(root as ConstraintLayout, editSignature, messageTitleBar, numIndicator, tvErrorTips)
                                    }
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
            // Kind 10: builds the feedback form's ContactEditBinding from a FeedbackActivity;
            // twenty ids are looked up and seventeen of the found views plus root are passed.
            10 -> {
                val activity = this.target as FeedbackActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_feedback, null, false)
                var id = ViewIds.contactInfo
                val contactInfo = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                if (contactInfo == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.descNumIndicator
                    val descNumIndicator = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                    if (descNumIndicator == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.description
                        val description = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                        if (description == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.editContactInfo
                            // editContactInfo, editDescription and editName are CommonEditText
                            // casts while the other text ids here are CommonTextView, so replacing
                            // an input with a plain text view in the layout fails at these casts.
                            val editContactInfo = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                            if (editContactInfo == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.editDescription
                                val editDescription = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                                if (editDescription == null) {
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    id = ViewIds.editName
                                    val editName = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                                    if (editName == null) {
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        id = ViewIds.lineaCheck
                                        // lineaCheck must be a LinearLayout or a subclass.
                                        val lineaCheck = ViewBindings.findChildViewById<View>(root, id) as LinearLayout?
                                        if (lineaCheck == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.midContent
                                            val midContent = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                            if (midContent == null) {
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                id = ViewIds.midTxt
                                                val midTxt = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                if (midTxt == null) {
                                                    val resourceName = root.getResources().getResourceName(id)
                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                } else {
                                                    id = ViewIds.name
                                                    val name = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                    if (name == null) {
                                                        val resourceName = root.getResources().getResourceName(id)
                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                    } else {
                                                        id = ViewIds.numContactInfoIndicator
                                                        val numContactInfoIndicator = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                        if (numContactInfoIndicator == null) {
                                                            val resourceName = root.getResources().getResourceName(id)
                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                        } else {
                                                            id = ViewIds.numNameIndicator
                                                            val numNameIndicator = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                            if (numNameIndicator == null) {
                                                                val resourceName = root.getResources().getResourceName(id)
                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                            } else {
                                                                id = ViewIds.promiseCheck
                                                                val promiseCheck = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                                if (promiseCheck == null) {
                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                } else {
                                                                    id = ViewIds.promiseText
                                                                    val promiseText = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                                    if (promiseText == null) {
                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                    } else {
                                                                        id = ViewIds.screenShots
                                                                        // screenShots, screenShotsTxt and scrollView are the
                                                                        // presence-only checks in this kind.
                                                                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                        } else {
                                                                            id = ViewIds.screenShotsList
                                                                            // screenShotsList is the only RecyclerView in this
                                                                            // layout's checks; no adapter is attached here.
                                                                            val screenShotsList = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                                                                            if (screenShotsList == null) {
                                                                                val resourceName = root.getResources().getResourceName(id)
                                                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                            } else {
                                                                                id = ViewIds.screenShotsTxt
                                                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                                                                    val resourceName = root.getResources().getResourceName(id)
                                                                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                } else {
                                                                                    id = ViewIds.scrollView
                                                                                    if (ViewBindings.findChildViewById<View>(root, id) as NestedScrollView? == null) {
                                                                                        val resourceName = root.getResources().getResourceName(id)
                                                                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                    } else {
                                                                                        id = ViewIds.titleBar
                                                                                        val titleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                                                                                        if (titleBar == null) {
                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                        } else {
                                                                                            id = ViewIds.titleBarDivider
                                                                                            // titleBarDivider is untyped and is the last check;
                                                                                            // its presence alone completes the binding.
                                                                                            val titleBarDivider = ViewBindings.findChildViewById<View>(root, id)
                                                                                            if (titleBarDivider != null) {
                                                                                                // Eighteen values in lookup order, root first, with
                                                                                                // the three presence-only views left out.
                                                                                                return ContactEditBinding(root as ConstraintLayout, contactInfo, descNumIndicator, description, editContactInfo, editDescription, editName, lineaCheck, midContent, midTxt, name, numContactInfoIndicator, numNameIndicator, promiseCheck, promiseText, screenShotsList, titleBar, titleBarDivider)
                                                                                            }
                                                                                            val resourceName = root.getResources().getResourceName(id)
                                                                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Kind 11: uses the post detail module's tables, LayoutIds and PostDetailViewIds,
            // instead of this module's, to build a TitleBarBinding for a FeedbackInduceActivity.
            11 -> {
                val activity = this.target as FeedbackInduceActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutIds.pd_activity_feedback_introduce, null, false)
                var id = PostDetailViewIds.introduceContent
                // introduceContent and introduceTitle are required but not passed on; only
                // introduceImage, titleBar and titleBarDivider reach the binding.
                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = PostDetailViewIds.introduceImage
                    // introduceImage must be an AppCompatImageView or subclass.
                    val introduceImage = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
                    if (introduceImage == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = PostDetailViewIds.introduceTitle
                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = PostDetailViewIds.titleBar
                            val titleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                            if (titleBar == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = PostDetailViewIds.titleBarDivider
                                val titleBarDivider = ViewBindings.findChildViewById<View>(root, id)
                                if (titleBarDivider != null) {
                                    // Root, introduceImage, titleBar and titleBarDivider.
                                    return TitleBarBinding(root as ConstraintLayout, introduceImage, titleBar, titleBarDivider)
                                }
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
            // Kind 12: builds the introduction screen's IntroductionBinding from an
            // IntroductionActivity; its root is a ScrollView, and one child, resultView, is an
            // include checked through innerId.
            12 -> {
                val activity = this.target as IntroductionActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_introduction, null, false)
                var id = ViewIds.bigTitle
                val bigTitle = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                if (bigTitle == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.closeBtn
                    val closeBtn = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                    if (closeBtn == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.editText
                        val editText = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                        if (editText == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.resultView
                            // resultView is looked up untyped; when it is null the whole if block
                            // is skipped and control falls to the throw after it, with id still
                            // naming resultView.
                            val resultView = ViewBindings.findChildViewById<View>(root, id)
                            if (resultView != null) {
                                // The result view is an included layout, so its children are looked up inside it
                                var innerId = ViewIds.button
                                // button is looked up inside the include and is the only inner
                                // view handed to the wrapper below.
                                val button = ViewBindings.findChildViewById<View>(resultView, innerId) as CommonTextView?
                                if (button == null) {
                                    val resourceName = resultView.getResources().getResourceName(innerId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                } else {
                                    innerId = ViewIds.text
                                    if (ViewBindings.findChildViewById<View>(resultView, innerId) as CommonTextView? == null) {
                                        val resourceName = resultView.getResources().getResourceName(innerId)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    } else {
                                        // The include is wrapped in a MoreButtonBinding from its
                                        // ConstraintLayout root, the button and the constant 1;
                                        // afterwards only moreButtonBinding.root is used.
                                        val moreButtonBinding = MoreButtonBinding(resultView as ConstraintLayout, button, 1)
                                        id = ViewIds.subTitle
                                        // subTitle is a presence-only check.
                                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView? == null) {
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        } else {
                                            id = ViewIds.submitBtn
                                            val submitBtn = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                            if (submitBtn != null) {
                                                // The root cast is ScrollView here, not
                                                // ConstraintLayout; the include enters the binding
                                                // as its root view, so the binding does not receive
                                                // the button found above as a separate argument.
                                                return IntroductionBinding(root as ScrollView, bigTitle, closeBtn, editText, moreButtonBinding.root, submitBtn)
                                            }
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    }
                                }
                            }
                            // Reached only when resultView is null, because every path inside the
                            // if above returns or throws.
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
            // Kind 13: builds the messages screen's MessagesBinding from a MessagesActivity: a
            // PagerSlidingTabStrip, a title bar and a ViewPager.
            13 -> {
                val activity = this.target as MessagesActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_messages, null, false)
                var id = ViewIds.messageTab
                val messageTab = ViewBindings.findChildViewById<View>(root, id) as PagerSlidingTabStrip?
                if (messageTab == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.messageTitleBar
                    val messageTitleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                    if (messageTitleBar == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.messageViewPager
                        // The older androidx.viewpager ViewPager, not the ViewPager2 that kind 0
                        // expects.
                        val messageViewPager = ViewBindings.findChildViewById<View>(root, id) as ViewPager?
                        if (messageViewPager != null) {
                            // Root, messageTab, messageTitleBar and messageViewPager, in lookup
                            // order.
                            return MessagesBinding(root as ConstraintLayout, messageTab, messageTitleBar, messageViewPager)
                        }
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    }
                }
            }
            // Kind 14: builds the block list screen's MyBlockListBinding from a
            // MyBlockListActivity.
            14 -> {
                val activity = this.target as MyBlockListActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_blocked_users, null, false)
                var id = ViewIds.loadingView
                val loadingView = ViewBindings.findChildViewById<View>(root, id) as CommonLoadingView?
                if (loadingView == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.refreshLayout
                    // refreshLayout is an androidx SwipeRefreshLayout, as in kind 7.
                    val refreshLayout = ViewBindings.findChildViewById<View>(root, id) as SwipeRefreshLayout?
                    if (refreshLayout == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.rvList
                        val rvList = ViewBindings.findChildViewById<View>(root, id) as RecyclerView?
                        if (rvList == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.titleBar
                            val titleBar = ViewBindings.findChildViewById<View>(root, id) as CommonTitleBar?
                            if (titleBar != null) {
                                // Argument order differs from lookup order: the lookups run
                                // loadingView, refreshLayout, rvList, titleBar, but the call
                                // passes rvList, refreshLayout, loadingView, titleBar, so edits
                                // must follow MyBlockListBinding's parameter order, not the order
                                // of the checks.
                                return MyBlockListBinding(root as ConstraintLayout, rvList, refreshLayout, loadingView, titleBar)
                            }
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
            // Kinds 15, 16 and 21 each build a fresh adapter from the fragment's currentPage and
            // sourceLocationPage as they are when invoke runs; a target of the wrong type throws
            // before the adapter is created.
            15 -> return NotificationAdapter(
                (this.target as NotificationFragment).currentPage,
                (this.target as NotificationFragment).sourceLocationPage
            )
            // Kind 16: the same pattern as kind 15 for a PrivateMessagesFragment and its
            // PrivateMessagesAdapter.
            16 -> return PrivateMessagesAdapter(
                (this.target as PrivateMessagesFragment).currentPage,
                (this.target as PrivateMessagesFragment).sourceLocationPage
            )
            // Kind 17: returns the clipboard service of the ProfileFragment's context.
            17 -> {
                val context = (this.target as ProfileFragment).context
                // A fragment's context is null while it is not attached; the expression then
                // yields null and the cast to the non-null ClipboardManager type throws, so this
                // kind needs an attached fragment. Otherwise getSystemService with
                // CLIPBOARD_SERVICE returns the platform ClipboardManager.
                return (if (context != null) context.getSystemService(Context.CLIPBOARD_SERVICE) else null) as ClipboardManager
            }
            // Kinds 18 and 19 run the target's own invoke and then return Unit, so invoke's result
            // carries nothing for them and whatever the target returns is discarded.
            18 -> {
                (this.target as UserCenterActionHandler).invoke()
                return Unit
            }
            // Kind 19: the same as kind 18 for a UserCenterMoreAction.
            19 -> {
                (this.target as UserCenterMoreAction).invoke()
                return Unit
            }
            // Kind 20: builds a DiscoverListAdapter from a UserCenterPostsFragment's host
            // activity, which must be a CommonBaseActivity; a missing or different host makes the
            // cast throw. The flags are the literals true, false and true in the second, fifth and
            // sixth positions.
            20 -> return DiscoverListAdapter(
                (this.target as UserCenterPostsFragment).getActivity() as CommonBaseActivity,
                true,
                (this.target as UserCenterPostsFragment).currentPage,
                (this.target as UserCenterPostsFragment).sourceLocationPage, false, true
            )
            // Kind 21: the same pattern as kinds 15 and 16 for a UserCenterRepliesFragment and its
            // ReplyListAdapter.
            21 -> return ReplyListAdapter(
                (this.target as UserCenterRepliesFragment).currentPage,
                (this.target as UserCenterRepliesFragment).sourceLocationPage
            )
            // Kind 22: builds the welcome screen's ActivityWelcomeBinding from a WelcomeActivity;
            // the root is a ScrollView, as in kind 12.
            22 -> {
                val activity = this.target as WelcomeActivity
                val layoutInflater = activity.getLayoutInflater()
                val root = layoutInflater.inflate(LayoutResIds.me_activity_welcome, null, false)
                var id = ViewIds.avatarImg
                // avatarImg must be a RadiusBorderImageView, the module's own image class.
                val avatarImg = ViewBindings.findChildViewById<View>(root, id) as RadiusBorderImageView?
                if (avatarImg == null) {
                    val resourceName = root.getResources().getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    id = ViewIds.cameraBtn
                    val cameraBtn = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                    if (cameraBtn == null) {
                        val resourceName = root.getResources().getResourceName(id)
                        throw NullPointerException("Missing required view with ID: " + resourceName)
                    } else {
                        id = ViewIds.closeBtn
                        val closeBtn = ViewBindings.findChildViewById<View>(root, id) as ImageView?
                        if (closeBtn == null) {
                            val resourceName = root.getResources().getResourceName(id)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        } else {
                            id = ViewIds.nextBtn
                            val nextBtn = ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                            if (nextBtn == null) {
                                val resourceName = root.getResources().getResourceName(id)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            } else {
                                id = ViewIds.nickNameHint
                                // From nickNameHint on, the checks switch to the positive form, so
                                // their throws are stacked in the else branches at the end in
                                // reverse order of the lookups.
                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                    != null) {
                                    id = ViewIds.nickNameInput
                                    val nickNameInput = ViewBindings.findChildViewById<View>(root, id) as CommonEditText?
                                    if (nickNameInput != null) {
                                        id = ViewIds.tipText
                                        // tipText, tipTitle and welcomeText, like nickNameHint,
                                        // are presence-only: each must exist but none is passed
                                        // on.
                                        if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                            != null) {
                                            id = ViewIds.tipTitle
                                            if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                != null) {
                                                id = ViewIds.welcomeText
                                                if (ViewBindings.findChildViewById<View>(root, id) as CommonTextView?
                                                    != null) {
                                                    // Root, avatarImg, cameraBtn, closeBtn, nextBtn and
                                                    // nickNameInput, in lookup order.
                                                    return ActivityWelcomeBinding(root as ScrollView, avatarImg, cameraBtn, closeBtn, nextBtn, nickNameInput)
                                                }
                                                // Reached when welcomeText is missing.
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            } else {
                                                // Reached when tipTitle is missing.
                                                val resourceName = root.getResources().getResourceName(id)
                                                throw NullPointerException("Missing required view with ID: " + resourceName)
                                            }
                                        } else {
                                            // Reached when tipText is missing.
                                            val resourceName = root.getResources().getResourceName(id)
                                            throw NullPointerException("Missing required view with ID: " + resourceName)
                                        }
                                    } else {
                                        // Reached when nickNameInput is missing.
                                        val resourceName = root.getResources().getResourceName(id)
                                        throw NullPointerException("Missing required view with ID: " + resourceName)
                                    }
                                } else {
                                    // Reached when nickNameHint is missing, after the first four
                                    // views were found.
                                    val resourceName = root.getResources().getResourceName(id)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                        }
                    }
                }
            }
            // Kind 23: display width in pixels from the ManagementBoardAdapter's context, times
            // 0.21, truncated by toInt. For a 1080 pixel wide display, 1080 * 0.21 is 226.8, which
            // becomes 226; the width is read again on every call.
            23 -> return (DimensionUtilsKt.getDisplayMetrics2((this.target as ManagementBoardAdapter).context).widthPixels * 0.21).toInt()
            // The level card's background width: the whole screen width (LevelInfoView's infoBgImageWidth).
            24 -> return DimensionUtilsKt.getDisplayMetrics2((this.target as LevelInfoView).context).widthPixels
            // The Me banner's height: 40 percent of the screen width (MeBannerView's bannerHeight).
            25 -> return (DimensionUtilsKt.getDisplayMetrics2((this.target as MeBannerView).context).widthPixels * 0.4f).toInt()
            // Kind 26: returns the index of the pager's current item, read when invoke runs rather
            // than when the instance was made.
            26 -> {
                val bannerBinding = this.target as databinding.ForumFragmentAction
                return bannerBinding.pager.currentItem
            }
            // Kind 27: display width times 0.12 for a MedalListAdapter's context, truncated: on a
            // 1080 pixel wide display, 129.6 becomes 129.
            27 -> return (DimensionUtilsKt.getDisplayMetrics2((this.target as MedalListAdapter).context).widthPixels * 0.12).toInt()
            // Kind 28 converts 2 dp to pixels for a CommentImageGridAdapter's context through
            // CommonUtils.dpToPx; the else branch below does the same with 40 dp for a
            // PostDetailItemProvider, and every kind outside 0 to 28 ends up there.
            28 -> return CommonUtils.dpToPx((this.target as CommentImageGridAdapter).context, 2.0f)
            else -> return CommonUtils.dpToPx((this.target as PostDetailItemProvider).context, 40.0f)
        }
    }
}
