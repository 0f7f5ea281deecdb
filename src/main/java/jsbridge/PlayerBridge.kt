package jsbridge

import android.webkit.WebView

/**
 * The object page scripts reach as "VkPlayerBridge": it belongs to the web view it was added to.
 */
class PlayerBridge(@JvmField val view: WebView)
