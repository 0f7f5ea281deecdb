/*
 * Small stateless helpers for the homepage. They build ARouter postcards with one boolean and one
 * string extra, look up routed services, and assemble analytics parameters and feed-operation
 * entries. They also fill caller-supplied maps, join strings and numbers, and read localized
 * resources. Several later functions are pure aliases that forward to an earlier helper, so a
 * change to that helper changes every alias with it. Each function works only on its arguments and
 * the ARouter singleton, so calls need no particular order.
 */
package com.mi.global.bbs.homepage

import activities.ActivityOwnerProvider
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import analytics.EventParams
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.squareup.wire.ProtoReader
import com.xiaomi.accountsdk.request.SimpleRequest
import com.xiaomi.accountsdk.request.log.ProtocolLogHelper
import com.xiaomi.elementcell.bean.GoodsInfo
import models.FeedOperationData
import navigation.ActivityNavigator
import okio.Buffer
import org.json.JSONObject
import app.talvozo.TrackEvents
import java.util.Locale

object HomepageHelpers {

    /** Event parameters started with key/value pairs, key first (see createTrackParams). */
    fun createTrackParams(vararg keyValues: Any?): EventParams = EventParams(*keyValues)

    /**
     * Asks reader for the encoding of the field it is positioned on and decodes one value of that
     * raw type from input. The decoded value is not returned, so the call only advances input. The
     * !! throws NullPointerException when reader reports no field encoding.
     */
    fun decodeRawProto(reader: ProtoReader, input: ProtoReader) {
        reader.peekFieldEncoding()!!.rawProtoAdapter().decode(input)
    }

    fun buildBooleanPostcard(
        outerClass: String,
        outerMethod: String,
        routePath: String,
        extraKey: String,
        value: Boolean,
    ): Postcard {
        // outerMethod/outerClass are the string extra's key and value (e.g. "currentPage", the page).
        return ARouter.getInstance().build(routePath).withString(outerMethod, outerClass).withBoolean(extraKey, value)
    }

    /**
     * Sets only the checkable flag on setter; target and both keys do not affect the result.
     */
    @JvmStatic
    fun applyViewFlag(
        target: View,
        lifecycleKey: String,
        setter: AccessibilityNodeInfoCompat,
        methodKey: String,
        flag: Boolean,
    ) {
        setter.isCheckable = flag
    }

    /**
     * Boolean extra first, then the string extra; both extras land on the same fresh postcard from
     * the ARouter singleton.
     */
    fun buildPostcard(
        routePath: String,
        boolKey: String,
        boolValue: Boolean,
        stringKey: String,
        stringValue: String,
    ): Postcard {
        return ARouter.getInstance()
            .build(routePath)
            .withBoolean(boolKey, boolValue)
            .withString(stringKey, stringValue)
    }

    /**
     * Passes silently for null and throws ClassCastException for any non-null value.
     */
    @JvmStatic
    fun requireNull(target: Any?) {
        if (target != null) {
            throw ClassCastException()
        }
    }

    /**
     * Writes two entries in order, so if listKey equals innerKey the map ends with innerValue
     * under that key.
     */
    fun putIntegerPair(
        map: java.util.HashMap<String, Any?>,
        listKey: String,
        listValue: Integer?,
        innerValue: Int,
        innerKey: String,
    ) {
        map[listKey] = listValue
        map[innerKey] = innerValue
    }

    /**
     * Shifts value by centerX, scales it, then offsets by centerY; e.g. value 10, centerX 4, scale
     * 2, centerY 1 gives (10 - 4) * 2 + 1 = 13.
     */
    fun scaleOffset(value: Float, centerX: Float, scale: Float, centerY: Float): Float {
        return (value - centerX) * scale + centerY
    }

    fun logStringResponse(tag: String, response: SimpleRequest.StringContent) {
        ProtocolLogHelper.newResponseLog(tag).stringResponseOrNull(response).log()
    }

    /**
     * Can be negative: 3 categories with allowedCategories 5 gives -2, so callers must not assume
     * a count.
     */
    fun remainingCategories(goodsInfo: GoodsInfo, allowedCategories: Int): Int {
        return goodsInfo.categories.size - allowedCategories
    }

    // Looks the provider up by full class name first, then by simple name (ARouter's lookup).
    @JvmStatic
    fun findProvider(clazz: Class<*>): IProvider? {
        // A null result passes through the nullable cast, but a non-null result that is not an
        // IProvider throws ClassCastException here.
        return ARouter.getInstance().navigation(clazz) as IProvider?
    }

    /**
     * third is the log tag; the message is first directly followed by second, with no separator.
     */
    fun reportConcatenated(first: String, second: String, third: String) {
        LogUtil.d(third, first + second)
    }

    fun putMixedPair(
        map: java.util.HashMap<String, Any?>,
        listKey: String,
        listValue: Integer?,
        innerValue: Int,
        innerKey: String,
    ) {
        map[listKey] = listValue
        map[innerKey] = innerValue
    }

    /**
     * Stores existingList under first (replacing any earlier value) and returns a separate new
     * list holding only defaultValue; size is just the initial capacity, and a negative size makes
     * the ArrayList constructor throw IllegalArgumentException.
     */
    fun putListAndCreate(
        first: Int,
        map: java.util.HashMap<Int, Any?>,
        existingList: java.util.ArrayList<String>,
        size: Int,
        defaultValue: String,
    ): java.util.ArrayList<String> {
        map[first] = existingList
        val result = java.util.ArrayList<String>(size)
        result.add(defaultValue)
        return result
    }

    fun dispatchTo(
        activity: ActivityNavigator,
        activityOwnerProvider: ActivityOwnerProvider,
        activityPosition: Int,
    ) {
        activity.navigate(activityOwnerProvider, activityPosition, 0)
    }

    /**
     * The returned Resources come from a context built from roConfig; configuration is changed in
     * place by setLocale, so the caller's object keeps the new locale.
     */
    fun localizedResources(
        configuration: Configuration,
        locale: Locale,
        context: Context,
        roConfig: Configuration,
        roContextMessage: String,
    ): Resources {
        configuration.setLocale(locale)
        val localizedContext = context.createConfigurationContext(roConfig)
        return localizedContext.resources
    }

    /**
     * Logs under tag roVw with the number appended directly, e.g. "waited " and 5 give "waited 5".
     */
    fun reportMessage(elapsedSeconds: Int, notifyMessage: String, roVw: String) {
        LogUtil.d(roVw, "$notifyMessage$elapsedSeconds")
    }

    /**
     * first goes under the key named size and color under the key named position; equal keys leave
     * color.
     */
    fun putIntPair(
        first: Int,
        map: java.util.HashMap<String, Any?>,
        size: String,
        color: Int,
        position: String,
    ) {
        map[size] = first
        map[position] = color
    }

    /**
     * An empty array gives an empty, readable buffer.
     */
    fun bufferFromBytes(bytes: ByteArray): Buffer {
        val rawBuffer = Buffer()
        rawBuffer.write(bytes)
        return rawBuffer
    }

    /**
     * Mutates the caller's builder and returns its whole content, including earlier text: builder
     * "a", constantValue "b", intConstant 3 returns "ab3".
     */
    fun appendIntTo(
        intConstant: Int,
        constantValue: String,
        stringBuilder: StringBuilder,
    ): String {
        stringBuilder.append(constantValue)
        stringBuilder.append(intConstant)
        return stringBuilder.toString()
    }

    /**
     * Resources.getString throws Resources.NotFoundException for an unknown stringId.
     */
    fun getLocalizedString(
        outSkin: Context,
        stringId: Int,
        skinName: String,
    ): String {
        return outSkin.resources.getString(stringId)
    }

    /**
     * Each put takes the value first and the key second, matching how tab tracking fills
     * EventParams.
     */
    fun pairParamMap(
        previousPageId: String,
        pageId: String,
        activityId: String,
        activityKey: String?,
    ): EventParams {
        val linkedHashMap = EventParams(25)
        linkedHashMap.put(pageId, previousPageId)
        linkedHashMap.put(activityKey, activityId)
        return linkedHashMap
    }

    fun singleParamMap(infoFlowId: String, infoFlowKey: String): EventParams {
        val linkedHashMap = EventParams(25)
        linkedHashMap.put(infoFlowKey, infoFlowId)
        return linkedHashMap
    }

    /**
     * Replaces any earlier FeedOperationData under destination, then returns the key built from
     * reportKey and tipKey; the map write happens even if the caller ignores the key.
     */
    fun buildTrackingEvent(
        source: String,
        destination: String,
        reportKey: String,
        tipKey: String,
        infoFlowData: java.util.HashMap<String, FeedOperationData>,
    ): String {
        infoFlowData.put(destination, FeedOperationData(source))
        return TrackEvents.buildConfigKey(reportKey, tipKey)
    }

    /**
     * Returns a new empty object on every call, whatever message is.
     */
    fun emptyJson(message: Any? = null): JSONObject {
        return JSONObject()
    }

    /**
     * The number sits between the two strings: 7, "t", "x" gives "t7x".
     */
    fun concatWithInt(threadInfoInt: Int, threadInfo: String, otherLogThreadName: String): String {
        return threadInfo + threadInfoInt + otherLogThreadName
    }

    fun concatStrings(
        originVersion: String,
        separator: String,
        versionName: String,
        apkUrl: String,
    ): String {
        return originVersion + separator + versionName + apkUrl
    }

    /**
     * Consumes one element (next throws NoSuchElementException when none is left) and returns the
     * exception rather than throwing it, so the caller must throw it.
     */
    @JvmStatic
    fun unexpectedElement(iterator: Iterator<Any>): ClassCastException {
        iterator.next()
        return ClassCastException()
    }

    // The same route postcards and event parameters under the names other callers use.
    fun buildRoutePostcard(outerClass: String, outerMethod: String, routePath: String, extraKey: String, value: Boolean): Postcard =
        buildBooleanPostcard(outerClass, outerMethod, routePath, extraKey, value)

    /**
     * Same extras and order as buildBooleanPostcard.
     */
    fun pagePostcard(outerClass: String, outerMethod: String, routePath: String, extraKey: String, value: Boolean): Postcard =
        buildBooleanPostcard(outerClass, outerMethod, routePath, extraKey, value)

    /**
     * Forwards to buildPostcard, boolean extra first.
     */
    fun build(routePath: String, boolKey: String, boolValue: Boolean, stringKey: String, stringValue: String): Postcard =
        buildPostcard(routePath, boolKey, boolValue, stringKey, stringValue)

    fun getRouterPostCard(routePath: String, boolKey: String, boolValue: Boolean, stringKey: String, stringValue: String): Postcard =
        buildPostcard(routePath, boolKey, boolValue, stringKey, stringValue)

    /**
     * Unlike findProvider, returns the routed object uncast.
     */
    fun navigation(clazz: Class<*>): Any? = ARouter.getInstance().navigation(clazz)

    fun createService(clazz: Class<*>): Any? = ARouter.getInstance().navigation(clazz)

    /**
     * Parameters starting with two key/value pairs, key first.
     */
    fun eventParamsOf(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    /**
     * Same four-argument EventParams constructor as eventParamsOf.
     */
    fun createEventParams(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun trackParamsOf(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun newEventParams(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun eventParamsOfPairs(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun createTrackParams(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun createParams(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun createPageParams(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    fun buildParams(key1: String, value1: Any?, key2: String, value2: Any?): EventParams = EventParams(key1, value1, key2, value2)

    /**
     * The growth reward text: the first part, the number, then the second part.
     */
    fun growthFinishText(count: Int, text1: String, text2: String): String = text1 + count + text2

    /**
     * Same joining as growthFinishText, e.g. 20, "Get ", " points" gives "Get 20 points".
     */
    fun formatGrowthText(count: Int, text1: String, text2: String): String = text1 + count + text2

    fun joinScoreText(count: Int, text1: String, text2: String): String = text1 + count + text2

    fun buildGrowthMessage(count: Int, text1: String, text2: String): String = text1 + count + text2

    fun buildGrowthFinishText(count: Int, text1: String, text2: String): String = text1 + count + text2

    /**
     * Reads the string from context's current resources; message does not change the result.
     */
    fun resourceString(context: Context, stringId: Int, message: String): String = context.resources.getString(stringId)

    fun getString(context: Context, stringId: Int, message: String): String = context.resources.getString(stringId)

    fun resourcesForLocale(
        configuration: Configuration,
        locale: Locale,
        context: Context,
        roConfig: Configuration,
        roContextMessage: String,
    ): Resources = localizedResources(configuration, locale, context, roConfig, roContextMessage)

    /**
     * Forwards to applyViewFlag, so only the checkable flag changes.
     */
    fun prepareCheckable(target: View, lifecycleKey: String, info: AccessibilityNodeInfoCompat, methodKey: String, flag: Boolean) =
        applyViewFlag(target, lifecycleKey, info, methodKey, flag)

    fun concat(first: String, second: String, third: String, fourth: String): String = first + second + third + fourth

    /**
     * Forwards to buildTrackingEvent, including its map write.
     */
    fun putOperationKey(
        source: String,
        destination: String,
        reportKey: String,
        tipKey: String,
        infoFlowData: java.util.HashMap<String, FeedOperationData>,
    ): String = buildTrackingEvent(source, destination, reportKey, tipKey, infoFlowData)

    /**
     * The error Room raises when a database declares an auto migration spec that was not given.
     */
    fun autoMigrationError(specs: Iterator<Any>): IllegalArgumentException {
        // next throws NoSuchElementException when specs is empty, and the cast throws
        // ClassCastException for a non-Class element.
        val spec = specs.next() as Class<*>
        // canonicalName is null for local and anonymous classes, which puts the text "null" in the
        // message.
        return IllegalArgumentException("A required auto migration spec (" + spec.canonicalName + ") has not been provided.")
    }
}
