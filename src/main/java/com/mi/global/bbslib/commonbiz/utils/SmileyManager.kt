/*
 * Turns smiley rows from the local database into images and readable text inside TextViews, and
 * fetches any smiley images that are missing. getInstance creates the single manager and takes the
 * HTTP client that downloadSmiley needs. checkSmileyUpdate and saveSmiley queue downloads that
 * SmileyCallback completes off the caller's thread. setSmileyText rebuilds the shared companion
 * maps from the database on every call before drawing the text.
 */
package com.mi.global.bbslib.commonbiz.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.text.util.Linkify
import android.util.Base64
import android.widget.TextView
import com.mi.global.bbslib.commonbiz.AppInitializer
import com.mi.global.bbslib.commonbiz.db.AppDatabase
import com.mi.global.bbslib.commonbiz.network.util.OkHttpClientHolder
import com.mi.global.bbslib.commonui.R
import com.tencent.mmkv.MMKV
import compat.ResourceColors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import callback.SmileyCallback
import dao.SmileyDatabase
import entity.SkinListItem
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

class SmileyManager {

    companion object {
        /**
         * The greedy group spans from the first opening tag to the last closing one;
         * "[smiley]12[/smiley]" gives "12".
         */
        private val smileyPattern = Pattern.compile("\\[smiley\\](.*)\\[/smiley\\]")

        /**
         * Matches the whole tag with digits only, such as "[smiley]7[/smiley]"; setSmileyText uses
         * that full match as the key into the code maps.
         */
        private val smileyCodePattern = Pattern.compile("(\\[smiley\\]\\d*\\[/smiley\\])") //标签

        /**
         * Lazy match of the first bracket pair: "[Smile] ok" gives "Smile".
         */
        private val bbcodePattern = Pattern.compile("\\[(.*?)\\]")

        /**
         * Smiley code to Base64 image text, refilled by every setSmileyText call.
         */
        private var smileyImages: HashMap<String, String>? = null

        /**
         * Alias to smiley code, used to swap typed aliases for tags.
         */
        private var aliasToCode: HashMap<String, String>? = null

        /**
         * Smiley code to its bracketed display text, used for the content description.
         */
        private var smileyText: HashMap<String, String>? = null

        /**
         * Writes the bitmap as PNG and returns it as Base64 with DEFAULT flags, the same flags
         * decodeBitmap reads. It returns null for a null bitmap or a write failure.
         */
        fun encodeBitmap(smileyManager: SmileyManager, bitmap: Bitmap?): String? {
            if (bitmap == null) return null
            val baos = ByteArrayOutputStream()
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                baos.flush()
                baos.close()
                val bitmapBytes = baos.toByteArray()
                return Base64.encodeToString(bitmapBytes, Base64.DEFAULT)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    baos.flush()
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return null
        }

        /**
         * Null until getInstance runs.
         */
        private var okHttpClient: OkHttpClient? = null

        @JvmStatic
        fun decodeBitmap(string: String?): Bitmap? {
            if (TextUtils.isEmpty(string)) {
                return null
            }
            return try {
                val bitmapArray = Base64.decode(string, Base64.DEFAULT)
                BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }

        @JvmStatic
        fun extractBracketContent(input: String?): String {
            var input = input
            if (!TextUtils.isEmpty(input)) {
                val m: Matcher = bbcodePattern.matcher(input)
                if (m.find()) {
                    val matchText: String? = m.group(1)
                    if (!TextUtils.isEmpty(matchText)) {
                        input = matchText
                    } else {
                        if (input == null) {
                            input = ""
                        }
                    }
                    return input ?: ""
                }
            }
            return input ?: ""
        }


        /**
         * Reads every smiley row through the app database's dao, returning null if the query
         * throws; callers run it on Dispatchers.IO.
         */
        fun loadSmileyList(): List<SkinListItem>? {
            return try {
                val watchingListDao: SmileyDatabase = AppInitializer.getApplication().getDatabase().smileyDao()
                watchingListDao.getAll()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }


        /**
         * Input without a smiley tag, or with an empty one, comes back unchanged.
         */
        fun extractSmileyCode(url: String): String {
            var input = url
            if (!TextUtils.isEmpty(input)) {
                val m: Matcher = smileyPattern.matcher(input)
                if (m.find()) {
                    val matchText: String? = m.group(1)
                    if (!TextUtils.isEmpty(matchText)) {
                        input = matchText!!
                    }
                }
            }
            return input
        }
        private var instance: SmileyManager? = null

        /** The one smiley manager; the first call also takes the app's HTTP client for the image downloads. */
        @JvmStatic
        @Synchronized
        fun getInstance(): SmileyManager {
            // Synchronized, so two threads calling at once still get one manager and one client
            // assignment.
            return instance ?: SmileyManager().also {
                okHttpClient = OkHttpClientHolder.getClient()
                instance = it
            }
        }

        /**
         * Must be assigned before downloadMissingSmileys runs, or reading it throws.
         */
        lateinit var database: AppDatabase

        /** The manager getInstance() made, or null before its first call (the smiley loaders ask it). */
        @JvmField
        val smileyCache = SmileyCache()
    }

    /** Hands out the one manager once it exists, without making it. */
    class SmileyCache {
        fun get(): SmileyManager? = instance

        fun getCached(): SmileyManager? = instance
    }

    /**
     * Only rows with an empty image are fetched; each fetch is queued, so this returns before any
     * image arrives.
     */
    private suspend fun downloadMissingSmileys() {
        val itemList = withContext(Dispatchers.IO) { loadSmileyList() }
        if (!itemList.isNullOrEmpty()) {
            itemList.forEach {
                if (TextUtils.isEmpty(it.image)) {
                    downloadSmiley(database.smileyDao(), it)
                }
            }
        }
    }


    /** Keeps a smiley from the server: its image is downloaded and the row stored with it. */
    fun saveSmiley(smileyDao: SmileyDatabase?, item: SkinListItem) = downloadSmiley(smileyDao, item)

    /**
     * Relies on okHttpClient, which getInstance sets, so the manager should come from there.
     */
    private fun downloadSmiley(smileyDao: SmileyDatabase?, item: SkinListItem) {
        Request.Builder().url(item.url).build().let { request ->
            okHttpClient!!.newCall(request).enqueue(SmileyCallback(this, item, smileyDao))
        }
    }

    suspend fun checkSmileyUpdate(): Boolean {
        // A missing key reads as 0, so the first run always counts as more than a day old. Nothing
        // here writes the key.
        val update = MMKV.defaultMMKV().decodeLong("lastGetSmileyTime", 0L)
        // 86400000 ms is one day
        if (System.currentTimeMillis() - update >= 86400000L) {
            downloadMissingSmileys()
            return true
        }
        // Check list update
        val itemList = withContext(Dispatchers.IO) { loadSmileyList() }
        if (!itemList.isNullOrEmpty()) {
            downloadMissingSmileys()
            return false
        }
        return true
    }


    fun setSmileyText(tv: TextView, textMsg: String) {
        // Runs on the main thread so it can touch the view, and moves only the database read to
        // IO; empty textMsg leaves the view untouched.
        GlobalScope.launch(Dispatchers.Main) {
            if (!TextUtils.isEmpty(textMsg)) {
                // The maps are made once and cleared each call, so rows removed from the database
                // stop matching.
                if (smileyImages == null || aliasToCode == null || smileyText == null) {
                    smileyImages = HashMap()
                    aliasToCode = HashMap()
                    smileyText = HashMap()
                }
                smileyImages!!.clear()
                aliasToCode!!.clear()
                smileyText!!.clear()
                val itemList = withContext(Dispatchers.IO) { loadSmileyList() }
                if (!itemList.isNullOrEmpty()) {
                    for (item in itemList) {
                        val sc = item.code
                        val alias = item.alias
                        val img = item.image
                        val text = item.text
                        // Rows without a code are skipped; a later row with the same code or alias
                        // overwrites the earlier one.
                        if (!TextUtils.isEmpty(sc) && !TextUtils.isEmpty(img)) {
                            smileyImages!!.put(sc, img!!)
                        }
                        if (!TextUtils.isEmpty(sc) && !TextUtils.isEmpty(alias)) {
                            aliasToCode!!.put(alias, sc)
                        }
                        if (!TextUtils.isEmpty(sc) && !TextUtils.isEmpty(text)) {
                            smileyText!!.put(sc, text!!)
                        }
                    }
                }
                // Removes only the [url] and [/url] markers, leaving the address as plain text for
                // the web-link detection below.
                var textStr = textMsg.replace("\\[url]".toRegex(), "").replace("\\[/url]".toRegex(), "")
                for (alias in aliasToCode!!.keys) {
                    val sc = aliasToCode!![alias]
                    // Plain substring swap: with alias ":)" mapped to "[smiley]3[/smiley]", "hi
                    // :)" becomes "hi [smiley]3[/smiley]".
                    if (textStr.contains(alias) && !TextUtils.isEmpty(sc)) {
                        textStr = textStr.replace(alias, sc!!)
                    }
                }
                // The spans are built on this snapshot, so the later textStr edits do not shift
                // their offsets; those edits only shape the content description.
                val spannableString = SpannableString(textStr)
                val smiley: Matcher = smileyCodePattern.matcher(textStr)
                while (smiley.find()) {
                    val code = smiley.group()
                    if (smileyImages!!.containsKey(code)) {
                        val smileyImg = smileyImages!![code]
                        val bitmap = decodeBitmap(smileyImg)
                        if (null != bitmap) {
                            val start = smiley.start()
                            val end = smiley.end()
                            val drawable: Drawable = BitmapDrawable(bitmap)
                            // Every smiley is drawn as a 20dp square, whatever the text size.
                            val size = CommonUtils.dpToPx(tv.context, 20.0f)
                            drawable.setBounds(0, 0, size, size)
                            val span = ImageSpan(drawable)
                            spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                    // Example: display text "[Smile]" turns the tag into " Smile ", so the content
                    // description reads words instead of tags.
                    if (smileyText!!.containsKey(code)) {
                        val show = smileyText!![code]
                        val smileyText = extractBracketContent(show.orEmpty())
                        textStr = textStr.replace(code!!, " $smileyText ")
                    }
                }
                // The link movement method makes links tappable; the auto-link mask is set before
                // the text so the links are found when the text is assigned.
                tv.movementMethod = LinkMovementMethod.getInstance()
                tv.autoLinkMask = Linkify.WEB_URLS
                val linkRefColor = ResourceColors.getColor(
                    tv.context.resources,
                    R.color.cuColorPrimary
                )
                tv.setLinkTextColor(linkRefColor)
                tv.text = spannableString
                tv.contentDescription = textStr
            }
        }
    }
}
