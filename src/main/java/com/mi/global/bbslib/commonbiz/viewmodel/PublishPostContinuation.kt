/*
 * Submits the photos on the IO dispatcher together with the title, description, name, email,
 * source type, region and device model. What comes back is stored in errorMessage.
 */
package com.mi.global.bbslib.commonbiz.viewmodel

import android.os.Build
import com.mi.global.bbslib.commonbiz.model.PhotoInfo
import com.mi.global.bbslib.commonbiz.network.repos.SubmitImagery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PublishPostContinuation (private val viewModel: PostPublishViewModel,private val token: String,private val photos: List<PhotoInfo>,private val title: String,private val description: String,private val
name: String,private val email: String,private val sourceType: Int,private val region: String) {

    suspend operator fun invoke() {
        // Joins the key and the token as a key=value pair, e.g. key st and token abc give st=abc.
        val serviceToken = "${viewModel.serviceTokenKey}=$token"
        viewModel.errorMessage.value = withContext(Dispatchers.IO) {
            SubmitImagery(
                photos,
                name,
                email,
                sourceType,
                region,
                serviceToken,
                title,
                description,
                Build.MODEL
            ).fetch()
        }
    }
}
