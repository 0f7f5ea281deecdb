/*
 * Shows the QR code of one activity. onCreate reads the "activityId" and "activityName" extras,
 * sizes the image view as a square and shows the name, or an empty string when it is absent. It
 * then requests the code; loading state and code data reach XfcVerifyQrCodeHandler observers with
 * indexes 0 and 1. qrBitmap holds the shown bitmap so onDestroy can recycle it, and the companion
 * keys are the markers that XfcProfileActivity.isXfcUrl looks for in scanned text.
 */
package com.mi.global.bbslib.me.ui

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.databinding.XfcQrCodeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mi.global.bbslib.commonbiz.viewmodel.XfcVerifyViewModel
import com.mi.global.bbslib.commonbiz.viewmodel.loadVerifyQrCode
import com.mi.global.bbslib.commonui.R as CommonUiR

/**
 *@FileName   : XfcVerifyQrCodeActivity
 *@Description: xfc验证二维码
 */
@Route(path = "/me/xfcQRCode")
class XfcVerifyQrCodeActivity : Hilt_XfcVerifyQrCodeActivity() {

    var qrBitmap : Bitmap?= null
    var loaded : Boolean = false
    private var activityName : String ?= null
    val viewBinding by lazy {
        XfcQrCodeBinding.inflate(layoutInflater)
    }
    private val viewModel by viewModels<XfcVerifyViewModel>()
    /**
     * Sixty percent of the screen width, truncated: a 1080 px wide screen gives 648 px, used for
     * both sides of qrImage.
     */
    val imageWidth by lazy {
        (resources.displayMetrics.widthPixels * 0.6f).toInt()
    }
    private var activityId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.rootLayout)
        //params.
        activityId = intent.getIntExtra("activityId",-1)
        activityName = intent.getStringExtra("activityName")
        viewBinding.apply {
            //title.
            titleBar.apply {
                setLeftTitle(getString(CommonUiR.string.str_xfc_profile_title))
            }
            //image size.
            qrImage.layoutParams.apply {
                // Set in onCreate, before the first layout pass, so the edited params take effect
                // without requestLayout.
                width = imageWidth
                height = imageWidth
            }
            //name.
            activityNameView.text = activityName?:""
            //load.
            loadQrCode(true)
        }
        //observer.
        viewModel.loadingState.observe(this, Observer(XfcVerifyQrCodeHandler(this, 0)))
        viewModel.qrCodeInfo.observe(this, Observer(XfcVerifyQrCodeHandler(this, 1)))

    }

    fun loadQrCode(isLoadMore:Boolean){
        // With the -1 default from a missing extra, or any id that is not positive, no request is
        // made.
        if(activityId>0){
            viewModel.loadVerifyQrCode(activityId, isLoadMore)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a bitmap that is still live is recycled, and the reference is then cleared; a null
        // or already recycled bitmap is left alone.
        if(qrBitmap!=null&&qrBitmap?.isRecycled==false){
            qrBitmap?.recycle()
            qrBitmap = null
        }
    }

    companion object{
        /**
         * isXfcUrl matches XFC_QR_CODE_KEY as a plain substring of the scanned text and looks up
         * ACTIVITY_ID_KEY as a parsed parameter name.
         */
        const val XFC_QR_CODE_KEY = "bbs_xfc"
        const val ACTIVITY_ID_KEY = "id"
        const val ACTIVITY_RANDOM_KEY = "activity_random"
    }

}
