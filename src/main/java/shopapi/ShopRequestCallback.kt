package shopapi

/** What the shop answers a region/language switch with (ShopApp.request): the shop's own region switch callback. */
typealias ShopRequestCallback = login.RegionSwitchCallback
