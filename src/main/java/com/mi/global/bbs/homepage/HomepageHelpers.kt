package com.mi.global.bbs.homepage

import activities.ActivityOwnerProvider
import activities.ActivityUtil
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import buffer.RawBuffer
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.google.android.gms.internal.mlkit_code_scanner.z7_2
import com.squareup.wire.ProtoReader
import com.xiaomi.accountsdk.request.SimpleRequest
import com.xiaomi.accountsdk.request.log.ProtocolLogHelper
import com.xiaomi.elementcell.bean.GoodsInfo
import injection.CalendarFragmentInjector
import models.FeedOperationData
import navigation.ActivityNavigator
import org.json.JSONObject
import app.talvozo.TrackEvents
import routeerror.RouteException
import router.RouterCore
import router.RouterDelegate
import routetable.PostcardPreparer
import routetable.Warehouse
import viewflag.ViewFlagSetter
import java.util.Locale

object HomepageHelpers {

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
        RouterCore.getInstance()
        return RouterCore.build(routePath).withBoolean(extraKey, value)
    }

    fun applyViewFlag(
        target: View,
        lifecycleKey: String,
        setter: ViewFlagSetter,
        methodKey: String,
        flag: Boolean,
    ) {
        setter.setFlag(flag)
    }

    fun buildPostcard(
        routePath: String,
        boolKey: String,
        boolValue: Boolean,
        stringKey: String,
        stringValue: String,
    ): Postcard {
        RouterCore.getInstance()
        return RouterCore
            .build(routePath)
            .withBoolean(boolKey, boolValue)
            .withString(stringKey, stringValue)
    }

    fun requireNull(target: Any?) {
        if (target != null) {
            throw ClassCastException()
        }
    }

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

    fun scaleOffset(value: Float, centerX: Float, scale: Float, centerY: Float): Float {
        return (value - centerX) * scale + centerY
    }

    fun logStringResponse(tag: String, response: SimpleRequest.StringContent) {
        ProtocolLogHelper.newResponseLog(tag).stringResponseOrNull(response).log()
    }

    fun remainingCategories(goodsInfo: GoodsInfo, allowedCategories: Int): Int {
        return goodsInfo.categories.size - allowedCategories
    }

    // Looks the provider up by full class name first, then by simple name.
    fun findProvider(clazz: Class<*>): IProvider? {
        RouterCore.getInstance()
        RouterDelegate.getInstance()
        var provider: IProvider? = null
        try {
            val meta = Warehouse.providerMetas[clazz.name] as RouteMeta?
            var postcard: Postcard? = if (meta == null) {
                null
            } else {
                Postcard(meta.path, meta.group)
            }
            if (postcard == null) {
                val simpleMeta = Warehouse.providerMetas[clazz.simpleName] as RouteMeta?
                postcard = if (simpleMeta == null) {
                    null
                } else {
                    Postcard(simpleMeta.path, simpleMeta.group)
                }
            }
            if (postcard != null) {
                PostcardPreparer.prepare(postcard)
                provider = postcard.provider
            }
        } catch (e: RouteException) {
            RouterDelegate.logger.warning("ARouter::", e.message)
        }
        return provider
    }

    fun reportConcatenated(first: String, second: String, third: String) {
        ActivityUtil.logEvent(third, first + second)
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

    fun reportMessage(elapsedSeconds: Int, notifyMessage: String, roVw: String) {
        ActivityUtil.logEvent(roVw, "$notifyMessage$elapsedSeconds")
    }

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

    fun bufferFromBytes(bytes: ByteArray): RawBuffer {
        val rawBuffer = RawBuffer()
        rawBuffer.write(bytes)
        return rawBuffer
    }

    fun appendIntTo(
        intConstant: Int,
        constantValue: String,
        stringBuilder: StringBuilder,
    ): String {
        stringBuilder.append(constantValue)
        stringBuilder.append(intConstant)
        return stringBuilder.toString()
    }

    fun getLocalizedString(
        outSkin: Context,
        stringId: Int,
        skinName: String,
    ): String {
        return outSkin.resources.getString(stringId)
    }

    fun pairParamMap(
        previousPageId: String,
        pageId: String,
        activityId: String,
        activityKey: String,
    ): CalendarFragmentInjector {
        val linkedHashMap = CalendarFragmentInjector(25)
        linkedHashMap.put(pageId, previousPageId)
        linkedHashMap.put(activityKey, activityId)
        return linkedHashMap
    }

    fun singleParamMap(infoFlowId: String, infoFlowKey: String): CalendarFragmentInjector {
        val linkedHashMap = CalendarFragmentInjector(25)
        linkedHashMap.put(infoFlowKey, infoFlowId)
        return linkedHashMap
    }

    fun buildTrackingEvent(
        source: String,
        destination: String,
        reportKey: String,
        tipKey: String,
        infoFlowData: java.util.HashMap<String, Any?>,
    ): String {
        infoFlowData.put(destination, FeedOperationData(source))
        return TrackEvents.buildConfigKey(reportKey, tipKey)
    }

    fun emptyJson(message: Any?): JSONObject {
        z7_2.c(message)
        return JSONObject()
    }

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

    fun unexpectedElement(iterator: Iterator<Any>): ClassCastException {
        iterator.next()
        return ClassCastException()
    }
}
