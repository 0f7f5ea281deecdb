/*
 * Runs one deferred action against the single target given at construction, with the integer kind
 * choosing the action. Each branch casts target to the type it expects, so a kind paired with the
 * wrong kind of object throws ClassCastException only when run() executes, not when the instance
 * is built. Instances are Runnables, so the work happens on whichever thread or handler finally
 * runs them. Branches share no state; only the activity-recreation branch uses the private helper,
 * which registers lifecycle callbacks and posts work to the recreator's main handler.
 */
package app.ui.dispatch

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityRecreator
import androidx.media3.exoplayer.AudioBecomingNoisyManager
import androidx.media3.exoplayer.ExoPlayerImpl
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2

import androidx.media3.common.util.HandlerWrapper
import app.anim.EaseBounceAnimation
import app.anim.DriftParticle
import app.anim.Particle
import app.anim.ParticleBase
import androidx.media3.common.util.Util
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.firebase.installations.FirebaseInstallations
import com.mi.global.bbs.view.BottomNavBar
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.isLoginRedirecting
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.utils.particle.ParticleSmasher
import com.mi.global.bbslib.commonbiz.utils.DispatchWrapper
import com.mi.global.bbslib.commonbiz.view.LevelUpgradeDialog
import com.mi.global.bbslib.commonbiz.view.ForumHeaderView
import com.mi.global.bbslib.commonui.LoadingDialog2
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.discover.ui.FollowingFragment
import com.mi.global.bbslib.discover.ui.NewDiscoverFragment
import com.mi.global.bbslib.discover.ui.SquareFragment
import com.mi.global.bbslib.headlines.ui.SplashActivity
import com.mi.global.bbslib.headlines.ui.StartupActivity
import com.mi.global.bbslib.headlines.ui.ViewModelFactoryProvider2
import com.mi.global.bbslib.me.ui.XfcVerifyQrCodeActivity
import com.mi.global.bbslib.selector.ui.ImagePreviewActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views.YouTubePlayerSeekBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import playback.SessionState

import router.RouteNavigator

import java.lang.reflect.Method
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Both the receiver and the action selector are fixed at construction and exposed as plain fields
 * to Java callers through JvmField.
 */
class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    /**
     * Each call dispatches on kind once; running the same instance again repeats the action,
     * except where a branch clears what it ran, as kind 1 does.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val view = target as YouTubePlayerSeekBar
                // The current-time label is blanked by setting it to an empty string.
                view.videoCurrentTimeTextView.text = ""
            }
            1 -> {
                val view = target as ComponentActivity.ReportFullyDrawnExecutorImpl
                // The pending runnable runs at most once through this path: the ?. call skips it
                // when nothing is pending, and the field is cleared right after it runs.
                view.currentRunnable?.run()
                view.currentRunnable = null
            }
            2 -> {
                (target as FullyDrawnReporter).reportRunnable.run()
            }
            3 -> {
                val context = target as Activity
                // A finishing activity is not recreated.
                if (context.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                // From API 28 upward the platform recreate() is used directly and the reflective
                // route is never tried.
                if (sdk >= 28) {
                    context.recreate()
                } else {
                    // isO is true only on API 26 and 27, the two levels on which the helper
                    // invokes the reflected method instead of calling recreate().
                    val isO = sdk == 26 || sdk == 27
                    val performStop: Method? = ActivityRecreator.requestRelaunchActivityMethod
                    // The helper is tried only when the relaunch method was found whenever isO
                    // holds, and at least one of the two stop-method lookups succeeded. For
                    // example, on API 25 with neither stop method found, control falls straight to
                    // the plain recreate below.
                    if ((!isO || performStop != null) &&
                        (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null) &&
                        tryApplyHack(context, isO, performStop)
                    ) {
                        // The helper already handled recreation, so returning here keeps the
                        // activity from being recreated a second time.
                        return
                    }
                    // Reached when the reflective route was not usable or the helper returned
                    // false.
                    context.recreate()
                }
            }
            4 -> {
                // The receiver held by the manager is unregistered from the manager's own context;
                // Android throws IllegalArgumentException if that receiver is not currently
                // registered.
                val params = target as AudioBecomingNoisyManager
                (params.context as Context).unregisterReceiver(params.receiver as AudioBecomingNoisyManager.AudioBecomingNoisyReceiver)
            }
            5 -> {
                val context = target as AudioBecomingNoisyManager.AudioBecomingNoisyReceiver
                // Kotlin's run scope function only wraps the call; it is the receiver's own run()
                // that does the work.
                run {
                    context.run()
                }
            }
            6 -> {
                val context = target as ExoPlayerImpl
                // A fresh audio session id is generated from the application context.
                val audioSessionId: Int = Util.generateAudioSessionIdV21(context.applicationContext)
                val state: SessionState = context.V
                // The id is written into the state before a task built from the same state and id
                // is posted to the state's handler, so that task runs later on that handler's
                // thread, not here.
                state.sessionId = audioSessionId
                val service = ViewModelFactoryProvider2(22, state, audioSessionId)
                (state.handler as HandlerWrapper).post(service)
            }
            7 -> {
                val view = target as DefaultTimeBar
                view.d(false)
            }
            8 -> {
                val view = target as PlayerControlView
                view.o()
            }
            9 -> {
                val view = target as PlayerView
                view.invalidate()
            }
            10 -> {
                val view = target as SmartRefreshLayout
                // The refresh is finished with a 2000 ms delay rather than at once.
                view.finishRefresh(2000)
            }
            11 -> {
                val reason = target as FlushReason
                // The flush is skipped while the crash shield has flagged AppEventQueue as
                // crashing, and any Throwable is passed to the shield, so this branch never throws
                // out of run().
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.flushAndWait(reason)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, AppEventQueue::class.java)
                    }
                }
            }
            12 -> {
                val matcher = target as CodelessMatcher
                // The same crash-shield guard as the flush branch wraps view matching for
                // CodelessMatcher.
                if (!CrashShieldHandler.isObjectCrashing(CodelessMatcher::class.java)) {
                    try {
                        matcher.matchViews()
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, CodelessMatcher::class.java)
                    }
                }
            }
            13 -> {
                val view = target as com.google.android.material.textfield.ClearTextEndIconDelegate
                val isDropdownPopupDim = true
                // The end icon is always animated with true.
                view.animateIcon(isDropdownPopupDim)
            }
            14 -> {
                val view = target as com.google.android.material.textfield.DropdownMenuEndIconDelegate
                // The checked state of the end icon and the dirty flag both follow whether the
                // dropdown popup is showing at this moment.
                val isDropdownPopupDim = view.autoCompleteTextView.isPopupShowing
                view.setEndIconChecked(isDropdownPopupDim)
                view.dropdownPopupDirty = isDropdownPopupDim
            }
            15 -> {
                (target as FirebaseInstallations).doRegistrationOrRefresh(false)
            }
            16 -> {
                (target as BottomNavBar).showShopNavBarAnimation()
            }
            17 -> {
                // The flag is read before the try so the finally block always clears it, even when
                // the toast or navigation throws, which lets a later login redirect begin.
                val loginRedirecting: AtomicBoolean = isLoginRedirecting
                val base = target as CommonBaseApplication
                try {
                    Toast.makeText(
                        base.applicationContext,
                        base.getString(StringResourceIds.str_login_lost),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    RouteNavigator.getInstance()
                    // The login screen is opened through the router using the path "/post/login".
                    RouteNavigator.build("/post/login").navigation()
                } finally {
                    loginRedirecting.set(false)
                }
            }
            18 -> {
                val view = target as ForumHeaderView
                // the widest entrance decides the width of all of them
                var maxWidth = view.postEntranceLayout.width
                val threadEntrance = view.threadEntranceLayout
                if (threadEntrance.width > maxWidth) {
                    maxWidth = threadEntrance.width
                }
                val videoEntrance = view.videoEntranceLayout
                if (videoEntrance.width > maxWidth) {
                    maxWidth = videoEntrance.width
                }
                val pollEntrance = view.pollEntranceLayout
                if (pollEntrance.width > maxWidth) {
                    maxWidth = pollEntrance.width
                }
                val helpEntrance = view.helpEntranceLayout
                if (helpEntrance.width > maxWidth) {
                    maxWidth = helpEntrance.width
                }
                val imageryEntrance = view.imageryEntranceLayout
                if (imageryEntrance.width > maxWidth) {
                    maxWidth = imageryEntrance.width
                }
                // Cloning the menu layout first keeps all its other constraints; only the six
                // entrance widths are overridden before applyTo writes them back.
                val constraintSet = ConstraintSet()
                val cr = view.menuLayout
                constraintSet.apply {
                    clone(cr)
                    constrainWidth(ViewIds.homePostEntranceLayout, maxWidth)
                    constrainWidth(ViewIds.homeThreadEntranceLayout, maxWidth)
                    constrainWidth(ViewIds.homeVideoEntranceLayout, maxWidth)
                    constrainWidth(ViewIds.homePollEntranceLayout, maxWidth)
                    constrainWidth(ViewIds.homeHelpEntranceLayout, maxWidth)
                    constrainWidth(ViewIds.homeImageryEntranceLayout, maxWidth)
                    applyTo(cr)
                }
                // The chosen width is stored on the header view as well.
                view.entranceWidth = maxWidth
            }
            19 -> {
                val view = target as LevelUpgradeDialog
                // A dialog that is not added is left alone, which also keeps requireContext()
                // below from being reached without a context.
                if (!view.isAdded) return
                // A missing upgradeData falls back to level 1, both here and for the static icon
                // below.
                LevelUpgradeDialog.shownLevel = view.upgradeData?.level ?: 1
                // An icon that is missing or has a zero width or height cannot be split into
                // particles, so only the static level icon is set and the level is marked as
                // shown.
                val hasSize = (view.getLevelIcon()?.width ?: 0) > 0 &&
                    (view.getLevelIcon()?.height ?: 0) > 0
                if (!hasSize) {
                    view.getLevelIcon()?.setBackgroundResource(
                        LevelUpgradeDialog.getLevelIconRes(view.upgradeData?.level ?: 1)
                    )
                    LevelUpgradeDialog.levelShown = true
                    return
                }
                // The smasher is added to the dialog's root view with -1 (MATCH_PARENT) for both
                // sizes, but only when that root is a ViewGroup.
                val smasher = ParticleSmasher(view.requireContext(), null, 0)
                (view.view as? ViewGroup)?.addView(smasher, ViewGroup.LayoutParams(-1, -1))
                smasher.canvas = Canvas()
                view.particleSmasher = smasher
                val particle = Particle(smasher, view.getLevelIcon()!!)
                val bounds: Rect? = particle.bounds
                smasher.explosions.add(particle)
                // Style 5 makes the grid loop below build DriftParticle cells.
                particle.style = 5
                particle.startDelay = 200L
                particle.listener = DispatchWrapper(view, 1)
                // The explosion animator runs for 1200 ms after the same 200 ms start delay that
                // later holds back the icon's shrink.
                particle.animator?.setDuration(1200L)
                particle.animator?.startDelay = particle.startDelay
                particle.animator?.addListener(androidx.appcompat.widget.c(particle, 10))

                // split the icon bitmap into a grid and create one particle per cell
                val bitmap = particle.bitmap!!
                // Each cell is twice the particle radius wide, and integer division drops leftover
                // edge pixels: a 100 by 90 bitmap with radius 4 gives step 8, 12 columns and 11
                // rows.
                val radius = particle.particleRadius
                val step = radius * 2
                val columns = bitmap.width / step
                val rows = bitmap.height / step
                val random = Random(System.currentTimeMillis())
                particle.particles = Array(rows) { arrayOfNulls<ParticleBase>(columns) }
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        // Colour is sampled at the cell centre; with radius 4, column 2 gives px =
                        // 2 * 8 + 4 = 20.
                        val px = column * radius * 2 + radius
                        val py = row * radius * 2 + radius
                        val color = bitmap.getPixel(px, py)
                        // The point adds the bounds' top-left corner, which moves the cell
                        // position from bitmap coordinates into bounds coordinates.
                        val point = Point(bounds!!.left + px, bounds.top + py)
                        when (particle.style) {
                            1 -> {
                                val rowParticles = particle.particles[row]
                                val item: ParticleBase = EaseBounceAnimation()
                                item.color = color
                                item.alpha = 1.0f
                                // One random chance picks the size class: below 0.6 the size is
                                // kept, 0.6 to 0.8 scales it by 1.4, and above that by 0.8. The
                                // base size is the radius plus or minus 25 percent, so radius 4
                                // gives 3 to 5.
                                val chance = random.nextFloat()
                                val base = radius.toFloat()
                                var size = (random.nextFloat() - 0.5f) * base * 0.5f + base
                                var spreadScale = 0.6f
                                if (!(chance < 0.6f)) {
                                    if (chance < 0.8f) {
                                        size *= 1.4f
                                    } else {
                                        size *= 0.8f
                                    }
                                }
                                item.baseRadius = size
                                item.radius = size
                                val boundsWidth = bounds.width().toFloat()
                                // Horizontal spread is up to half the bounds width either way,
                                // kept in full below chance 0.2, scaled by 0.6 up to 0.8, else by
                                // 0.3, then tripled. Width 100 with a random 0.9 gives 40, scaled
                                // at chance 0.5 to 24, so spreadX is 72.
                                var offsetX = (random.nextFloat() - 0.5f) * boundsWidth
                                if (!(chance < 0.2f)) {
                                    if (!(chance < 0.8f)) {
                                        spreadScale = 0.3f
                                    }
                                    offsetX *= spreadScale
                                }
                                item.spreadX = offsetX * 3.0f
                                val boundsHeight = bounds.height().toFloat()
                                // Vertical spread is half to the full bounds height, raised by 1.2
                                // or 1.4 unless chance is below 0.2, then multiplied by four.
                                var offsetY = (random.nextFloat() * 0.5f + 0.5f) * boundsHeight
                                if (!(chance < 0.2f)) {
                                    if (chance < 0.8f) {
                                        offsetY *= 1.2f
                                    } else {
                                        offsetY *= 1.4f
                                    }
                                }
                                item.spreadY = 4.0f * offsetY
                                val quarterWidth = bounds.width() / 4
                                val quarterHeight = bounds.height() / 4
                                val centerX = bounds.centerX().toFloat()
                                // Start points fall within an eighth of the bounds' width and
                                // height of its centre, because a quarter of each size is
                                // multiplied by a value between -0.5 and 0.5.
                                item.startX = (random.nextFloat() - 0.5f) * quarterWidth + centerX
                                val centerY = bounds.centerY().toFloat()
                                val startY = (random.nextFloat() - 0.5f) * quarterHeight + centerY
                                item.startY = startY
                                item.x = item.startX
                                item.y = startY
                                // delayFactor falls in [0, 0.15) and lifeFactor in [0, 0.4).
                                item.delayFactor = random.nextFloat() * (1.5f / 10)
                                item.lifeFactor = random.nextFloat() * 0.4f
                                rowParticles[column] = item
                            }
                            5 -> {
                                val rowParticles = particle.particles[row]
                                val cellBounds = particle.bounds!!
                                rowParticles[column] =
                                    DriftParticle(3, point, color, particle.particleRadius, cellBounds, random)
                            }
                        }
                    }
                }
                // Every cell colour has been read by now, so the bitmap is recycled and the
                // reference dropped to keep later code from touching a recycled bitmap.
                particle.bitmap!!.recycle()
                particle.bitmap = null
                val icon: ImageView? = particle.targetView
                val delay = particle.startDelay
                val animator = android.animation.ValueAnimator()
                // The shake runs 50 ms longer than the start delay, so it covers the wait before
                // the shrink begins.
                animator.setDuration(50 + delay).setFloatValues(0.0f, 1.0f)
                // The icon shakes by up to 2.5 % of its size each frame until it shrinks away.
                animator.addUpdateListener {
                    icon?.translationX = (random.nextFloat() - 0.5f) * (icon?.width ?: 0) * 0.05f
                    icon?.translationY = (random.nextFloat() - 0.5f) * (icon?.height ?: 0) * 0.05f
                }
                animator.start()
                if (icon != null) {
                    // After the delay the icon shrinks to zero scale and fades out over 260 ms.
                    icon.animate().setDuration(260L).setStartDelay(delay).scaleX(0.0f).scaleY(0.0f)
                        .alpha(0.0f).start()
                }
                particle.animator?.start()
                // Invalidating the smasher requests its first frame once the particle animator is
                // running.
                particle.smasher.invalidate()
            }
            20 -> {
                val view = target as LoadingDialog2
                view.contentView().layout?.let {
                    // The loading layout is scrolled to its bottom only when it is taller than the
                    // visible content view; 800 against 600 scrolls by 200, and a missing layout
                    // does nothing.
                    val scrollAmount = it.height - view.contentView().height
                    if (scrollAmount > 0) {
                        view.contentView().scrollTo(0, scrollAmount)
                    }
                }
            }
            21 -> {
                val view = target as ImageView
                val rect = Rect()
                view.getHitRect(rect)
                // The hit rectangle, which is in the parent's coordinates, grows by 150 pixels on
                // each side, so the delegate goes on the parent and replaces any delegate the
                // parent already had.
                rect.left -= 150
                rect.top -= 150
                rect.right += 150
                rect.bottom += 150
                TouchDelegate(rect, view).also { touchDelegate ->
                    (view.parent as View).touchDelegate = touchDelegate
                }
            }
            22 -> (target as FollowingFragment).onRefresh()
            23 -> (target as NewDiscoverFragment).onRefresh()
            24 -> (target as SquareFragment).onRefresh()
            // The pager returns to its first page with a smooth scroll.
            25 -> (target as ViewPager2).setCurrentItem(0, true)
            26 -> {
                (target as SplashActivity).openNextPage(false, null)
            }
            27 -> (target as StartupActivity).navigateNext()
            28 -> {
                (target as XfcVerifyQrCodeActivity).apply {
                    loadQrCode(false)
                    // loaded is set to false after loadQrCode returns, overriding any value that
                    // call left behind.
                    loaded = false
                }
            }
            else -> {
                // Every kind with no explicit branch, negative values included, ends up here.
                val view = target as ImagePreviewActivity
                view.updateBackground(true)
            }
        }
    }

    // Recreates the activity through the reflected activity thread; false means the caller falls back to Activity.recreate()
    private fun tryApplyHack(context: Activity, isO: Boolean, performStop: Method?): Boolean {
        return try {
            // A missing token or activity-thread value returns false, so the caller falls back to
            // recreate().
            val token = ActivityRecreator.tokenField.get(context) ?: return false
            val thread = ActivityRecreator.mainThreadField.get(context) ?: return false
            val application = context.application
            // The callbacks are registered before any relaunch begins, and the recreating token is
            // set through a post, so it is assigned on the main handler's next turn.
            val callbacks = ActivityRecreator.LifecycleCheckCallbacks(context)
            application.registerActivityLifecycleCallbacks(callbacks)
            val handler: Handler = ActivityRecreator.mainHandler
            handler.post { callbacks.currentlyRecreatingToken = token }
            try {
                if (isO) {
                    // isO is true only when the caller has checked that performStop is non-null,
                    // so the !! holds on this path.
                    performStop!!.invoke(thread, token, null, null, 0, false, null, null, false, false)
                } else {
                    context.recreate()
                }
            } finally {
                // Unregistering is posted to the same handler after the token post, so it runs
                // after the token is set, whether or not the relaunch call threw.
                handler.post { application.unregisterActivityLifecycleCallbacks(callbacks) }
            }
            true
        } catch (e: Throwable) {
            // Any reflection or invocation failure yields false, and the caller then recreates the
            // plain way.
            false
        }
    }
}
