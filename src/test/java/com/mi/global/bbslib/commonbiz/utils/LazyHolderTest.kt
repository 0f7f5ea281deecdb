package com.mi.global.bbslib.commonbiz.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The services are built lazily once and built again after a region change resets their owner
 * (the region's base URL is read when a service is built).
 */
class LazyHolderTest {

    private val cache = ResettableLazyManager()
    private var region = "in"
    private var builds = 0
    private val service by LazyHolder(cache) { builds++; "https://$region.api.example/" }

    @Test
    fun resetBuildsTheServiceAgainForTheNewRegion() {
        assertEquals("https://in.api.example/", service)
        assertEquals("https://in.api.example/", service)
        assertEquals(1, builds)

        region = "ru"
        cache.clearPendingItems()

        assertEquals("https://ru.api.example/", service)
        assertEquals(2, builds)
    }
}
