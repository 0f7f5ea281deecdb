package login

/** Told when the shop has finished switching to another region. */
fun interface RegionSwitchCallback {
    fun onRegionSwitched()
}
