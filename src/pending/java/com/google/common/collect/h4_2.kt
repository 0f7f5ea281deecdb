/*
 * Bundles many unrelated single-method callbacks into one class so that one instance can serve as
 * any of them. The integer kind, fixed at construction, is the only state, and methods that switch
 * on it use it to pick which branch runs. onActivityResult, onApplyWindowInsets, onComplete and
 * onLoadMore ignore kind entirely. No call order is required, since no method changes any state.
 */
package com.google.common.collect

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import callbacks.Callback
import com.chad.library.adapter.base2.listener.OnLoadMoreListener
import com.google.android.datatransport.Transformer
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.mi.global.shop.app.ShopApp
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * Shared implementation of several single-method callbacks; [kind] selects which behaviour runs.
 */
class h4_2(@JvmField val kind: Int) : Function<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Any>,
    OnCompleteListener<Any?>, Transformer<Any?, Any?>, OnFailureListener, SuccessContinuation<Any?, Any?>,
    ObjectConstructor<Any>, Continuation<Any?, Any?>, Callback, OnApplyWindowInsetsListener,
    ActivityResultCallback<ActivityResult>, OnLoadMoreListener {

  /**
   * Ignores kind and logs one of three fixed messages under the "GPUpdate" tag, choosing between
   * OK, canceled and any other result code.
   */
  override fun onActivityResult(result: ActivityResult) {
    when (result.resultCode) {
      Activity.RESULT_OK -> LogUtil.d("GPUpdate", "\u5e94\u7528\u5185\u66f4\u65b0\u6210\u529f")
      Activity.RESULT_CANCELED -> LogUtil.d("GPUpdate", "\u5e94\u7528\u5185\u7528\u6237\u53d6\u6d88")
      else -> LogUtil.d("GPUpdate", "\u5e94\u7528\u5185\u66f4\u65b0\uff0c\u9047\u5230\u9519\u8bef")
    }
  }

  /**
   * The input must match the branch's cast, or a ClassCastException is thrown. Any kind other than
   * 0, 1, 2 or 8 takes the last branch, which treats the input as a MessagingClientEventExtension.
   */
  override fun apply(input: Any?): Any? {
    return when(kind){
      0 -> (input as Range<*>).lowerBound;
      1 -> (input as Range<*>).upperBound;
      2 -> (input as Range<*>).lowerBound;
      // Serializes the report to a JSON string first, then encodes it as UTF-8 bytes.
      8 -> CrashlyticsReportJsonTransform().reportToJson(input as CrashlyticsReport).toByteArray(Charsets.UTF_8);
      else -> (input as MessagingClientEventExtension).toByteArray();
    }
  }

  /**
   * Each call returns a new empty collection. Kinds outside 15 to 22, for example 0 or 23, yield
   * an ArrayDeque.
   */
  override fun construct(): Any {
    return when(kind){
      15 -> LinkedTreeMap<Any,Any>();
      16 -> LinkedHashMap<Any,Any>();
      17 -> TreeMap<Any,Any>();
      18 -> ConcurrentHashMap<Any,Any>();
      19 -> ConcurrentSkipListMap<Any,Any>();
      20 -> ArrayList<Any>();
      21 -> LinkedHashSet<Any>();
      22 -> TreeSet<Any>();
      else -> ArrayDeque<Any>();
    }
  }

  /**
   * Casts the input to Context and delegates to one registrar helper chosen by kind. Every kind
   * other than 3, 4 and 5 falls through to a.
   */
  override fun extract(input: Any): String {
    return when(kind){
      3 -> FirebaseCommonRegistrar.c(input as Context);
      4-> FirebaseCommonRegistrar.b(input as Context)
      5 -> FirebaseCommonRegistrar.d(input as Context);
      else ->FirebaseCommonRegistrar.a(input as Context);
    }
  }

  override fun then(result: Any?): Task<Any?> {
    // Remote Config's fetch (kinds 12, 14) and set-defaults (13) continuations: each ignores its
    // input (a fetch response, or the defaults' ConfigContainer) and yields a completed task.
    return when(kind){
      12 -> Tasks.forResult(null)
      13 -> Tasks.forResult(null)
      else -> Tasks.forResult(null)
    } as Task<Any?>
  }

  /**
   * Has an empty body, so load-more events reach this listener and are dropped.
   */
  override fun onLoadMore() {

  }

  /**
   * Replaces only the bottom padding with the navigation-bar height and keeps the other three
   * sides. With a 48px bar and 16px of existing bottom padding, the bottom becomes 48, not 64.
   */
  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat? {
    val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
    val paddingStart = v.paddingLeft
    val paddingTop = v.paddingTop
    val paddingEnd = v.paddingRight
    val paddingBottom = bottom
    v.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    // Returns the insets unchanged, so views further down the dispatch still receive them.
    return insets
  }

  /**
   * Kind 9 hands the task to d as a Task<Boolean>, and every other kind hands it to c as a
   * Task<Void>. Both casts are unchecked.
   */
  override fun then(task: Task<Any?>): Any? {
    return when(kind){
      9 -> FcmBroadcastProcessor.d(task as Task<Boolean>)
      else -> FcmBroadcastProcessor.c(task as Task<Void>);
    }
  }

  /**
   * Stores the result as the app instance id only if the task succeeded and the string is non-null
   * and non-blank. Otherwise the stored id is left unchanged.
   */
  override fun onComplete(task: Task<Any?>) {
    if (task.isSuccessful) {
      if (!(task.result as String?).isNullOrBlank()) {
        ShopApp.setAppInstanceId(task.result as String? ?: "")
      }
    }
  }

  /**
   * Kind 7 records the exception in Crashlytics, and every other kind only logs its message under
   * the "QRCodeScanUtils" tag.
   */
  override fun onFailure(e: java.lang.Exception) {
    when(kind){
      7 -> FirebaseCrashlytics.getInstance().recordException(e)
      else -> LogUtil.d("QRCodeScanUtils", "install Scan Now Error : ${e.message} ")
    }
  }

}
