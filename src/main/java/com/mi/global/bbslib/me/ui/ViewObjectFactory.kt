/*
 * Builds one object per kind index and serves as a lazy initializer for adapters, fragments,
 * dialogs, lists, models and a few computed values. Each call creates a fresh instance. The result
 * is typed Any, so the caller must cast it to the type its kind produces, and several kinds share
 * the same result type, such as empty lists or Unit.
 */
package com.mi.global.bbslib.me.ui

import app.adapter.MedalAdapter
import app.adapter.ReplyListAdapter
import app.adapter.XfcManagementDetailAdapter2
import app.adapter.XfcSyncAdapter
import app.adapter.XfcUserInfoAdapter
import banner.AutoScroller
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.DpLazyHolder
import com.mi.global.bbslib.commonbiz.model.ImageModel
import com.mi.global.bbslib.commonbiz.model.XfcActivityEditModel
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.LocaleHelper
import com.mi.global.bbslib.commonbiz.utils.PrivacyLinks
import com.mi.global.bbslib.me.view.MedalListAdapter
import com.mi.global.bbslib.postdetail.adapter.HistoryWordAdapter
import com.mi.global.bbslib.postdetail.adapter.LevelDetailsAdapter
import com.mi.global.bbslib.postdetail.ui.photowall.PhotoWallAdapter
import com.mi.global.bbslib.postdetail.ui.search.SearchResultAllFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultForumsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultPostsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultTopicsFragment
import com.mi.global.bbslib.postdetail.ui.search.SearchResultUserFragment
import com.mi.global.bbslib.postdetail.view.DiscoverMultiItemAdapter
import com.mi.global.bbslib.postdetail.view.ItemTypeEntity
import com.mi.global.bbslib.postdetail.view.PhotoWallTipDialog

class ViewObjectFactory(
   private val kind: Int
) : Function0<Any?> {

   override fun invoke(): Any {
      var result: Any? = null
      when (kind) {
         0 -> {
            result = ReplyListAdapter()
         }
         1 -> {
            // The hash comes from the application held by AppInitializer, not from any context
            // passed in.
            result = CommonUtils.getAndroidIdHash(AppInitializer.application)
         }
         2 -> {
            result = MedalAdapter()
         }
         3 -> {
            result = XfcSyncAdapter()
         }
         4 -> {
            result = XfcActivityEditModel()
         }
         5 -> {
            result = XfcUserInfoAdapter()
         }
         6 -> {
            result = XfcManagementDetailAdapter2()
         }
         7 -> {
            // The dp15 value is converted to Float, so kind 7 yields a Float, not an Int.
            result = DpLazyHolder.getDp15().toFloat()
         }
         8 -> {
            result = AutoScroller()
         }
         9 -> {
            result = MedalListAdapter()
         }
         10 -> {
            // Kinds 10, 11, 12 and 16 each return a separate new empty list, so no two callers
            // share one.
            result = ArrayList<Any>()
         }
         11 -> {
            result = ArrayList<Any>()
         }
         12 -> {
            result = ArrayList<Any>()
         }
         13 -> {
            result = Unit
         }
         14 -> {
            // Kinds 14 and 15 produce empty-path image models that differ only in itemType, 2
            // versus 0.
            result = ImageModel("", "", itemType = 2)
         }
         15 -> {
            result = ImageModel("", "", itemType = 0)
         }
         16 -> {
            result = ArrayList<Any>()
         }
         17 -> {
            // Kind 17 yields a fixed read-only List of Int 1 through 4, unlike the mutable
            // ArrayList kinds.
            result = listOf(1, 2, 3, 4)
         }
         18 -> {
            result = Unit
         }
         19 -> {
            result = LevelDetailsAdapter()
         }
         20 -> {
            result = PhotoWallAdapter()
         }
         21 -> {
            result = PhotoWallTipDialog()
         }
         22 -> {
            result = HistoryWordAdapter()
         }
         23 -> {
            result = SearchResultAllFragment()
         }
         24 -> {
            result = SearchResultPostsFragment()
         }
         25 -> {
            result = SearchResultForumsFragment()
         }
         26 -> {
            result = SearchResultTopicsFragment()
         }
         27 -> {
            result = SearchResultUserFragment()
         }
         28 -> {
            // items are added after the adapter is created, it shares the same list
            val dataList = java.util.ArrayList<ItemTypeEntity>()
            val adapter = DiscoverMultiItemAdapter(dataList)
            dataList.add(ItemTypeEntity(0))
            dataList.add(ItemTypeEntity(1))
            // The adapter starts with two entries, type 0 then type 1, in that order.
            result = adapter
         }
         else -> {
            // first link whose regions include the current one, "global" when none is set
            result = (PrivacyLinks.awardUrls as Map<String, List<String>>)
                .filterValues { it.contains(LocaleHelper.locale ?: "global") }
                .keys.toList().getOrNull(0) ?: "https://www.vendor.example/global/service/support/imageryawards_global.html"
         }
      }
      // The else branch cannot produce null, because a locale that matches no key falls back to
      // the fixed link, and the match found first in the map's iteration order wins.
      return result!!
   }
}
