package com.mi.global.bbslib.headlines.ui

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnFailureListener

class ValueCallback2(private val activity: SplashActivity) : OnFailureListener, ActivityResultCallback<ActivityResult> {

    /**
     * Only an OK result whose className extra is exactly "StartupActivity" finishes startup (the
     * splash routes on as after a later start); other results are ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val act = result.data?.getStringExtra("className")
            if (!act.isNullOrEmpty() && act == "StartupActivity") {
                activity.openNextPage(false, null)
            }
        }
    }

    /**
     * Failures are logged only; nothing is retried.
     */
    override fun onFailure(exception: Exception) { Log.d(activity.TAG, ("getIntentFilter monitorDynamicLink：onFailure："), exception) }

}
