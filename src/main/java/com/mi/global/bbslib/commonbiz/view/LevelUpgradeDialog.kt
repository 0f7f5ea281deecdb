/*
 * Shows a full-screen level-up dialog whose level and unlock list come from a TaskFinishModel.Data
 * passed as the "upgradeData" argument, and, once resumed, breaks the level icon into drifting
 * dots. onCreateView reads the argument, onViewCreated styles the card and fills the text and
 * list, onStart either makes the window full-screen and non-cancelable or dismisses at once, and
 * onResume posts explodeLevelIcon on a main-thread handler. The companion flags levelShown and
 * shownLevel are shared by every instance, so one dialog's run decides whether a later dialog for
 * the same level stays open. onDestroyView cancels the posted work and the particle animations
 * that explodeLevelIcon started.
 */
package com.mi.global.bbslib.commonbiz.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.bbslib.commonbiz.LayoutIds
import com.mi.global.bbslib.commonbiz.ViewIds
import com.mi.global.bbslib.commonbiz.model.TaskFinishModel
import com.mi.global.bbslib.commonbiz.ui.GrowthPlanAction
import com.mi.global.bbslib.commonbiz.utils.particle.ParticleSmasher
import com.mi.global.bbslib.commonui.CommonTextView
import com.mi.global.bbslib.commonui.CommonUiColors
import com.mi.global.bbslib.commonui.DrawableResources
import com.mi.global.bbslib.commonui.GradientTextView
import com.mi.global.bbslib.commonui.StringResourceIds
import app.anim.DriftParticle
import app.anim.Particle
import app.anim.ParticleBase
import com.mi.global.bbslib.commonui.utils.AccessibilityUtils

class LevelUpgradeDialog : DialogFragment() {

    companion object {
        /**
         * Shared by all instances for the life of the process; explodeLevelIcon sets it true in
         * its fallback path, and onStart and onResume read it together with shownLevel.
         */
        var levelShown = false
        /**
         * Level that explodeLevelIcon last ran for; it starts at -1 so that, for any level other
         * than -1, the first dialog counts as not yet shown.
         */
        var shownLevel = -1
        /**
         * Indexes 0 and 1 both give the level-1 icon, 2 to 8 give the icon of that number, and
         * anything else, negatives included, falls back to level 1.
         */
        fun getLevelIconRes(index: Int): Int {
            return when (index) {
                0 -> DrawableResources.cu_icon_dialog_level1
                1 -> DrawableResources.cu_icon_dialog_level1
                2 -> DrawableResources.cu_icon_dialog_level2
                3 -> DrawableResources.cu_icon_dialog_level3
                4 -> DrawableResources.cu_icon_dialog_level4
                5 -> DrawableResources.cu_icon_dialog_level5
                6 -> DrawableResources.cu_icon_dialog_level6
                7 -> DrawableResources.cu_icon_dialog_level7
                8 -> DrawableResources.cu_icon_dialog_level8
                else -> DrawableResources.cu_icon_dialog_level1
            }
        }
    }

    /**
     * Invoked from the confirm button after onConfirmClick and after dismissal has been requested.
     */
    var callback: GrowthPlanAction? = null

    /**
     * Invoked from onResume each time its not-yet-shown check passes, alongside scheduling the
     * icon explosion.
     */
    var onResumeCallback: GrowthPlanAction? = null

    var homepageRefresher: (() -> Any?)? = null

    /**
     * Filled from the "upgradeData" argument in onCreateView; while null, every reader treats the
     * level as 1 and the unlock list stays empty.
     */
    var upgradeData: TaskFinishModel.Data? = null
    var onConfirmClick: () -> Unit = {}
    var onCancelClick: () -> Unit = {}
    var onExpose: () -> Unit = {}
    /**
     * Overlay created by explodeLevelIcon, held so onDestroyView can stop its particles.
     */
    var particleSmasher: ParticleSmasher? = null
    var animator: ViewPropertyAnimator? = null
    /**
     * These lazy lookups cache their first result: read before the view exists they stay null, and
     * after the view is recreated they keep the old views, so first access belongs in
     * onViewCreated or later.
     */
    val closeButton: ImageView? by lazy {
        view?.findViewById(ViewIds.levelCloseBtn)
    }
    val levelIcon: ImageView? by lazy {
        view?.findViewById(ViewIds.levelIcon)
    }
    val gradientLayout: ConstraintLayout? by lazy {
        view?.findViewById(ViewIds.levelParentLayout)
    }
    val titleText: GradientTextView? by lazy {
        view?.findViewById(ViewIds.levelTitle)
    }
    val contentText: CommonTextView? by lazy {
        view?.findViewById(ViewIds.levelContent)
    }
    val recyclerView: RecyclerView? by lazy {
        view?.findViewById(ViewIds.levelRecyclerView)
    }
    val confirmButton: CommonTextView? by lazy {
        view?.findViewById(ViewIds.levelConfirmBtn)
    }

    /**
     * Starts empty; onViewCreated fills it from upgradeData.unlockList.
     */
    val adapter: UnlockListAdapter by lazy {
        UnlockListAdapter(LayoutIds.item_dialog_level_upgrade, mutableListOf())
    }

    /**
     * Scales 240 units against a 360-unit-wide screen: a 1080 px wide display gives 1080 / 360 *
     * 240 = 720 px.
     */
    val iconSize by lazy {
        val screenWidth = resources.displayMetrics.widthPixels
        ((screenWidth * 1f / 360) * 240).toInt()
    }

    val iconHeight by lazy {
        iconSize
    }

    /**
     * Same scaling for 84 units, 252 px on a 1080 px wide screen, applied as the card's top
     * margin.
     */
    val topMargin by lazy {
        val screenWidth = resources.displayMetrics.widthPixels
        ((screenWidth * 1f / 360) * 84).toInt()
    }

    /**
     * Same scaling for 20 units, 60 px on a 1080 px wide screen, applied as the list's top margin.
     */
    val recyclerMargin by lazy {
        val screenWidth = resources.displayMetrics.widthPixels
        ((screenWidth * 1f / 360) * 20).toInt()
    }

    /**
     * Holds the delayed explodeLevelIcon posted by onResume; onDestroyView clears it.
     */
    val handler = android.os.Handler(Looper.getMainLooper())

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        upgradeData = arguments?.getParcelable("upgradeData")
        return inflater.inflate(LayoutIds.cu_dialog_level_upgrade, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops a still-pending explodeLevelIcon so it does not run against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        animator?.cancel()
        particleSmasher?.let { smasher ->
            val particles = smasher.particles
            // Each particle's listener is detached and any running animator cancelled before the
            // list is cleared, so no animation callback reaches this fragment after its view is
            // gone.
            particles.forEach { particle ->
                particle.listener = null
                if (particle.animator?.isRunning == true) {
                    particle.animator?.cancel()
                    particle.animator = null
                }
            }
            particles.clear()
        }
        animator = null
        particleSmasher = null
    }

    override fun onResume() {
        super.onResume()

        val level = upgradeData?.level ?: 1

        // 如果立即显示过了，则不需要再次触发onResume的callback
        // 如果onStart已经dismiss，也不需要触发
        if (!levelShown || level != shownLevel) {
            // explodeLevelIcon reads the icon's measured width and height; if the icon is still
            // unmeasured when this fires, it shows the static image instead of exploding.
            handler.postDelayed({ explodeLevelIcon() }, 300L)
            onResumeCallback?.invoke()
        }
    }

    /**
     * Breaks the level icon into drifting dots drawn by a ParticleSmasher over the dialog while the
     * icon shrinks away. With a zero-sized icon there is nothing to break, so the static icon shows.
     */
    private fun explodeLevelIcon() {
        // The posted call can arrive after the fragment is detached, where requireContext and
        // resources would throw.
        if (!isAdded) return
        val level = upgradeData?.level ?: 1
        // Recorded before either branch, so once levelShown is also true onStart dismisses any
        // later dialog for this level.
        shownLevel = level
        val icon = levelIcon
        // A zero-sized bitmap would make Bitmap.createBitmap throw, so the static image is set
        // instead; here the index is the level itself, so level 4 shows the level-4 icon.
        if (icon == null || icon.width <= 0 || icon.height <= 0) {
            icon?.setBackgroundResource(getLevelIconRes(level))
            levelShown = true
            return
        }
        // The overlay fills the dialog's root view so dots can travel outside the icon's bounds;
        // it is added only when that root is a ViewGroup.
        val smasher = ParticleSmasher(requireContext())
        (view as? ViewGroup)?.addView(smasher, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        particleSmasher = smasher
        val particle = Particle(smasher, icon)
        smasher.particles.add(particle)
        // The icon's current rendering, background included, is copied into a bitmap so each dot
        // can take a colour from it.
        val bitmap = Bitmap.createBitmap(icon.width, icon.height, Bitmap.Config.ARGB_8888)
        icon.draw(Canvas(bitmap))
        val bounds = Rect()
        // Window-coordinate bounds of the icon's visible part; every dot position is offset by its
        // top-left corner.
        icon.getGlobalVisibleRect(bounds)
        // A 2 dp radius, at least 1 px: at density 3 this is 6 px, giving 12 px grid cells.
        val radius = (2 * resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val random = java.util.Random(System.currentTimeMillis())
        // One dot per grid cell of the icon, coloured by the pixel at the cell's centre.
        particle.cells = Array(bitmap.height / (radius * 2)) { row ->
            Array<ParticleBase?>(bitmap.width / (radius * 2)) { column ->
                val px = column * radius * 2 + radius
                val py = row * radius * 2 + radius
                DriftParticle(3, Point(bounds.left + px, bounds.top + py), bitmap.getPixel(px, py), radius, bounds, random)
            }
        }
        // The colours are already copied into the dots, so the bitmap is released before any
        // animation starts.
        bitmap.recycle()
        // Dots start 200 ms in and move for 1200 ms, while the icon shrinks and fades over 260 ms
        // after the same 200 ms delay, so the dots take over as the icon vanishes.
        particle.animator?.setDuration(1200L)?.startDelay = 200L
        icon.animate().setDuration(260L).setStartDelay(200L).scaleX(0.0f).scaleY(0.0f).alpha(0.0f).start()
        particle.animator?.start()
        smasher.invalidate()
    }

    override fun onStart() {
        super.onStart()

        val level = upgradeData?.level ?: 1
        // A dialog for a level that already went through the fallback path closes before it is
        // seen; otherwise the window becomes full-screen and transparent, and neither back nor an
        // outside touch closes it, leaving the two buttons as the way out.
        if (levelShown && level == shownLevel) {
            dismissAllowingStateLoss()
        } else {
            dialog?.apply {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                window?.apply {
                    setBackgroundDrawableResource(CommonUiColors.cuTransparent)
                    decorView.setPadding(0, 0, 0, 0)
                    attributes = attributes.apply {
                        gravity = Gravity.CENTER
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Card background is a top-left to bottom-right gradient of three colours with 35 dp
        // corners, converted to pixels for this display.
        gradientLayout?.let { layout ->
            val colors = intArrayOf(
                resources.getColor(CommonUiColors.upgradeBgColor1),
                resources.getColor(CommonUiColors.upgradeBgColor2),
                resources.getColor(CommonUiColors.upgradeBgColor3),
            )
            val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, resources.displayMetrics)
            val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                shape = GradientDrawable.RECTANGLE
                this.cornerRadius = cornerRadius
            }
            layout.background = gradientDrawable
        }

        // onCancelClick runs before the dismissal; unlike the confirm button, callback is not
        // invoked here.
        closeButton?.setOnClickListener {
            onCancelClick()
            dismissAllowingStateLoss()
        }
        val level = upgradeData?.level ?: 1
        // The index is level - 1, so level 4 shows getLevelIconRes(3), the level-3 icon, and level
        // 1 or a missing level maps to index 0, the level-1 icon.
        levelIcon?.setBackgroundResource(getLevelIconRes(level - 1))
        levelIcon?.contentDescription = getString(StringResourceIds.str_level_title, upgradeData?.level ?: 1)
        // Only the height is set, to the scaled iconHeight; the width comes from the layout.
        levelIcon?.layoutParams?.apply {
            height = iconHeight.toInt()
        }

        // Margins are changed only for ConstraintLayout params; any other kind is left as
        // inflated.
        gradientLayout?.layoutParams?.let { layoutParams ->
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.topMargin = topMargin.toInt()
            }
        }

        recyclerView?.layoutParams?.let {
            if (it is ConstraintLayout.LayoutParams) {
                it.topMargin = recyclerMargin.toInt()
            }
        }

        titleText?.setLinearGradient(
            intArrayOf(
                resources.getColor(CommonUiColors.upgradeTitleColor1),
                resources.getColor(CommonUiColors.upgradeTitleColor2),
                resources.getColor(CommonUiColors.upgradeTitleColor3)
            )
        )

        contentText?.text = resources.getString(StringResourceIds.str_upgrade_content, (upgradeData?.level ?: 1).toString())

        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        recyclerView?.let {
            // The list is set only when upgradeData carries one; otherwise the adapter keeps its
            // empty list.
            it.adapter = adapter.apply { upgradeData?.unlockList?.let { list -> setList(list) } }
        }

        // onConfirmClick runs first, then dismissal is requested, then callback, so callback runs
        // with the dialog already on its way out.
        confirmButton?.setOnClickListener {
            onConfirmClick()
            dismissAllowingStateLoss()
            callback?.invoke()
        }

        confirmButton?.let { AccessibilityUtils.setButtonRole(it) }
        // Fires each time the view is created.
        onExpose()

    }


}
