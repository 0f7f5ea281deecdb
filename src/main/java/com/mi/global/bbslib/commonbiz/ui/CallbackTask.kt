package com.mi.global.bbslib.commonbiz.ui

// kind 0 requests the flag to be cleared, any other kind requests it to be set.
class CallbackTask(
    val aid: Long?,
    val activity: CommonBaseActivity,
    val callback: (Any?) -> Unit,
    val kind: Int,
) : () -> Unit {
    /**
     * The field is copied to a local value so the null check below also smart-casts it.
     */
    override fun invoke() {
        val aid = aid
        when (kind) {
            0 -> {
                if (aid != null) {
                    // The matching callback is stored before the request; a null aid sends nothing
                    // and leaves both callbacks as they were.
                    activity.commonViewModel.unSuppressCallback = callback
                    activity.commonViewModel.suppressThread(aid, false)
                }
            }

            else -> {
                if (aid != null) {
                    activity.commonViewModel.suppressCallback = callback
                    activity.commonViewModel.suppressThread(aid, true)
                }
            }
        }
    }
}
