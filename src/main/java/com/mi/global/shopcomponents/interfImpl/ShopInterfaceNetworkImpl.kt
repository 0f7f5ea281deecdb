package com.mi.global.shopcomponents.interfImpl

/**
 * The network side the host hands to the shop SDK; requests go through the shared OkHttp client
 * that ShopApp builds.
 */
class ShopInterfaceNetworkImpl
