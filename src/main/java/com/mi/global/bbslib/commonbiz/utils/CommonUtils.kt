/*
 * Collects helpers in one Kotlin object: locale lookups over two code tables that follow the
 * mutable region field, WebView cookie writes, image file handling, span building for text views,
 * and a few device and display values. Cookies pass through setCookie, or through CookieManager
 * directly in setBaseCookies. syncLoginCookies and syncRelationCookies write names and paths that
 * clearWebCookies later blanks, and getEventsKey names both the relation cookies and the events
 * token fetch. Images flow from fixImageOrientation into saveBitmapToCache, while
 * getCacheDirectory backs saveBitmapFile, getImageCompressDir and clearImageCompressCache. region,
 * deviceIdHash and gaId are shared mutable fields read by later calls, with no locking.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.media.ExifInterface
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.imageLoader
import com.alibaba.android.arouter.facade.Postcard
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.bbslib.account.util.AccountSessionManager
import com.mi.global.bbslib.commonbiz.CommonBaseApplication
import com.mi.global.bbslib.commonbiz.ui.CommonBaseActivity
import com.mi.global.bbslib.commonui.R
import com.mi.global.bbslib.commonui.utils.SpUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import router.RouteNavigator
import androidx.webkit.WebSettingsCompat
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import androidx.webkit.WebViewFeature

object CommonUtils {
    @JvmStatic
    fun getInstance(): CommonUtils = this

    /**
     * Status bar text of a screen follows the app theme: dark text on the light theme, light text on the dark one.
     */
    @JvmStatic
    fun setTabBarTextColor(activity: Activity) {
        // The night bits of uiMode are masked out and compared with UI_MODE_NIGHT_YES, so an
        // undefined night state counts as day and gets dark status bar text.
        val night = (activity.resources.configuration.uiMode and
            android.content.res.Configuration.UI_MODE_NIGHT_MASK) == android.content.res.Configuration.UI_MODE_NIGHT_YES
        statusbar.StatusBarHelper.with(activity).statusBarDarkFont(!night).init()
    }

    /**
     * Region code that the locale helpers read at call time: languageCode and the APP_LANGUAGE
     * cookie of setBaseCookies both follow it, and empty or "global" maps to English.
     */
    @JvmField
    var region: String? = "global"
    @JvmField
    var application: CommonBaseApplication? = null
    //android id sha1
    @JvmField
    var deviceIdHash: String? = null
    /**
     * Lowercase hex digit for each value 0 to 15. sha512Hex indexes it with the high and the low
     * nibble of every digest byte.
     */
    @JvmField
    val HEX_DIGITS: Array<String> = arrayOf(
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" )
    /**
     * Memo for getGaId. It is re-read from preferences on each call while it is null or empty.
     */
    @JvmField
    var gaId: String? = null

    // ── Locale & region helpers ──────────────────────────────────────────────

    @JvmField
    val countryLanguageNames: Array<Array<String>> = arrayOf(
        arrayOf("global", "global", "English"),
        arrayOf("bd", "en", "English"),
        arrayOf("co", "es", "Español(América)"),
        arrayOf("de", "de", "Deutschland"),
        arrayOf("eg", "ar", "اللغة العربية"),
        arrayOf("fi", "fi", "Suomi"),
        arrayOf("fr", "fr", "Français"),
        arrayOf("id", "id", "Bahasa Indonesia"),
        arrayOf("it", "it", "Lingua Italiana"),
        arrayOf("my", "en", "English"),
        arrayOf("mx", "mx", "Español(América)"),
        arrayOf("mie", "ar", "اللغة العربية"),
        arrayOf("nl", "nl", "Dutch"),
        arrayOf("ng", "en", "English"),
        arrayOf("pk", "en", "English"),
        arrayOf("ph", "en", "English"),
        arrayOf("pl", "pl", "Polski"),
        arrayOf("ro", "ro", "Limba Română"),
        arrayOf("ru", "ru", "Pусский"),
        arrayOf("es", "es", "Español(España)"),
        arrayOf("th", "th", "ไทย"),
        arrayOf("tr", "tr", "Türkçe"),
        arrayOf("ua", "uk", "Українська"),
        arrayOf("uk", "en", "English"),
        arrayOf("vn", "vi", "Tiếng Việt"),
        arrayOf("rs", "sr", "Srbija"),
        arrayOf("pe", "es", "Perú"),
        arrayOf("br", "pt", "Brasil"),
        arrayOf("cl", "es", "Chile"),
        arrayOf("kz", "ru", "Pусский"),
        arrayOf("cz", "cz", "Čeština"),
        arrayOf("laes", "es", "América Latina")
    )
    
    /**
     * Pairs of [code, language sent as APP_LANGUAGE] that setBaseCookies searches with the current
     * region. The first pair whose first item matches wins, so region "uk" sends "ua", and a
     * region missing here is sent as it is.
     */
    @JvmField
    val localeCodes: Array<Array<String>> = arrayOf(
        arrayOf("br", "pt"), arrayOf("pe", "es"), arrayOf("rs", "sr"),
        arrayOf("vi", "vn"), arrayOf("id", "id"), arrayOf("ru", "ru"),
        arrayOf("pl", "pl"), arrayOf("es", "es"), arrayOf("uk", "ua"),
        arrayOf("zh", "tw"), arrayOf("ar", "ar"), arrayOf("en", "en"),
        arrayOf("th", "th"), arrayOf("mx", "mx"), arrayOf("it", "it"),
        arrayOf("fr", "fr"), arrayOf("tr", "tr"), arrayOf("hi", "hi"),
        arrayOf("te", "te"), arrayOf("ta", "ta"), arrayOf("cl", "es"),
        arrayOf("kz", "ru"), arrayOf("cz", "cz"), arrayOf("laes", "es")
    )

    /** Returns the region code (e.g. "br") for the given language code, defaults to "global". */
    /**
     * The text (HTML) with its links made clickable: a tapped link opens through LinkManager, as
     * links in posts do. The text view needs LinkMovementMethod for the taps.
     */
    @JvmStatic
    fun getClickableSpanText(context: Context, text: String): CharSequence {
        // The builder is mutable, so the spans that fromHtml created can be swapped in place.
        val spanned = SpannableStringBuilder(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
        // getSpans returns an array snapshot, so removing and adding spans inside the loop does
        // not disturb the iteration.
        spanned.getSpans(0, spanned.length, android.text.style.URLSpan::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // Removing the URLSpan first leaves only the new span on the range, so a tap goes
            // through LinkManager and not also through the URLSpan's own click handling.
            spanned.removeSpan(span)
            spanned.setSpan(object : android.text.style.ClickableSpan() {
                override fun onClick(widget: android.view.View) {
                    // span.url is read from the removed span captured by the closure. The span
                    // also holds context for as long as the text lives.
                    LinkManager.openLink(context, span.url, "", false)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanned
    }

    @JvmStatic
    fun regionFromLanguage(language: String?): String {
        val c = "global"
        val result: String
        // Rows are scanned in table order and the first row whose language column matches wins, so
        // "en" gives "bd" and "es" gives "co", never "uk" or "es". A null or unknown language
        // matches no row and yields "global".
        for (strArr in countryLanguageNames) {
            if (strArr[1].equals(language, ignoreCase = true)) {
                result = strArr[0]
                return result
            }
        }
        return c
    }

    @JvmStatic
    val languageCode: String
        get() = when {
            // Empty or null region and "global" in any case both give "en". Any other region is
            // returned unchanged as the code, e.g. "br" gives "br", not "pt".
            TextUtils.isEmpty(region) -> "en"
            "global".equals(region, ignoreCase = true) -> "en"
            else -> region!!
        }

    @JvmStatic
    fun getEventsKey(): String = when {
        // The test flag takes precedence over region. Otherwise Europe picks the "_ams" key and
        // every other region the "_sgp" key. The result also prefixes cookie names in
        // syncRelationCookies and clearWebCookies.
        CommonBaseApplication.TEST -> "i18n_pop_run_test"
        else -> if (AppSettings.isEuropeRegion()) "i18n_events_ams" else "i18n_events_sgp"
    }

    @JvmStatic
    fun getAppVersionCode(application: CommonBaseApplication): Long {
        // From Tiramisu on, the flags overload is used. Both branches ask for no extra package
        // data, since only the version fields are read.
        val pi: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.packageManager.getPackageInfo(application.packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            application.packageManager.getPackageInfo(application.packageName, 0)
        }
        var versionCode: Long
        versionCode = 0
        // From Pie on, longVersionCode carries the major version in its high 32 bits. Earlier
        // releases only have the int versionCode, which is widened to Long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = pi.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            versionCode = pi.versionCode.toLong()
        }
        return versionCode
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        // A null view is ignored. Otherwise the keyboard is hidden for whichever window the view
        // is attached to, through its window token.
        if (view != null) {
            val mgr = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            mgr.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    /**
     * The name an image of [url] is saved under: its last path segment without query and extension
     * (the saver adds the extension of the bytes), or the current time when the URL has none.
     */
    fun getFileName(url: String): String =
        url.substringBefore('?').substringAfterLast('/').substringBeforeLast('.')
            .ifBlank { System.currentTimeMillis().toString() }

    fun isValidEmail(email: String?): Boolean {
        if (email == null || email.isBlank()) {
            return false
        }
        val pattern: Pattern = Pattern.compile("\\A[\\w+\\-.]+@[a-z\\d\\-]+(\\.[a-z]+)*\\.[a-z]+\\z", Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    @JvmStatic
    fun highlightKeyword(color: Int, text: String?, keyword: String?): SpannableStringBuilder {
        if (TextUtils.isEmpty(keyword)) {
            return SpannableStringBuilder(text)
        }
        val builder: SpannableStringBuilder = SpannableStringBuilder(text)
        highlightMatches(builder, color, keyword)
        return builder
    }

    @JvmStatic
    fun highlightMatches(builder: SpannableStringBuilder, color: Int, keyword: String?) {
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // The keyword is split on runs of whitespace, and every word is highlighted on its own, so
        // "red car" colours each "red" and each "car". Leading whitespace yields an empty first
        // word, which the next check skips.
        val key = keyword!!.split("\\s+".toRegex()).toTypedArray()
        for (k in key) {
            if (TextUtils.isEmpty(k)) continue
            val keyStr = k.lowercase(Locale.ROOT)
            // Matching runs on copies lowercased with Locale.ROOT, so it ignores case. The offsets
            // found there are applied to builder directly.
            val strBuilder = builder.toString().lowercase(Locale.ROOT)
            if (!TextUtils.isEmpty(keyStr) && strBuilder.contains(keyStr)) {
                var start: Int
                var end: Int
                try {
                    // Pattern.quote makes characters such as "." or "(" match literally. Every
                    // non-overlapping occurrence gets its own ForegroundColorSpan, and a word
                    // repeated in keyword adds a second span on the same ranges.
                    val p: Pattern = Pattern.compile(Pattern.quote(keyStr))
                    val m: Matcher = p.matcher(strBuilder)
                    while (m.find()) {
                        start = m.start()
                        end = m.end()
                        builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                } catch (e: Exception) {
                    // A failure is logged, and the remaining words are still processed.
                    LogUtil.e("KeyWordUtil", "addMatcherSearchKey:${e.message}")
                }
            }
        }
    }

    @JvmStatic
    fun fixImageOrientation(context: Context, path: String): String? {
        try {
            // Returns "" when the file cannot be decoded as an image and the original path when
            // anything throws. Otherwise it returns whatever saveBitmapToCache gives back, which
            // can be null.
            var bitmap = BitmapFactory.decodeFile(path)
            if (bitmap == null) return ""
            val orientation: Int
            // A missing tag reads as 0 and, like ORIENTATION_NORMAL, falls to the else branch, so
            // the bitmap is re-saved unturned.
            orientation = ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            var bitmapWidth = bitmap.width
            var bitmapHeight = bitmap.height
            // ushr 1 halves the sizes to find the centre used as the rotation pivot.
            val midL = bitmapWidth ushr 1
            val midH = bitmapHeight ushr 1
            val matrix: Matrix?
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    matrix = Matrix()
                    matrix.postRotate(90f, midL.toFloat(), midH.toFloat())
                    // Rotating about the centre leaves the image off the origin, and this shift
                    // moves it into the swapped-size bitmap. Example: a 400x300 image has centre
                    // (200,150). After 90° it spans x 50..350 and y -50..350, and the shift (-50,
                    // +50) puts it at 0..300 by 0..400, matching the new 300x400 bitmap.
                    matrix.postTranslate(midH * 1f - midL, midL * 1f - midH)
                    val temp = bitmapWidth
                    bitmapWidth = bitmapHeight
                    bitmapHeight = temp
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    matrix = Matrix()
                    // A 180° turn about the centre keeps the image inside the same bounds, so no
                    // shift or size swap is needed.
                    matrix.setRotate(180f, midL.toFloat(), midH.toFloat())
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    matrix = Matrix()
                    matrix.postRotate(270f, midL.toFloat(), midH.toFloat())
                    matrix.postTranslate(midH * 1f - midL, midL * 1f - midH)
                    val temp = bitmapWidth
                    bitmapWidth = bitmapHeight
                    bitmapHeight = temp
                }
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                    matrix = Matrix()
                    // Mirroring negates x, putting the image at -width..0, and moving it by width
                    // brings it back to 0..width. The vertical flip below does the same with
                    // height.
                    matrix.setScale(-1f, 1f)
                    matrix.postTranslate(bitmapWidth.toFloat(), 0f)
                }
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                    matrix = Matrix()
                    matrix.setScale(1f, -1f)
                    matrix.postTranslate(0f, bitmapHeight.toFloat())
                }
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix = Matrix()
                    matrix.setScale(-1f, -1f)
                    matrix.postTranslate(bitmapWidth.toFloat(), bitmapHeight.toFloat())
                }
                ExifInterface.ORIENTATION_TRANSVERSE -> matrix = null // not impl
                else -> matrix = null
            }
            // An identity matrix would only copy pixels, so it is skipped. A null bitmap config
            // also leaves the bitmap as decoded.
            if (matrix != null && !matrix.isIdentity) {
                val config = bitmap.config
                if (config != null) {
                    val tempBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, config)
                    val canvas = Canvas(tempBitmap)
                    val paint = Paint()
                    canvas.drawBitmap(bitmap, matrix, paint)
                    // The source bitmap is recycled right after it is drawn, so only the turned
                    // copy is kept and saved.
                    bitmap.recycle()
                    bitmap = tempBitmap
                }
            }
            // The cached copy keeps the source file's name, e.g. "/x/y/IMG_1.jpg" is saved as
            // "IMG_1.jpg" in the image cache, replacing any earlier copy with that name.
            val index = path.lastIndexOf(File.separator)
            val name = if (index == -1) {
                path
            } else path.substring(index + 1)
            return saveBitmapToCache(context, bitmap, name)
        } catch (e: java.lang.Exception) {
            LogUtil.e("ImageUtil", "err:" + e.message)
            return path
        }
    }

    @JvmStatic
    fun updateWebViewDarkMode(mWebView: WebView?) {
        if (mWebView != null) {
            // Above Tiramisu the page is only reloaded, so it renders again under the current
            // theme. No darkening setting is applied there.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                mWebView.reload()
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    // Darkening is allowed only when the app theme stored in MMKV equals
                    // MODE_NIGHT_YES. The default -1 and any other value turn it off.
                    WebSettingsCompat.setAlgorithmicDarkeningAllowed(mWebView.settings, MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES)
                }
            } else if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                // 2 forces dark mode on, 0 turns it off
                WebSettingsCompat.setForceDark(mWebView.settings, if (MMKV.defaultMMKV().decodeInt("config_app_theme", -1) == AppCompatDelegate.MODE_NIGHT_YES) 2 else 0)
            }
        }
    }

    /**
     * clear login cache
     *
     * @param context
     */
    @JvmStatic
    fun clearWebCookies(context: Context?) {
        // Each call writes an empty value for a cookie name on the same path it was set on,
        // because a cookie is replaced only by one with the same name, domain and path. That is
        // why both the root and the locale-path copies of the user ids are blanked. With a null
        // context setCookie does nothing, so no cookie is cleared.
        setCookie(context, "cUserId", "", "/")
        setCookie(context, "cUserId", "", "/${AppSettings.getArabLocale()}")
        setCookie(context, "mUserId", "", "/")
        setCookie(context, "mUserId", "", "/${AppSettings.getArabLocale()}")
        setCookie(context, "new_bbs_serviceToken", "", "/")
        setCookie(context, "imagery_awards_serviceToken", "", "/")
        setCookie(context, "new_login", "", "/")
        // These two names come from getEventsKey, so they match what syncRelationCookies wrote as
        // long as the test flag and region are unchanged since then.
        setCookie(context, "${getEventsKey()}_serviceToken", "", "/")
        setCookie(context, "${getEventsKey()}_ph", "", "/")
    }

    @JvmStatic
    fun saveBitmapToCache(context: Context, mBitmap: Bitmap, name: String): String? {
        var sdDir: String? = null
        val sdStatus: String = Environment.getExternalStorageState()
        // From Q the folder is the app's own external files folder, and on earlier releases the
        // shared storage root, each followed by "ForumApp/". When storage is not mounted, sdDir
        // stays null and the !! on the next line throws.
        if (sdStatus == Environment.MEDIA_MOUNTED) {
            sdDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(null).toString() + "/ForumApp/"
            } else {
                Environment.getExternalStorageDirectory().toString() + "/ForumApp/"
            }
        }
        val appDir: File = sdDir?.let { File(it) }!!
        if (!appDir.exists()) {
            // mkdir makes one level only, so the ForumApp folder is made before Forum_image_cache
            // inside it.
            appDir.mkdir()
        }
        val dir = File("$sdDir" + "Forum_image_cache/")
        if (!dir.exists()) {
            dir.mkdir()
        }
        val sdCardDir: String = "$sdDir" + "Forum_image_cache/$name"
        val bitFile: File?
        try {
            bitFile = File(sdCardDir)
            if (TextUtils.isEmpty(sdCardDir)) {
                return null
            }
            if (!bitFile.exists()) {
                val tempFile: File? = bitFile.parentFile
                tempFile?.mkdirs()
                bitFile.createNewFile()
            }
            // FileOutputStream truncates an existing file, so saving under a name already used
            // overwrites it. The bitmap is written as JPEG at quality 100, which drops any alpha
            // channel.
            val fos = FileOutputStream(bitFile)
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            LogUtil.e("ImageUtil", "err:" + e.message)
            // Only IOException is caught here. Other errors reach the caller.
            return null
        }
        return bitFile.absolutePath
    }

    /**
     * Returns the absolute path of the written JPEG under the chosen external folder.
     */
    @JvmStatic
    fun saveBitmapFile(context: Context, fileName: String, bitmap: Bitmap, width: Int, format: Bitmap.CompressFormat): File? {
        // The file lives in Forum_image_cache under getCacheDirectory, which prefers the external
        // cache and falls back to internal storage.
        val file = File("${getCacheDirectory(context, "Forum_image_cache/")}${java.io.File.separator}${fileName}")
        if (TextUtils.isEmpty("${getCacheDirectory(context, "Forum_image_cache/")}${java.io.File.separator}${fileName}")) return null
        if (file.exists()) {
            // A previous file with the same name is deleted first, so each call writes the file
            // fresh.
            file.delete()
        }
        try {
            file.createNewFile()
            val bos = FileOutputStream(file)
            // The parameter named width is passed as the compress quality. Bitmap.compress takes
            // quality in 0..100, and lossless formats such as PNG ignore it.
            bitmap.compress(format, width, bos)
            bos.flush()
            bos.close()
        } catch (e: java.lang.Exception) {
            // Write errors are only printed. The File is returned anyway and may then be empty or
            // partial.
            e.printStackTrace()
        }
        return file
    }

    @JvmStatic
    fun setNightMode(context: Context, isNight: Boolean) {
        // From Android 12 the per-app night mode goes through UiModeManager, which the system
        // keeps for the app. Older releases set AppCompat's process-wide default night mode
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val uiManager = context.getSystemService(UiModeManager::class.java)
            if (isNight) uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
            else uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO)
            return
        }
        if (isNight) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * Set a cookie
     *
     * @param context
     * @param name
     * @param cookieValue
     */
    @JvmStatic
    fun setCookie(context: Context?, name: String, cookieValue: String?, path: String) {
        // context serves only as a guard: null skips the write. The cookie is set for the
        // forum.example URL with an explicit domain and path, so the same name on two paths makes
        // two separate cookies.
        if (context != null) {
            var cookieManager: CookieManager? = null
            cookieManager = CookieManager.getInstance()
            if (cookieManager == null) {
                return
            }
            cookieManager.setCookie("forum.example", "$name=$cookieValue;domain=forum.example;path=$path;")
            // flush writes the in-memory cookie store to persistent storage, so the change
            // survives the process ending.
            cookieManager.flush()
        }
    }

    /**
     * 设置登录态
     *
     * @param context
     */
    @JvmStatic
    fun syncLoginCookies(context: Context?) {
        // Nothing is written when logged out or when the stored uid is empty. The uid itself is
        // only tested; the cookies carry the separate c uid pref, the cached user id and the
        // service token.
        if (AccountSessionManager.isLoggedIn()) {
            val uid = SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_uid", "")
            val serviceToken = SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_service_token", "")
            if (AccountSessionManager.isLoggedIn()) {
                if (!TextUtils.isEmpty(uid)) {
                    val cUID = SpUtils.getStringPref(CommonBaseApplication.getApplication(), "pref_c_uid", "")
                    setCookie(context, "cUserId", cUID, "/")
                    // User ids are written on the root path and again on the locale path from
                    // AppSettings, matching the pairs that clearWebCookies blanks.
                    setCookie(context, "cUserId", cUID, "/${AppSettings.getArabLocale()}")
                    val mUID: String? = UserCache.getUserId()
                    setCookie(context, "mUserId", mUID, "/")
                    setCookie(context, "mUserId", mUID, "/${AppSettings.getArabLocale()}")
                    setCookie(context, "new_bbs_serviceToken", serviceToken, "/")
                    // new_login = "1" marks the web session as logged in, and clearWebCookies
                    // resets it to empty.
                    setCookie(context, "new_login", "1", "/")
                }
            }
        }
    }

    /**
     * 设置登录态
     *
     * @param context
     */
    @JvmStatic
    fun syncRelationCookies(context: Context?) {
        if (AccountSessionManager.isLoggedIn()) {
            // Both tokens are read from the default MMKV store. A missing value becomes "" and a
            // null result is also turned into "", so a cookie with an empty value is still
            // written.
            val relationToken = MMKV.defaultMMKV().decodeString("relation_token", "")
            // The names take the getEventsKey prefix, e.g. "i18n_events_sgp_serviceToken" outside
            // Europe when the test flag is off.
            setCookie(context, "${getEventsKey()}_serviceToken", relationToken ?: "", "/")
            val relationTokenPh = MMKV.defaultMMKV().decodeString("relation_ph", "")
            setCookie(context, "${getEventsKey()}_ph", relationTokenPh ?: "", "/")
        }
    }

    @JvmStatic
    fun openWebView(type: Int, loadUrl: String, loadTitle: String?, currentPage: String) {
        // Builds a route to "/post/webView" carrying the source page, title and URL. The fixed
        // flags mark it as not the first page, keep the title bar, let back finish the screen and
        // ask for the JS interface. navigation() starts the screen at once.
        val postcard: Postcard = RouteNavigator.getInstance().build("/post/webView").withBoolean("isFirstPage", false)
            .withString("sourceLocation", currentPage)
        postcard.withString("loadTitle", loadTitle).withString("loadUrl", loadUrl).withBoolean("isCoinDetail", false)
            .withBoolean("isHideTitle", false).withBoolean("isAskActivity", false)
            .withBoolean("isTitleBackForFinish", true).withBoolean("isNeedJSInterface", true).navigation()
    }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, permissionMessage: String, requestCode: Int, callback: () -> Unit) {
        // Delegates to MimeTypeUtils with the cancel label, the rationale text and callback as
        // onGranted. The spread operator passes the array as its vararg.
        MimeTypeUtils.requestPermissionsWithDialog(R.string.str_dialog_cancel, context = activity,
            rationaleTip = permissionMessage, onGranted = callback, permissions = *permissions)
    }

    //To include in every request from the web domain
    @JvmStatic
    fun setBaseCookies() {
        // Any failure is logged, and the cookies after the failing call are not set.
        try {
            //To include in every request from the web domain
            val cookieManager = CookieManager.getInstance()
            // Host c.forum.example gets markers for the app, its version, the OS release, the
            // locale, the time zone and the language. forum.example gets its own two cookies at
            // the end.
            cookieManager.setCookie("c.forum.example", "ISAPP=1; domain=c.forum.example")
            cookieManager.setCookie("c.forum.example", " ISBBS=1; domain=c.forum.example")
            cookieManager.setCookie("c.forum.example", "APPVERSION=${DeviceInfoUtils.appVersion}; domain=c.forum.example")
            cookieManager.setCookie("c.forum.example", "OS_VERSION=${Build.VERSION.RELEASE}; domain=c.forum.example")
            cookieManager.setCookie("c.forum.example", "APP_LOCAL=${AppSettings.getArabLocale()}; domain=c.forum.example")
            // getDisplayName(false, 0) is the short standard-time name, since TimeZone.SHORT is 0,
            // e.g. "GMT+08:00" or "CET". TIME_ZONE_ID below carries the id, such as
            // "Asia/Singapore".
            cookieManager.setCookie("c.forum.example", "TIME_ZONE=${TimeZone.getDefault().getDisplayName(false, 0)}; domain=c.forum.example")
            // region is mapped through localeCodes case-insensitively, falling back to region
            // itself.
            cookieManager.setCookie("c.forum.example", "APP_LANGUAGE=${localeCodes.firstOrNull { it[0].equals(region, ignoreCase = true) }?.get(1) ?: region}; " + "domain=c.forum.example")
            cookieManager.setCookie("c.forum.example", "TIME_ZONE_ID=${TimeZone.getDefault().id}; domain=c.forum.example")
            cookieManager.setCookie("forum.example", "IS_BBS_APP=1; domain=forum.example")
            // The value written under this name is DeviceInfoUtils.installTime.
            cookieManager.setCookie("forum.example", "APP_VERSION_CODE=${DeviceInfoUtils.installTime}; domain=forum.example")
            cookieManager.flush()
        } catch (e: Exception) {
            LogUtil.e("WebViewCookieManager", e.message)
        }
    }

    /**
     * Calculate popup position below anchor or automatically adjust up if not enough space
     */
    @JvmStatic
    fun calculatePopupPosition(anchorView: View, popupView: View): IntArray {
        val popupLoc = IntArray(2)
        val anchorLoc = IntArray(2)
        // Screen coordinates of the anchor's top-left corner, so the anchor, popup and screen
        // sizes are all in pixels from the screen's top.
        anchorView.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchorView.height
        val screenHeight = DimensionUtils.getDisplayMetrics(anchorView.context).heightPixels
        val screenWidth = DimensionUtils.getDisplayMetrics(anchorView.context).widthPixels
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupHeight = popupView.measuredHeight
        val popupWidth = popupView.measuredWidth
        // Check if space below anchor view is enough
        val spaceBelow = screenHeight - anchorLoc[1] - anchorHeight
        // Example: on a 1080x2340 screen, with the anchor top at 2000, anchor height 100 and a
        // 400x500 popup, space below is 240, less than 500, so the result is (680, 1500). With the
        // anchor top at 300 it would be (680, 400). x is the same in both branches: the popup's
        // right edge lines up with the screen's.
        if (spaceBelow < popupHeight) {
            // Not enough space below anchor, adjust upwards
            popupLoc[0] = screenWidth - popupWidth
            popupLoc[1] = anchorLoc[1] - popupHeight
        } else {
            // Enough space below anchor
            popupLoc[0] = screenWidth - popupWidth
            popupLoc[1] = anchorLoc[1] + anchorHeight
        }
        return popupLoc
    }

    @JvmStatic
    fun deleteFilesIn(dirPath: String) {
        // Only direct children are deleted. A subfolder with content cannot be removed by
        // File.delete and is left in place, and failures are not reported.
        val file = File(dirPath)
        if (!file.exists()) {
            return
        }
        val files = file.listFiles()
        // listFiles gives null when the path is not a folder or cannot be read. That case and an
        // empty folder both end here.
        if (files.isNullOrEmpty()) {
            return
        }

        files.forEach { cacheFile ->
            cacheFile.delete()
        }
    }

    @JvmStatic
    fun clearImageCompressCache(context: CommonBaseActivity) {
        // Empties the image_compress folder under the cache directory. The folder itself stays.
        deleteFilesIn(getImageCompressDir(context))
    }

    /**
     * clear image file info
     *
     * @param image
     */
    @JvmStatic
    fun clearExifInfo(image: String?) {
        // Null or blank paths are skipped. GPS tags are reset to blank, zero coordinates or a zero
        // time; camera make, model, settings, size, description, software and time tags are
        // blanked. saveAttributes then writes them back into the file in place.
        image?.let {
            if (it.isNotBlank()) {
                try {
                    val exif = ExifInterface(it)
                    exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, "")
                    exif.setAttribute(ExifInterface.TAG_GPS_VERSION_ID, "")
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, "0/1,0/1,0/1")
                    exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, "")
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, "0/1,0/1,0/1")
                    exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, "")
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, "0/1")
                    exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, "")
                    exif.setAttribute(ExifInterface.TAG_GPS_TIMESTAMP, "00:00:00")
                    exif.setAttribute(ExifInterface.TAG_GPS_DATESTAMP, "")
                    exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, "")
                    exif.setAttribute(ExifInterface.TAG_MAKE, "")
                    exif.setAttribute(ExifInterface.TAG_MODEL, "")
                    exif.setAttribute(ExifInterface.TAG_FLASH, "")
                    exif.setAttribute(ExifInterface.TAG_WHITE_BALANCE, "")
                    exif.setAttribute(ExifInterface.TAG_FOCAL_LENGTH, "")
                    exif.setAttribute(ExifInterface.TAG_IMAGE_LENGTH, "")
                    exif.setAttribute(ExifInterface.TAG_IMAGE_WIDTH, "")
                    exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, "")
                    exif.setAttribute(ExifInterface.TAG_SOFTWARE, "")
                    exif.setAttribute(ExifInterface.TAG_DATETIME, "0000:00:00 00:00:00")
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME, "")
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_ORIGINAL, "")
                    exif.setAttribute(ExifInterface.TAG_SUBSEC_TIME_DIGITIZED, "")
                    exif.saveAttributes()
                } catch (e: IOException) {
                    e.message?.let { msg ->
                        Log.e("clearInfo", msg)
                    }
                }
            }
        }
    }

    @JvmStatic
    @Throws(NoSuchAlgorithmException::class)
    fun getVideoFrameFile(context: Context, url: String): File {
        // The URL's MD5 in lowercase hex names the file, so the same URL always maps to the same
        // "video_frame_" name with 32 hex digits plus ".jpg". Different URLs share a file only on
        // a hash collision.
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val fileName = "video_frame_${digest.joinToString("") { "%02x".format(it) }}.jpg"
        val cacheDir = File(context.cacheDir, "video")
        if (!cacheDir.exists()) cacheDir.mkdirs()
        if (!cacheDir.exists()) cacheDir.mkdirs()
        val myFile = File(cacheDir, fileName) // 创建
        // An empty file is created when none exists, and an existing one is returned with its
        // content kept. Creation errors are printed, and the File is still returned.
        if (!myFile.exists()) {
            try {
                myFile.createNewFile()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return myFile
    }

    // Triples the touch slop of the pager's inner RecyclerView via reflection
    @JvmStatic
    fun adjustPagerTouchSlop(viewpager: ViewPager2) {
        // Every failure in the reflection below, such as a missing field or a wrong type, is
        // swallowed, and the pager keeps its original slop. Example: a slop of 16 px becomes 48
        // px.
        try {
            val recyclerViewFiled: Field = ViewPager2::class.java.getDeclaredField("x")
            recyclerViewFiled.setAccessible(true)
            val view = recyclerViewFiled[viewpager] as RecyclerView
            val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("n0")
            touchSlopField.setAccessible(true)
            val touchSlop = touchSlopField[view]
            touchSlopField.set(view, (touchSlop as Int) * 3)
        } catch (e: Exception) {
        }
    }

    /**
     * Resolve dpToPx for Activity
     */
    @JvmStatic
    fun activityDpToPx(activity: Activity?, dp: Float): Int {
        // A null activity gives 0. The metrics come from the activity's display, and +0.5 rounds
        // to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, so 28 px.
        if (activity == null) {
            return 0
        }
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return (dp * metrics.density + 0.5f).toInt()
    }

    /**
     * Resolve dpToPx for App Context
     */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        if (context == null) {
            return 0
        }
        // A null context gives 0. Rounding matches activityDpToPx but uses the context's resource
        // metrics: 1.5 dp at density 3 is 4.5 + 0.5, so 5 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * sha512加密
     *
     * @param strText
     * @return
     */
    @JvmStatic
    fun sha512Hex(strText: String?): String? {
        // Null or empty input gives null, as does a platform without SHA-512. The text is hashed
        // as UTF-8, and the 64-byte digest becomes 128 lowercase hex digits.
        if (TextUtils.isEmpty(strText)) {
            return null
        }
        val messageDigest: MessageDigest
        messageDigest = try {
            MessageDigest.getInstance("SHA-512")
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.e("Coder", e.message)
            return null
        }
        messageDigest.update(strText!!.toByteArray())
        val st = messageDigest.digest()
        val sb = StringBuilder()
        for (digestByte in st) {
            // Kotlin infix calls share one precedence and apply left to right, so the first index
            // is (b and 0xf0) ushr 4. Example: byte 0xAB is -85 as Int. -85 and 0xf0 is 0xA0,
            // which shifts to 10, "a"; -85 and 0x0f is 11, "b".
            var b = digestByte.toInt()
            // 取出字节的高4位 作为索引得到相应的十六进制标识符 注意无符号右移
            sb.append(HEX_DIGITS[b and 0xf0 ushr 4])
            // 取出字节的低四位 作为索引得到相应的十六进制标识符
            sb.append(HEX_DIGITS[b and 0x0f])
        }
        return sb.toString()
    }

    /**
     * Lets go of the input method's hold on a closing screen: the keyboard is hidden from the
     * focused view and the focus cleared, so the input method keeps no view of the screen.
     */
    @JvmStatic
    fun fixInputMethodLeak(activity: Activity) {
        // Returns quietly when the service is missing or nothing has focus.
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val focused = activity.currentFocus ?: return
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    @JvmStatic
    fun launchAwardsPopup(showLog: Boolean) {
        val appConfig = UserCache.getAppConfig()
        val awardsUrl = appConfig?.data?.photo_front_page?.url
        // && binds tighter than ||. So the token fetch runs when the user is logged in and a
        // photo_front_page URL is configured, or whenever UserCache reports the imagery awards as
        // active, logged in or not.
        if (AccountSessionManager.isLoggedIn() && !TextUtils.isEmpty(awardsUrl) || UserCache.isImageryAwardsActive()) {
            // The key is chosen in the same order as getEventsKey: the test flag first, then
            // Europe, then every other region.
            val key = if (CommonBaseApplication.TEST) {
                "sg_global_t_evt_bbs"
            } else if (AppSettings.isEuropeRegion()) {
                "i18n_bbs_evt_eu"
            } else {
                "i18n_bbs_evt_sg"
            }
            // The fetch runs in the application scope, so it outlives the calling screen, and this
            // method returns without awaiting it.
            CommonBaseApplication.getApplication().applicationScope.launch {
                fetchImageTokenAndLogin(
                    refresh = true,
                    sid = key
                )
            }
        }
    }

    @JvmStatic
    fun launchEventsPopup(showLog: Boolean) {
        // Uses the same key as getEventsKey, so the tokens fetched here match the cookie names
        // that syncRelationCookies writes.
        val key = getEventsKey()
        CommonBaseApplication.getApplication().applicationScope.launch {
            fetchRelationTokenAndLogin(refresh = true, sid = key)
        }
    }

    /**
     * 确保用户协议和隐私协议加超链接
     */
    @JvmStatic
    fun buildPrivacyLinkText(context: Context, text: String): SpannableString {
        val spannableString = SpannableString(text)
        val heartHereText = context.getString(R.string.str_here)
        // Only the first case-insensitive occurrence of the "here" string is linked. If it is
        // absent, indexOf gives -1 and no span is set.
        var startHeartHereText = text.indexOf(heartHereText, 0, true)
        var endHeartHereText = startHeartHereText + heartHereText.length
        if (startHeartHereText >= 0 && endHeartHereText >= 0) {
            // Tapping it opens the privacy settings screen through the router.
            val agreementSpan = UnderlineClickSpan(context, true,
                action = {
                    RouteNavigator.getInstance().build("/me/privacySettings").navigation()
                })
            spannableString.setSpan(agreementSpan, startHeartHereText, endHeartHereText,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val privacyText = context.getString(R.string.str_privacy_policy_text)
        // The privacy policy text is found the same way, first occurrence only and ignoring case.
        val startPrivacyText = text.indexOf(privacyText, 0, true)
        val endPrivacyText = startPrivacyText + privacyText.length
        if (startPrivacyText >= 0 && endPrivacyText >= 0) {
            val privacySpan = UnderlineClickSpan(context, true,
                action = {
                })
            spannableString.setSpan(privacySpan, startPrivacyText, endPrivacyText,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    @JvmStatic
    fun setLinkSpans(context: Context,
        spannableString: SpannableString,
        texts: List<String>,
                             clickActions: List<() -> Unit>) {
        // texts and clickActions are paired by index, so clickActions needs an entry for every
        // text; an index past its end fails only when that link is tapped. Each text links only
        // its first case-insensitive occurrence, and texts not found are skipped.
        texts.forEachIndexed { index, text ->
            val startIndex = spannableString.indexOf(text, 0, true)
            val endIndex = startIndex + text.length
            if (startIndex >= 0 && endIndex >= 0) {
                val clickSpan = UnderlineClickSpan(context, false,
                    action = { clickActions[index].invoke() })
                spannableString.setSpan(clickSpan, startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * 使用 Html.fromHtml 获取Spanned
     */
    @JvmStatic
    fun fromHtmlCompat(source: String): Spanned {
        // From Nougat the legacy flag gives the same parsing as the single-argument call used on
        // older releases.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    @JvmStatic
    fun getAndroidIdHash(context: Context?): String? {
        // Computed once per process: a non-null cache is returned without reading settings. A null
        // context before the cache is filled gives null.
        if (deviceIdHash == null && context != null) {
            val androidId = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            var androidIdHash: String? = null
            if (androidId != null) {
                try {
                    val md = MessageDigest.getInstance("SHA1")
                    md.update(androidId.toByteArray(StandardCharsets.UTF_8))
                    // The SHA-1 digest is read as a positive BigInteger and written in uppercase
                    // hex, padded with zeros to at least 32 digits.
                    androidIdHash = String.format("%1\$032X", BigInteger(1, md.digest()))
                } catch (ignored: Exception) {
                }
            }
            // A failure or a missing ANDROID_ID stores null and returns "", so the next call with
            // a context tries again.
            deviceIdHash = androidIdHash
            return if (TextUtils.isEmpty(deviceIdHash)) "" else deviceIdHash
        }
        return deviceIdHash
    }

    @JvmStatic
    fun getCacheDirectory(context: Context, dir: String?): String {
        var cacheDir: File? = null
        // The external cache is used only when storage is mounted and the folder exists. Otherwise
        // the internal cache folder is used.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            cacheDir = context.externalCacheDir
        }
        if (cacheDir == null || !cacheDir.exists()) {
            cacheDir = context.cacheDir
        }
        return if (TextUtils.isEmpty(dir)) {
            cacheDir!!.absolutePath
        } else {
            // A non-empty dir is created under the chosen cache along with its parents. File drops
            // the trailing slash, so "image_compress/" gives a path ending in "image_compress",
            // which is why getImageCompressDir and saveBitmapFile add a separator.
            File(cacheDir, dir).also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }.absolutePath
        }
    }

    @JvmStatic
    fun getImageCacheDir(context: Context): File? {
        var cacheDir: File? = null
        var externalStorageState = ""
        // A failure reading the storage state leaves it as "", which counts as not mounted.
        try {
            externalStorageState = Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
        } catch (e: IncompatibleClassChangeError) {
        }
        // The external path also needs WRITE_EXTERNAL_STORAGE. Android/data/<package>/cache is
        // then built under the root, which from Q is the app's own external files folder.
        if (Environment.MEDIA_MOUNTED == externalStorageState &&
            context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val rootDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(null)
            } else {
                Environment.getExternalStorageDirectory()
            }
            var appCacheDir = File(File(rootDir, "Android"), "data")
            appCacheDir = File(File(appCacheDir, context.packageName), "cache")
            if (!appCacheDir.exists()) {
                val mademedia = appCacheDir.mkdirs()
                if (mademedia) {
                    try {
                        // .nomedia tells the media scanner to skip the folder, so cached images do
                        // not show up in galleries. Errors creating it are ignored.
                        val file = File(appCacheDir, ".nomedia")
                        file.createNewFile()
                    } catch (e: IOException) {
                    }
                    // If mkdirs fails, cacheDir stays null and the internal cache is used.
                    cacheDir = appCacheDir
                }
            } else {
                cacheDir = appCacheDir
            }
        }
        cacheDir = cacheDir ?: context.cacheDir
        // Last fallback when context.cacheDir is null: the internal cache path built from the
        // package name.
        cacheDir = cacheDir ?: File("/data/data/" + context.packageName + "/cache/")
        return cacheDir
    }

    @JvmStatic
    val deviceName: String
        get() {
            var device: String?
            device = try {
                // SystemProperties is reached by reflection, and its get(key, default) returns the
                // default "" when the property is unset.
                @SuppressLint("PrivateApi") val getDeviceName =
                    Class.forName("android.os.SystemProperties").getMethod("get", String::class.java, String::class.java)
                getDeviceName.invoke(null, "ro.product.mod_device", "") as String
            } catch (exception: java.lang.Exception) {
                LogUtil.e("DeviceUtils", " getDeviceName :${exception.message}")
                null
            }
            // A blank or failed lookup falls back to Build.DEVICE.
            if (device == null || device.trim { it <= ' ' }.isBlank()) {
                device = Build.DEVICE
            }
            return device
        }

    /**
     * Encrypts the parameter with Base64
     *
     * @param source Input parameter
     * @return Output parameter
     */
    /** A file name for what path points at: the MD5 of path in hex, the same for the same path. */
    @JvmStatic
    fun toFileName(path: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(path.toByteArray())
            .joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun encodeForUrl(source: String?): String? {
        // Null or empty input is returned unchanged.
        var retBase64 = source
        if (!TextUtils.isEmpty(source)) {
            // Base64.DEFAULT ends the output with a newline, which trim removes.
            retBase64 = String(Base64.encode(source!!.toByteArray(), Base64.DEFAULT)).trim { it <= ' ' }
            val length = retBase64.length
            // A fixed key string is decoded from Base64. After each of the first characters of the
            // encoded text, up to the key's length, the key character at the same index is
            // inserted, and the rest is copied unchanged.
            val base64Str = String(Base64.decode("eE0teWFmLURpc0N1eg==", Base64.DEFAULT)).trim { it <= ' ' }
            val ret = StringBuilder()
            for (i in 0 until length) {
                ret.append(retBase64[i])
                if (i < base64Str.length) {
                    ret.append(base64Str[i])
                }
            }
            // The Base64 symbols are then replaced, e.g. "a+b/c=" becomes "ao000oboo00ocO0O0O", so
            // no "=", "+" or "/" is left in the result.
            retBase64 = ret.toString().replace("=", "O0O0O").replace("\\+".toRegex(), "o000o").replace("/", "oo00o")
        }
        return retBase64
    }

    @JvmStatic
    fun getGaId(application: CommonBaseApplication): String? {
        // The stored id is read only while the memo is empty, so a stored "" is read again on
        // every call.
        if (TextUtils.isEmpty(gaId)) {
            gaId = SpUtils.getStringPref(application, "pre_key_ga_id", "")
        }
        return gaId
    }

    @JvmStatic
    fun getCoilCachedFile(ctx: Context, imgUrl: String): File? {
        return try {
            // Looks up Coil's disk cache with the URL as key, and use closes the snapshot after
            // the path is taken. Returns null when there is no disk cache or no entry; errors are
            // printed and also give null.
            ctx.imageLoader.diskCache?.get(imgUrl)?.use { it.data.toFile() }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getImageCompressDir(context: Context): String {
        // Adds a trailing separator so callers can append a file name directly.
        return getCacheDirectory(context, "image_compress/") + File.separator
    }

    @JvmStatic
    fun languageNameFor(language: String?): String {
        // The first row whose language column matches wins, e.g. "es" gives "Español(América)". A
        // null or unknown language gives "English".
        for (strArr in countryLanguageNames) {
            if (strArr[1].equals(language, ignoreCase = true)) {
                return strArr[2]
            }
        }
        return "English"
    }

}
