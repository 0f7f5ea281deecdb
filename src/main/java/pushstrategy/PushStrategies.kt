package pushstrategy

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import com.mi.global.bbslib.commonbiz.model.PushSettingModel
import com.mi.global.bbslib.commonbiz.notify.strategy.StrategyData
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogA
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogB
import com.mi.global.bbslib.commonbiz.notify.strategy.ui.PushDialogFragment
import prompt.PushPromptType

/**
 * A way of asking the user for push notifications, picked by the remote "push_strategy" name.
 */
interface PushStrategy {
    fun show(activity: FragmentActivity, strategy: String, data: PushSettingModel.Data?)
}

/**
 * Asks only while something is missing: without the notification permission the prompt leads to
 * the system settings (SYSTEM), with it but with the activity notifications ("opx") off it asks
 * the user to turn them on (USER). The dialog reads the strategy data from "strategy_data".
 */
open class DefaultPushStrategy : PushStrategy {

    open fun createDialog(): PushDialogFragment = PushDialogA()

    override fun show(activity: FragmentActivity, strategy: String, data: PushSettingModel.Data?) {
        val isAuthorized = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        val isSwitchOn = data?.opx_setting == 1
        if (isAuthorized && isSwitchOn) return
        val promptType = if (isAuthorized) PushPromptType.USER else PushPromptType.SYSTEM
        val dialog = createDialog()
        dialog.arguments = Bundle().apply {
            putParcelable("strategy_data", StrategyData(strategy, isAuthorized, isSwitchOn, promptType.value))
        }
        dialog.show(activity.supportFragmentManager, dialog.getFragmentTag())
    }
}

/** strategy_2 asks with the second dialog, which saves the choice as the "opx" setting. */
class DialogBPushStrategy : DefaultPushStrategy() {
    override fun createDialog(): PushDialogFragment = PushDialogB()
}

object PushStrategies {
    val strategies: Map<String, PushStrategy> = mapOf(
        "strategy_1" to DefaultPushStrategy(),
        "strategy_2" to DialogBPushStrategy()
    )
}
