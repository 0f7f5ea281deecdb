/*
 * Tracks and hides a floating window that is held by a platform provider. The window counts as
 * showing only while the provider's internal view is attached and VISIBLE. Hiding disables the
 * floating config, dispatches its hide event and sets the view GONE without any animation.
 */
package floating

import android.view.View
import android.widget.FrameLayout
import com.petterp.floatingx.imp.FxAnimationProvider
import com.petterp.floatingx.imp.FxPlatformProvider
import com.petterp.floatingx.assist.helper.FloatingConfig
import floatingcontrol.AddAccountLambda

class FloatingViewController(val floatingController: FloatingConfig) : AddAccountLambda {

    /**
     * Both lateinit providers must be assigned before isShowing, containerView or hide is used.
     * Otherwise the access throws UninitializedPropertyAccessException.
     */
    lateinit var platformProvider: FxPlatformProvider

    lateinit var _animationProvider: FxAnimationProvider

    val containerView: FrameLayout?
        get() = platformProvider.internalView


    /**
     *是否展示
     */
    val isShowing: Boolean
        get() {
            return platformProvider.internalView?.let {
                // A view that is null, detached, INVISIBLE or GONE counts as not showing.
                it.isAttachedToWindow && it.visibility == View.VISIBLE
            } ?: false
        }

    /**
     * 隐藏悬浮窗：不执行动画，直接将容器设为 GONE
     */
    fun hide() {
        if (!isShowing) return
        floatingController.setEnableFx(false)
        // When the container is null, hide stops after disabling and does not dispatch the hide
        // event.
        containerView ?: return
        floatingController.dispatchHide()
        // 仅确保动画提供者已初始化
        _animationProvider
        platformProvider.internalView?.visibility = View.GONE
    }
}
