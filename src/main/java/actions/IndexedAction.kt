package actions

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.utils.ToastUtils

/**
 * Observers that need no screen, selected by kind: 22 shows a failed load's message (the
 * change-background screen's user-info error).
 */
class IndexedAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(message: Any?) {
        when (kind) {
            22 -> ToastUtils.showToast(CommonBaseApplication.instance, message as String?)
        }
    }
}
