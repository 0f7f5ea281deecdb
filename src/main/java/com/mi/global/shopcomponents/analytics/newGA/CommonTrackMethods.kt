/*
 * Turns a TrackEventBean into a GA4Bundle and sends it through the GA4Manager.INSTANCE singleton,
 * as either a custom event (build, logCustomEvent) or an ecommerce event (buildECommerce,
 * logEcommerceEvent). Each method copies its own set of bean fields onto a GA4Bundle.Builder, and
 * some add extra fields depending on the event name or page type. Several methods keep only the
 * part of c before the first '|', so "home|banner" is sent as "home", and a c with no '|' is sent
 * as is. Every method wraps its work in try/catch, so an exception is printed or logged and never
 * reaches the caller. The object holds no state of its own.
 */
package com.mi.global.shopcomponents.analytics.newGA

import android.util.Log
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shop.tool.Device
import com.xiaomi.elementcell.bean.TrackEventBean
import shopclient.ShopGlobalClient

object CommonTrackMethods {
  fun newGA4CustomEvent(data: TrackEventBean, pageReferrer: String?, activityName: String? = null) {
    // An event named "DATA_PARSE_ERROR" or "ELEMENT_NOT_ADDED" is logged and dropped before any
    // bundle is built. Any other name, including null, goes on to be sent.
    if (arrayOf("DATA_PARSE_ERROR", "ELEMENT_NOT_ADDED").contains(data.gaEventName)) {
      Log.e("GA4_EVENT_ERROR", "event name parse error: " + data.gaEventName)
      return
    }
    // The pageReferrer argument fills the page type, and data.pageReferrer fills the page
    // referrer. Page class falls back to "PhoneActivity" when activityName is null.
    try {
      //GA4
      val bundle = GA4Bundle.Builder()
        .setEventName(data.gaEventName)
        .setPageReferrer(data.pageReferrer)
        .setPageClass(activityName ?: "PhoneActivity")
        .setPageType(pageReferrer)
        .setVersion(data.version)

        .setElementName(data.elementName)
        .setElementTitle(data.elementTitle)
        .setB(data.b)
        .setC(data.c.split('|')[0])
        .setC1(data.c1)
        .setD(data.d)
        .setE(data.e)
        .hasRefTip(data.isHasRefTip)
        .setLink(data.link)
        .setAssetId(data.assetId)
        .build()

      GA4Manager.INSTANCE.logCustomEvent(bundle)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 埋点专用 for old page
   */
  fun newGA4CustomEventForOldPage(data: TrackEventBean, bePageView: Boolean = false) {
    // Unlike the other custom sender, this one takes data.eventName rather than gaEventName and
    // has no event-name guard. It also passes c through without trimming and adds product, search,
    // experiment and algorithm fields. The builder is kept unbuilt so that page-view fields can
    // still be added.
    try {
//    GA4
      val bundle = GA4Bundle.Builder()
        .setEventName(data.eventName)
        .setPageReferrer(data.pageReferrer)
        .setPageClass(data.pageClass)
        .setPageType(data.pageType)
        .setVersion(data.version)
        .setElementName(data.elementName)
        .setElementTitle(data.elementTitle)
        .setB(data.b)
        .setC(data.c)
        .setC1(data.c1)
        .setD(data.d)
        .setE(data.e)
        .hasRefTip(data.isHasRefTip)
        .setLink(data.link)
        .setCommodityId(data.commodityId)
        .setSpuId(data.spuId)
        .setProductId(data.productId)
        .setSearchType(data.searchType)
        .setAssetLink(data.asset_link)
        .setExpId(data.expId)
        .setAlg(data.alg)
        .setAlgGroup(data.algGroup)
        .setAlgVer(data.algVer)
        .setCanChangeRef(data.isCanChangeRef)
        .setButtonName(data.buttonName)
        .setAssetId(data.assetId)
      // Item id and name are added only for page views, and only before build() is called on the
      // next step.
      if (bePageView) {
        bundle.setItemId(data.itemId).setItemName(data.itemName)
      }
      GA4Manager.INSTANCE.logCustomEvent(bundle.build())
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun recorderDiscoverVideoPageView(bean: TrackEventBean?) {
    if (bean != null) {
      try {
        // Only pageClass comes from the bean; every other argument is a fixed literal. Nothing is
        // sent when the bean is null, and a failure is logged as a warning instead of a stack
        // trace.
        GA4Manager.INSTANCE.logPageViewEvent(
          bean.pageClass, "discover_video", "/discover/imagevideo", "37", "0",
          "", 1, "2868"
        )
      } catch (e: Exception) {
        Log.w("CommonTrackMethods", e.toString())
      }
    }
  }


  /**
   * 埋点专用
   */
  fun newGA4EcommerceClickEvent(
    data: TrackEventBean,
    eventName: String,
    cPageType: String?,
    pageReferrer: String? = null,
  ) {
    // This guard checks the eventName argument, not data.gaEventName, so the bean's own name is
    // ignored here.
    if (arrayOf("DATA_PARSE_ERROR", "ELEMENT_NOT_ADDED").contains(eventName)) {
      Log.e("GA4_EVENT_ERROR", "event name parse error.")
      return
    }
    try {
      // Page type comes from cPageType, and page class comes from pageReferrer, falling back to
      // "PhoneActivity". Index is sent as a string, for example 3 becomes "3". Unlike the expose
      // sender, spuId is part of the common fields for every click event.
      val bundle = GA4Bundle.Builder()
        .setEventName(eventName)
        .setTag(data.tag)
        .setProductId(data.productId)
        .setSpuId(data.spuId)
        .setCommodityId(data.commodityId)
        .setElementName(data.elementName)
        .setElementTitle(data.elementTitle)
        .hasRefTip(data.isHasRefTip)
        .setB(data.b)
        .setC(data.c.split('|')[0])
        .setC1(data.c1)
        .setD(data.d)
        .setE(data.e)
        .setVersion(data.version)
        .setPageReferrer(data.pageReferrer)
        .setPageType(cPageType)
        .setPageClass(pageReferrer ?: "PhoneActivity")
        .setLink(data.link)
        .setItemId(data.itemId)
        .setItemName(data.itemName)
        .setPrice(data.price)
        .setItemBrand(data.itemBrand)
        .setItemCategory(data.itemCategory)
        .setItemVariant(data.itemVariant)
        .setIndex(data.index.toString())
        .setQuantity(data.quantity)

      // Only select_promotion carries the promotion, creative and asset link fields.
      if (eventName == "select_promotion") {
        bundle.setPromotionId(data.promotionId)
          .setPromotionName(data.promotionName)
          .setCreativeName(data.creativeName)
          .setCreativeSlot(data.creativeSlot)
        bundle.setAssetLink(data.asset_link)
      }
      // Only select_item carries the second category and the item list id and name. Any other
      // event name is sent with just the common fields.
      if (eventName == "select_item") {
        bundle
          .setItemCategory2(data.itemCategory2)
          .setItemListId(data.itemListId)
          .setItemListName(data.itemListName)
      }
      GA4Manager.INSTANCE.logEcommerceEvent(bundle.buildECommerce())
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * 埋点专用
   */
  fun newGA4EcommerceExposeEvent(
    data: TrackEventBean,
    eventName: String,
    cPageType: String?,
    pageReferrer: String? = null,
  ) {
    // Same guard as the click sender, applied to the eventName argument.
    if (arrayOf("DATA_PARSE_ERROR", "ELEMENT_NOT_ADDED").contains(eventName)) {
      Log.e("GA4_EVENT_ERROR", "event name parse error.")
      return
    }

    try {
      // Same common fields as the click sender except spuId, which is added only in the branches
      // below.
      val bundle = GA4Bundle.Builder()
        .setEventName(eventName)
        .setTag(data.tag)
        .setProductId(data.productId)
        .setCommodityId(data.commodityId)
        .setElementName(data.elementName)
        .setElementTitle(data.elementTitle)
        .hasRefTip(data.isHasRefTip)
        .setB(data.b)
        .setC(data.c.split('|')[0])
        .setC1(data.c1)
        .setD(data.d)
        .setE(data.e)
        .setVersion(data.version)
        .setPageReferrer(data.pageReferrer)
        .setPageType(cPageType)
        .setPageClass(pageReferrer ?: "PhoneActivity")
        .setLink(data.link)
        .setItemId(data.itemId)
        .setItemName(data.itemName)
        .setPrice(data.price)
        .setItemBrand(data.itemBrand)
        .setItemCategory(data.itemCategory)
        .setItemVariant(data.itemVariant)
        .setIndex(data.index.toString())
        .setQuantity(data.quantity)

      if (eventName == "view_promotion") {
        bundle.setPromotionId(data.promotionId)
          .setPromotionName(data.promotionName)
          .setCreativeName(data.creativeName)
          .setCreativeSlot(data.creativeSlot)
        bundle.setAssetLink(data.asset_link)
        // For view_promotion, spuId is added only when the page type is exactly "home".
        if (cPageType == "home")
          bundle.setSpuId(data.spuId)
      }
      // view_item_list always gets spuId along with the list and second-category fields.
      if (eventName == "view_item_list") {
        bundle.setItemCategory2(data.itemCategory2)
          .setItemListId(data.itemListId)
          .setItemListName(data.itemListName)
        bundle.setSpuId(data.spuId)
      }
      GA4Manager.INSTANCE.logEcommerceEvent(bundle.buildECommerce())
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * for ga4 category track
   */
  fun categoryGA4EcommerceEvent(bean: TrackEventBean?) {
    // If bean or its c is null, the !! throws a NullPointerException, which the catch below
    // prints. After that line the compiler treats bean as non-null, which is why the later calls
    // drop the ?. operator.
    try {
      //Ecommerce event
      val builder = GA4Bundle.Builder()
        .setEventName(bean?.gaEventName)
        .setElementName(bean?.elementName)
        .setElementTitle(bean?.elementTitle)
        .setB(bean?.b)
        .setC(bean?.c!!.split("|")[0])
        .setD(bean.d)
        .setE(bean.e)
        .setPageType(bean.pageType)
        .setPageClass(bean.pageClass)
      // fails when the shop client has not been set up
      if (!ShopGlobalClient.isInitialized) {
        // This only logs; the event is still built and sent.
        LogUtil.e("ShopGlobalClient must be initialized first!")
      }
      ShopGlobalClient.mConfig
      // The version comes from Device.APP_VERSION_STRING, not from the bean.
      val bundle = builder
        .setVersion(Device.APP_VERSION_STRING)
        .setLink(bean.link)
        .setItemId(bean.itemId)
        .setItemName(bean.itemName)
        .setItemCategory(bean.itemCategory)
        .setItemCategory2(bean.itemCategory2)
        .buildECommerce()

      GA4Manager.INSTANCE.logEcommerceEvent(bundle)
    } catch (e: Exception) {
      e.printStackTrace()
      // fails when the shop client has not been set up
      if (!ShopGlobalClient.isInitialized) {
        // Runs after any failure, so a missing client setup is reported next to the stack trace.
        LogUtil.e("ShopGlobalClient must be initialized first!")
      }
      ShopGlobalClient.mConfig
    }
  }

  /**
   * for ga4 common custom event
   */
  fun commonGA4CustomEvent(data: TrackEventBean) {
    try {
      // Event name, page class and page type all come from the bean, and there is no event-name
      // guard. This is the only custom event that carries the item category fields.
      val bundle = GA4Bundle.Builder()
        .setEventName(data.gaEventName)
        .setPageReferrer(data.pageReferrer)
        .setPageClass(data.pageClass)
        .setPageType(data.pageType)
        .setVersion(data.version)

        .setElementName(data.elementName)
        .setElementTitle(data.elementTitle)

        .setB(data.b)
        .setC(data.c.split('|')[0])
        .setC1(data.c1)
        .setD(data.d)
        .setE(data.e)

        .setLink(data.link)
        .setItemCategory(data.itemCategory)
        .setItemCategory2(data.itemCategory2)

        .build()

      GA4Manager.INSTANCE.logCustomEvent(bundle)
    } catch (e: Exception) {
      e.printStackTrace()
      // fails when the shop client has not been set up
      if (!ShopGlobalClient.isInitialized) {
        LogUtil.e("ShopGlobalClient must be initialized first!")
      }
      ShopGlobalClient.mConfig
    }
  }

  /**
   * 埋点专用
   */
  fun newGA4EcommerceAlgTrack(data: TrackEventBean) {
    try {
      // Sends one ecommerce event with every item, list, currency, experiment, algorithm and
      // search field, whatever the event name. There is no event-name guard and no branch by name.
      val bundle = GA4Bundle.Builder()
        .setEventName(data.gaEventName)
        .setTag(data.tag)
        .setProductId(data.productId)
        .setCommodityId(data.commodityId)
        .setElementName(data.elementName)
        .setElementTitle(data.elementTitle)
        .hasRefTip(data.isHasRefTip)
        .setB(data.b)
        .setC(data.c.split('|')[0])
        .setC1(data.c1)
        .setD(data.d)
        .setE(data.e)
        .setVersion(data.version)
        .setPageReferrer(data.pageReferrer)
        .setPageType(data.pageType)
        .setPageClass(data.pageClass)
        .setLink(data.link)
        .setCurrency(data.currency)
        .setExpId(data.expId)
        .setAlg(data.alg)
        .setAlgVer(data.algVer)
        .setAlgGroup(data.algGroup)
        .setSearchType(data.searchType)
        .setSearchWord(data.searchWord)
        .setSearchResult(data.searchResult)

        .setItemId(data.itemId)
        .setItemName(data.itemName)
        .setPrice(data.price)
        .setItemBrand(data.itemBrand)
        .setItemCategory(data.itemCategory)
        .setItemVariant(data.itemVariant)
        .setIndex(data.index.toString())
        .setQuantity(data.quantity)
        .setItemCategory2(data.itemCategory2)
        .setItemListId(data.itemListId)
        .setItemListName(data.itemListName)
        .buildECommerce()

      GA4Manager.INSTANCE.logEcommerceEvent(bundle)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
