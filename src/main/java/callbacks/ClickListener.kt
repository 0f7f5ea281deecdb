package callbacks

/**
 * The click handler slot that ShopApp hands to the shop SDK's config, by kind.
 */
class ClickListener(@JvmField val kind: Int)
