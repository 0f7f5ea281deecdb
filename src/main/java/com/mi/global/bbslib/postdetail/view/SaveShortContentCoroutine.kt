/*
 * Runs a one-step coroutine body that serializes the short-content data to JSON with the shared
 * Gson instance and passes it, with the default MMKV store, to ImageSaveHelper.savePostDetail.
 * invoke builds a fresh instance through create and runs it at once with a successful Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mi.global.bbslib.postdetail.view

import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.extentions.ImageSaveHelper
import com.mi.global.bbslib.commonbiz.model.ShortContentDetailModel
import com.tencent.mmkv.MMKV
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class SaveShortContentCoroutine(
    private val shortContentData: ShortContentDetailModel.Data,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SaveShortContentCoroutine(shortContentData, completion as Continuation<Any?>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as SaveShortContentCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed incoming result is rethrown here before anything is saved.
        result.getOrThrow()
        ImageSaveHelper.savePostDetail(
            MMKV.defaultMMKV(),
            CommonBaseApplication.gson.toJson(shortContentData))
        // The body has no suspension point, so it finishes within the first call.
        return Unit
    }
}
