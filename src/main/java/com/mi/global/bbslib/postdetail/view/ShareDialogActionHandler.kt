/*
 * Routes taps from a share dialog to share channels, moderation actions, stamp picks and growth
 * notices, reading all of its state from the ShareDialog it holds. For kind 0, the tapped row is
 * looked up in dialog.shareInfoList, and its labelRes picks a branch. Social and email channels
 * build text and links from the dialog's shareTitle, sharePrefix and shareLink, copy writes to the
 * clipboard, and moderation labels hand a numbered ShareDialogAction to a login check. Image
 * shares show a loading dialog and then launch a ShareImageTask in the host's lifecycle scope,
 * while link and text shares start intents directly. Each channel branch that gets past its
 * install check ends with viewModel.reportShare(dialog.startTime).
 */
package com.mi.global.bbslib.postdetail.view

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.facebook.CallbackManager
import com.facebook.share.model.ShareLinkContent
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.commonbiz.model.StampData
import com.mi.global.bbslib.commonbiz.model.param.PinParam
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonbiz.utils.CommonUtils
import com.mi.global.bbslib.commonbiz.utils.ToastUtils
import com.mi.global.bbslib.commonui.StringResourceIds
import com.mi.global.bbslib.me.view.ContextClickHandler
import com.mi.global.bbslib.postdetail.util.ShareCallback
import com.mi.global.bbslib.postdetail.util.ShareImageTask
import com.mi.global.bbslib.postdetail.util.ShareUtils
import kotlinx.coroutines.launch
import java.util.Locale
import com.mi.global.bbslib.commonbiz.utils.lifecycleScopeOf

/**
 * One handler type for several share dialog callbacks; kind selects how the untyped argument is
 * read: 0 an index into shareInfoList, 1 a PinParam, 2 a StampData, anything else an Int growth
 * count. A wrong argument type for the kind throws ClassCastException.
 */
class ShareDialogActionHandler(
    val dialog: ShareDialog,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Dispatches on kind and casts target to match it. Results reach the outside only through
     * dialog state, toasts, started activities and the share callback.
     */
    override fun invoke(target: Any?) {
        when (kind) {
            0 -> {
                val index = target as Int
                // The dialog is dismissed before the chosen action runs, so every row tap closes
                // it, including taps on labels no branch handles.
                dialog.dismiss()
                // The !! throws when shareInfoList is null, so the list must be set before any row
                // can be tapped. An index outside the list throws as well.
                val currentInfo = dialog.shareInfoList!!.get(index)
                // Stores the chosen label resource id on the dialog in pendingCount before
                // branching, so it is set even for labels that end up doing nothing.
                dialog.pendingCount = currentInfo.labelRes
                // This may be null. Every report to it below is guarded, and the More branch
                // passes null in its place.
                val callback = dialog.shareCallback
                when (currentInfo.labelRes) {
                    StringResourceIds.str_facebook -> {
                        dialog.reportShareChannel("Facebook")
                        // Tags the link with campaign parameters, joining with & when a query
                        // already exists: p?id=5 becomes
                        // p?id=5&utm_source=share&utm_medium=facebook, while p becomes
                        // p?utm_source=share&utm_medium=facebook. The result is written back to
                        // dialog.shareLink before the install check, and both Facebook paths below
                        // read it from there.
                        dialog.shareLink += (if (dialog.shareLink.contains("?")) "&" else "?") + "utm_source=share&utm_medium=facebook"
                        // If the Facebook app is missing, an install toast is shown and the branch
                        // returns without calling reportShare.
                        if (!dialog.isPackageInstalled("com.facebook.katana")) {
                            ToastUtils.showToastResId(
                                StringResourceIds.str_install_app,
                                dialog.hostActivity
                            )
                            return
                        } else if (dialog.contentType == 2) {
                            val hostActivity: FragmentActivity = dialog.hostActivity
                            val title: String = dialog.shareTitle
                            val url: String = dialog.shareLink
                            val summary: String = dialog.buildShareText()
                            // The !! requires callbackManager to be set on the dialog for this
                            // path. A null value throws here, before the try block can catch
                            // anything.
                            val callbackManager: CallbackManager = dialog.callbackManager!!
                            // Falls back to a fixed invitation line when buildShareText returns
                            // empty text.
                            var text: String = if (TextUtils.isEmpty(summary)) {
                                "I\'m reading this thread on Sample Forum. Check it out! "
                            } else {
                                summary
                            }
                            try {
                                val builder: ShareLinkContent.Builder = ShareLinkContent.Builder()
                                // The quote is the title, a newline, then the summary or the
                                // fallback line.
                                builder.setQuote("$title\n$text")
                                builder.setContentUrl(Uri.parse(url))
                                val build: ShareLinkContent = builder.build()
                                val newShareDialog = com.facebook.share.widget.ShareDialog(hostActivity)
                                // SDK share results reach the dialog's share callback by way of
                                // callbackManager and the ShareCallback wrapper.
                                newShareDialog.registerCallback(callbackManager, ShareCallback(callback))
                                LogUtil.d("ShareHelper", "goShareFB NewShareDialog    ")
                                // canShow asks the SDK whether link content can be presented. When
                                // it cannot, a fixed page is opened with a VIEW intent instead,
                                // and that counts as a success for the callback.
                                if (com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent::class.java)) {
                                    newShareDialog.show(build)
                                    LogUtil.d(
                                        "ShareHelper",
                                        "goShareFB NewShareDialog.canShow    "
                                    )
                                } else {
                                    LogUtil.d("ShareHelper", "goShareFB NewShareDialog. url ")
                                    val intent: Intent = Intent()
                                    intent.setAction("android.intent.action.VIEW")
                                    intent.setData(Uri.parse("https://facebook.com/sampleforum"))
                                    hostActivity.startActivity(intent)
                                    // taskFinish is called only for CommonBaseActivity hosts.
                                    // Other hosts skip it but still report success below.
                                    if (hostActivity is CommonBaseActivity) {
                                        hostActivity.taskFinish(
                                            5,
                                            ContextClickHandler(
                                                hostActivity,
                                                1
                                            )
                                        )
                                    }
                                    if (callback != null) {
                                        callback.reportShareSuccess()
                                    }
                                }
                            } catch (e: ActivityNotFoundException) {
                                // If no activity can handle the fallback intent, failure is
                                // reported to the callback and the install toast is shown.
                                if (callback != null) {
                                    hostActivity.resources.getString(StringResourceIds.str_install_app)
                                    callback.reportShareFailure()
                                }
                                ToastUtils.showToast(
                                    hostActivity,
                                    "" + hostActivity.resources.getString(StringResourceIds.str_install_app)
                                )
                            } catch (e: Exception) {
                                // Any other exception reports failure to the callback and is only
                                // logged, with no toast.
                                if (callback != null) {
                                    e.message
                                    callback.reportShareFailure()
                                }
                                LogUtil.e("ShareHelper", e.message)
                            }
                        } else {
                            // The post's cover image. Null model data or a blank cover skips
                            // sharing entirely, but reportShare below still runs.
                            val cover: String? = dialog.postModel?.data?.cover
                            if (cover != null && !cover.isBlank()) {
                                val hostActivity: Context? =
                                    dialog.hostActivity
                                val activity: CommonBaseActivity =
                                    dialog.hostActivity as CommonBaseActivity
                                val shareText: String = dialog.buildShareText()
                                if (hostActivity != null) {
                                    // The loading dialog is shown on the same activity that is
                                    // then handed to ShareImageTask.
                                    activity.showLoadingDialog()
                                    val hostApplication: Context =
                                        hostActivity.applicationContext
                                    val lifecycleScope: LifecycleCoroutineScope? =
                                        lifecycleScopeOf(hostActivity)
                                    if (lifecycleScope != null) {
                                        // launch does not wait for the task, so the reportShare
                                        // call below does not wait for the image share to finish.
                                        lifecycleScope.launch { ShareImageTask(
                                                cover,
                                                hostApplication,
                                                activity,
                                                callback,
                                                hostActivity,
                                                "com.facebook.katana",
                                                shareText).run() }
                                    }
                                }
                            }
                        }
                        // Logs the share against the dialog's startTime for both Facebook paths,
                        // including the one that found no cover.
                        dialog.viewModel.reportShare(dialog.startTime)
                        return
                    }
                    StringResourceIds.str_twitter -> {
                        dialog.reportShareChannel("Twitter")
                        // Unlike Facebook, Twitter adds its campaign parameters only after the
                        // install check passes, so a missing app leaves shareLink unchanged.
                        if (!dialog.isPackageInstalled("com.twitter.android")) {
                            ToastUtils.showToast(
                                dialog.requireActivity(),
                                dialog.getString(StringResourceIds.str_install_app)
                            )
                            return
                        } else {
                            // Uses the same join rule as the Facebook branch, with
                            // utm_medium=twitter.
                            dialog.shareLink += (if (dialog.shareLink.contains("?")) "&" else "?") + "utm_source=share&utm_medium=twitter"
                            // Content type 1 shares the image in shareImageUrl; other types open a
                            // tweet intent with text only.
                            if (dialog.contentType == 1) {
                                val hostActivity: Context? =
                                    dialog.hostActivity
                                val activity: CommonBaseActivity =
                                    dialog.hostActivity as CommonBaseActivity
                                val shareText: String = dialog.buildShareText()
                                // The image comes from dialog.shareImageUrl here rather than from
                                // the post cover.
                                val cover: String = dialog.shareImageUrl
                                if (hostActivity != null) {
                                    activity.showLoadingDialog()
                                    val hostApplication: Context =
                                        hostActivity.applicationContext
                                    val lifecycleScope: LifecycleCoroutineScope? =
                                        lifecycleScopeOf(hostActivity)
                                    if (lifecycleScope != null) {
                                        lifecycleScope.launch { ShareImageTask(
                                                cover,
                                                hostApplication,
                                                activity,
                                                callback,
                                                hostActivity,
                                                "com.twitter.android",
                                                shareText).run() }
                                    }
                                }
                            } else {
                                val hostActivity: Context? =
                                    dialog.hostActivity
                                val shareText: String = dialog.buildShareText()
                                if (hostActivity != null) {
                                    val template =
                                        "https://twitter.com/intent/tweet?text=%s&url=%s"
                                    // shareText is URL-encoded so that spaces, & and = inside it
                                    // stay within the text parameter of the tweet URL.
                                    val tweetUrl: String = template.format(
                                        ShareUtils.urlEncode(shareText),
                                        ShareUtils.urlEncode("")
                                    )
                                    val intent: Intent =
                                        Intent("android.intent.action.VIEW", Uri.parse(tweetUrl))
                                    // Pins the intent to a resolving activity whose package starts
                                    // with com.twitter, compared in lowercase under Locale.ROOT so
                                    // the device locale cannot change the match. If several match,
                                    // the last one wins; if none match, the intent stays open to
                                    // any handler.
                                    for (resolveInfo in hostActivity.packageManager.queryIntentActivities(
                                        intent,
                                        0
                                    )) {
                                        val packageName = resolveInfo.activityInfo.packageName
                                        if (packageName.lowercase(Locale.ROOT).startsWith("com.twitter")) {
                                            intent.setPackage(resolveInfo.activityInfo.packageName)
                                        }
                                    }
                                    try {
                                        // The chooser lets the user pick a handler. Success is
                                        // reported as soon as the chooser starts, not when a tweet
                                        // is posted.
                                        hostActivity.startActivity(
                                            Intent.createChooser(
                                                intent,
                                                "share"
                                            )
                                        )
                                        if (hostActivity is CommonBaseActivity) {
                                            hostActivity.taskFinish(
                                                5,
                                                ContextClickHandler(
                                                    hostActivity,
                                                    1
                                                )
                                            )
                                        }
                                        if (callback != null) {
                                            callback.reportShareSuccess()
                                        }
                                    } catch (e: ActivityNotFoundException) {
                                        // If no activity can handle the chooser, failure is
                                        // reported and the install toast is shown. Other
                                        // exceptions report failure and are only logged.
                                        if (callback != null) {
                                            hostActivity.resources.getString(StringResourceIds.str_install_app)
                                            callback.reportShareFailure()
                                        }
                                        ToastUtils.showToast(
                                            hostActivity,
                                            "" + hostActivity.resources.getString(StringResourceIds.str_install_app)
                                        )
                                    } catch (e: Exception) {
                                        if (callback != null) {
                                            e.message
                                            callback.reportShareFailure()
                                        }
                                        LogUtil.e("ShareHelper", e.message)
                                    }
                                }
                            }
                            // Logs the share for both Twitter paths once the install check has
                            // passed.
                            dialog.viewModel.reportShare(dialog.startTime)
                            return
                        }
                    }
                    StringResourceIds.str_instagram -> {
                        dialog.reportShareChannel("Instagram")
                        // Instagram adds no campaign parameters to shareLink.
                        if (!dialog.isPackageInstalled("com.instagram.android")) {
                            ToastUtils.showToast(
                                dialog.requireActivity(),
                                dialog.getString(StringResourceIds.str_install_app)
                            )
                            return
                        } else {
                            // Content type 1 sends the image in shareImageUrl; other types send plain
                            // text to the Instagram package.
                            if (dialog.contentType == 1) {
                                val hostActivity: Context? =
                                    dialog.hostActivity
                                val activity: CommonBaseActivity =
                                    dialog.hostActivity as CommonBaseActivity
                                val shareText: String = dialog.buildShareText()
                                // As with Twitter, the image is taken from shareImageUrl.
                                val cover: String = dialog.shareImageUrl
                                if (hostActivity != null) {
                                    activity.showLoadingDialog()
                                    val hostApplication: Context =
                                        hostActivity.applicationContext
                                    val lifecycleScope: LifecycleCoroutineScope? =
                                        lifecycleScopeOf(hostActivity)
                                    if (lifecycleScope != null) {
                                        lifecycleScope.launch { ShareImageTask(
                                                cover,
                                                hostApplication,
                                                activity,
                                                callback,
                                                hostActivity,
                                                "com.instagram.android",
                                                shareText).run() }
                                    }
                                }
                            } else {
                                // Non-image content goes as plain text to the Instagram package
                                // through ShareUtils.shareText, together with the dialog's
                                // callback.
                                ShareUtils.shareText(
                                    dialog.hostActivity,
                                    dialog.buildShareText(),
                                    "com.instagram.android",
                                    callback
                                )
                            }
                            dialog.viewModel.reportShare(dialog.startTime)
                            return
                        }
                    }
                    StringResourceIds.str_more -> {
                        dialog.reportShareChannel("More")
                        // More has no install check and no target app. Both the image and the text
                        // path pass an empty package name and a null callback, so the dialog's
                        // callback never hears how this share ended.
                        if (dialog.contentType == 1) {
                            val hostActivity: Context? =
                                dialog.hostActivity
                            val activity: CommonBaseActivity =
                                dialog.hostActivity as CommonBaseActivity
                            val shareText: String = dialog.buildShareText()
                            val cover: String = dialog.shareImageUrl
                            if (hostActivity != null) {
                                activity.showLoadingDialog()
                                val hostApplication: Context =
                                    hostActivity.applicationContext
                                val lifecycleScope: LifecycleCoroutineScope? =
                                    lifecycleScopeOf(hostActivity)
                                if (lifecycleScope != null) {
                                    lifecycleScope.launch { ShareImageTask(
                                            cover,
                                            hostApplication,
                                            activity,
                                            null,
                                            hostActivity,
                                            "",
                                            shareText).run() }
                                }
                            }
                        } else {
                            ShareUtils.shareText(
                                dialog.hostActivity,
                                dialog.buildShareText(),
                                "",
                                null
                            )
                        }
                        // Logs the More share as soon as the task is launched or the text share is
                        // started.
                        dialog.viewModel.reportShare(dialog.startTime)
                        return
                    }
                    StringResourceIds.str_copy -> {
                        // Copy does not call reportShareChannel. It reports success to the
                        // callback right after the clipboard is written.
                        val buf: StringBuilder = StringBuilder()
                        if (!TextUtils.isEmpty(dialog.shareTitle)) {
                            // A <br/> is added after the title before it goes through
                            // CommonUtils.fromHtmlCompat.
                            buf.append(CommonUtils.fromHtmlCompat(dialog.shareTitle + "<br/>"))
                        } else {
                            // Without shareTitle, the copied text starts with sharePrefix cut to at
                            // most 50 characters; a 120-character prefix contributes its first 50.
                            buf.append(if (dialog.sharePrefix.length != 0) if (dialog.sharePrefix.length > 50) dialog.sharePrefix.subSequence(
                                0,
                                50
                            ).toString() else dialog.sharePrefix else "")
                        }
                        val clipboard: Any? =
                            if (dialog.context != null) dialog.context?.getSystemService(Context.CLIPBOARD_SERVICE) else null
                        val clipboardManager: ClipboardManager = clipboard as ClipboardManager
                        // Two spaces separate the title or prefix from the link.
                        buf.append("  ")
                        // strip leading and trailing whitespace / control characters from the link
                        val link: CharSequence = dialog.shareLink
                        // Trims both ends, treating any char with code 32 or below as blank. For "
                        // ab\n", i moves from 0 to 1, length falls from 4 to 2, and subSequence(1,
                        // 3) gives "ab". An empty or all-blank link ends with i equal to length +
                        // 1, which yields an empty string.
                        var i: Int = 0
                        var length: Int = link.length - 1
                        var startFound: Boolean = false
                        while (i <= length) {
                            // Until the first non-blank char is found, the left index i is tested;
                            // after that, the right index length is tested.
                            val current: Char = link[if (!startFound) i else length]
                            val spaceFlag: Int = if (current.code <= 32) 1 else 0
                            if (!startFound) {
                                if (spaceFlag == 0) {
                                    startFound = true
                                } else {
                                    i++
                                }
                            } else if (spaceFlag == 0) {
                                break
                            } else {
                                length--
                            }
                        }
                        buf.append(link.subSequence(i, length + 1).toString())
                        // The clip has a null label and holds the combined title or prefix, the
                        // separator and the trimmed link.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, buf.toString()))
                        // Reporting happens only after the clipboard write succeeds, so an
                        // exception in the steps above skips both reportShare and the success
                        // toast.
                        dialog.viewModel.reportShare(dialog.startTime)
                        if (callback != null) {
                            callback.reportShareSuccess()
                        }
                        ToastUtils.showToast(
                            dialog.requireActivity(),
                            dialog.getString(StringResourceIds.str_copy_success)
                        )
                        return
                    }
                    StringResourceIds.str_email -> {
                        dialog.reportShareChannel("Email")
                        // The email body is sharePrefix if it is present, otherwise shareTitle,
                        // followed by a space and the untagged shareLink. The subject is empty.
                        val intent: Intent =
                            Intent("android.intent.action.SENDTO")
                        intent.setType("message/rfc822")
                        intent.setType("image/*")
                        val shareImage: StringBuilder = StringBuilder()
                        if (!TextUtils.isEmpty(dialog.sharePrefix)) {
                            shareImage.append(dialog.sharePrefix)
                        } else if (!TextUtils.isEmpty(dialog.shareTitle)) {
                            shareImage.append(dialog.shareTitle)
                        }
                        shareImage.append(" ").append(dialog.shareLink)
                        // mailto: data makes the SENDTO intent resolve to email apps.
                        intent.setData(Uri.parse("mailto:"))
                        intent.putExtra("android.intent.extra.SUBJECT", "")
                        intent.putExtra("android.intent.extra.TEXT", shareImage.toString())
                        // The mail app starts only if one resolves. If none does, nothing is
                        // shown, but reportShare still runs.
                        if (intent.resolveActivity(dialog.requireActivity().packageManager) != null) {
                            dialog.requireActivity().startActivity(intent)
                        }
                        dialog.viewModel.reportShare(dialog.startTime)
                        return
                    }
                    StringResourceIds.str_report -> {
                        // Each moderation label hands a ShareDialogAction with its own code to
                        // dialog.mustLogin; report uses 12. None of these branches calls
                        // reportShare.
                        dialog.mustLogin(ShareDialogAction(dialog, 12))
                        return
                    }
                    StringResourceIds.str_discover -> {
                        // Discover uses the host's own mustLogin with a lambda that builds and
                        // invokes ShareDialogAction code 0. A host that is not a
                        // CommonBaseActivity does nothing.
                        if (dialog.hostActivity is CommonBaseActivity) {
                            val hostActivity = dialog.hostActivity
                            (hostActivity as CommonBaseActivity).mustLogin { ShareDialogAction(dialog, 0)() }
                        }
                        return
                    }
                    StringResourceIds.str_delete -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 1))
                        return
                    }
                    StringResourceIds.str_edit -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 2))
                        return
                    }
                    StringResourceIds.str_hide -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 3))
                        return
                    }
                    StringResourceIds.str_block -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 4))
                        return
                    }
                    StringResourceIds.str_un_block -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 5))
                        return
                    }
                    StringResourceIds.str_move -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 6))
                        return
                    }
                    StringResourceIds.str_suppress -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 7))
                        return
                    }
                    StringResourceIds.str_unsuppress -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 8))
                        return
                    }
                    StringResourceIds.str_stamp -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 13))
                        return
                    }
                    // Pin and unpin share code 14.
                    StringResourceIds.str_pin, StringResourceIds.str_un_pin -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 14))
                        return
                    }
                    StringResourceIds.str_ban_to_post -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 15))
                        return
                    }
                    StringResourceIds.str_unban_posting -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 16))
                        return
                    }
                    StringResourceIds.str_block_private_message -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 17))
                        return
                    }
                    StringResourceIds.str_unblocking -> {
                        dialog.mustLogin(ShareDialogAction(dialog, 18))
                        return
                    }
                    else -> {
                        // Labels outside this list do nothing beyond the dismissal and the
                        // pendingCount update above.
                        return
                    }
                }
            }
            1 -> {
                val param = target as PinParam
                val data = dialog.postModel?.data
                data?.is_top
                return
            }
            2 -> {
                val stampData: StampData = target as StampData
                // Forwards the stamp to onStampClick when it is set. With no listener, the tap is
                // ignored.
                dialog.onStampClick?.invoke(stampData)
                return
            }
            else -> {
                val value = target as Int
                // Shows the growth count in a long toast, between text1 and text2: a value of 5
                // gives text1, then 5, then text2. Zero or negative counts show nothing, and so
                // does a dialog with no context.
                if (value > 0) {
                    dialog.context?.let { context ->
                        Toast.makeText(context, dialog.getString(StringResourceIds.str_growth_finish_text1) +value +dialog.getString(StringResourceIds.str_growth_finish_text2), Toast.LENGTH_LONG).show()
                    }
                }
                return
            }
        }
    }
}
