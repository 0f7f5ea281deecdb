package navigation

import activities.ActivityOwnerProvider

/**
 * Opens the page at a position for its owner; flags 0 is the plain opening.
 */
interface ActivityNavigator {
    fun navigate(owner: ActivityOwnerProvider, position: Int, flags: Int)
}
