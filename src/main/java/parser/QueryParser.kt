package parser

import android.net.Uri
import app.talvozo.UtmCampaign
import app.talvozo.UtmChannel
import app.talvozo.UtmContent
import app.talvozo.UtmId
import app.talvozo.UtmMedium
import app.talvozo.UtmParam
import app.talvozo.UtmSource
import app.talvozo.UtmTerm
import app.talvozo.UtmType
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil
import com.mi.global.bbslib.commonbiz.utils.ShopSdkUtil.matchQueryParam

/**
 * Reads the UTM parameters of a link that opened the app and hands them to the shop SDK as user
 * properties. A link without UTM parameters leaves the stored properties as they are.
 */
object QueryParser {

    private val utmParams: List<UtmParam> = listOf(
        UtmSource.INSTANCE, UtmMedium.INSTANCE, UtmCampaign.INSTANCE, UtmTerm.INSTANCE,
        UtmContent.INSTANCE, UtmId.INSTANCE, UtmType.INSTANCE, UtmChannel.INSTANCE
    )

    /** The UTM parameters the link carries, in a fixed order; opaque links have none. */
    fun getUtmParams(uri: Uri): LinkedHashMap<UtmParam, String> {
        val params = LinkedHashMap<UtmParam, String>()
        for (param in utmParams) {
            uri.matchQueryParam(param)?.let { params[it.first] = it.second }
        }
        return params
    }

    fun parseUri(uri: Uri) {
        val params = getUtmParams(uri)
        if (params.isNotEmpty()) {
            ShopSdkUtil.setUtmProperties(params)
        }
    }

    fun parseText(link: String) {
        if (link.isBlank()) return
        try {
            parseUri(Uri.parse(link))
        } catch (e: Exception) {
            LogUtil.e("QueryParser", "Parse UTM from link error,msg is: " + e.message)
        }
    }

    fun parse(link: String) = parseText(link)
}
