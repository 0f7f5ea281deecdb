package floating

import android.view.View
import android.widget.FrameLayout
import floatinganim.ClickListener
import floatingplatform.WebPlayerController
import floatingstate.EventAnswerActivityParams
import floatingcontrol.AddAccountLambda

class FloatingViewController(val floatingController: EventAnswerActivityParams) : AddAccountLambda {

    lateinit var platformProvider: WebPlayerController

    lateinit var _animationProvider: ClickListener

    val containerView: FrameLayout?
        get() = platformProvider.container?.containerView


    /**
     *是否展示
     */
    val isShowing: Boolean
        get() {
            return platformProvider.container?.containerView?.let {
                it.isAttachedToWindow && it.visibility == View.VISIBLE
            } ?: false
        }

    /**
     * 隐藏悬浮窗：不执行动画，直接将容器设为 GONE
     */
    fun hide() {
        // Returns early when the container is detached or already not visible, so a repeated hide
        // never calls setShowing or onHide twice.
        if (!isShowing) return
        floatingController.setShowing(false)
        // State is cleared before this check, so a missing container view still records the hidden
        // state but skips onHide and the visibility change.
        containerView ?: return
        floatingController.onHide()
        // 仅确保动画提供者已初始化
        _animationProvider
        platformProvider.container?.visibility = View.GONE
    }
}
