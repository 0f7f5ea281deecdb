package playerapi

/**
 * The web video player as the app drives it (VkWebPlayerView.getInstance()).
 */
interface VkPlayerApi
