/*
 * Gathers shop helpers that AES-encrypt the stored location or a timestamped string, hash text
 * with MD5 or salted SHA-1, copy UTM query parameters into JSON, read and write small
 * SharedPreferences values, and build region-dependent cache keys, domains and paths. The
 * encryption helpers take their key and IV text from CryptoUtils. getLocationParam depends on
 * lastLocation having been assigned first, and md5 relies on toHex for its output. md5,
 * encryptWithTimestamp and hashSha1Base64 catch their exceptions and return null or an empty
 * string instead of throwing.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.mi.global.bbslib.commonbiz.utils.LogUtil
import com.mi.global.shop.app.RegionHelper
import com.google.gson.JsonObject
import permission.PermissionChecker
import logging.LogFactory
import pricing.PriceFormatter
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object ShopUtils {
    /**
     * logDebug writes its message only while this is non-null.
     */
    @JvmField
    var logger: ((String) -> Unit)? = null
    val hexDigits = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")

    @JvmField
    val holder = ScreenSize()
    val hostsProd = arrayOf("www.shop.example", "www.shop-id.example", "buy.shop.example")
    val hostsTest = arrayOf("static.test.shop.example", "v12.test.shop.example", "gateway.test.shop.example")
    /**
     * Source for getLocationParam; while it is null, that method returns an empty string.
     */
    var lastLocation: Location? = null

    /**
     * 经纬度加密后作为请求参数
     */
    fun getLocationParam(): String {
        val location = lastLocation ?: return ""

        return try {
            // Longitude comes first, then latitude, joined by a comma, e.g. "116.3,39.9".
            val plainText = "${location.longitude},${location.latitude}"
            var plainBytes: ByteArray? = null
            try {
                plainBytes = plainText.toByteArray(charset("UTF-8"))
            } catch (ignore: Exception) {
            }
            // A missing key or IV text ends the method with an empty string before any cipher is
            // created.
            val keyText = CryptoUtils.locationKeyText ?: return ""
            val ivText = CryptoUtils.locationIvText ?: return ""
            var encrypted: ByteArray? = null
            try {
                val instance = Cipher.getInstance("AES/CBC/PKCS5Padding")
                // Mode 1 is Cipher.ENCRYPT_MODE. CryptoUtils builds the key and IV specs from the
                // text values.
                instance.init(1, CryptoUtils.makeKeySpec(keyText), CryptoUtils.makeIvParameterSpec(ivText))
                encrypted = instance.doFinal(plainBytes)
            } catch (ignore: Exception) {
            }
            URLEncoder.encode(String(encrypted!!).trim(), "utf-8")
        } catch (ignore: UnsupportedEncodingException) {
            ""
        }
    }

    fun logDebug(log: String) {
        logger?.run {
            LogUtil.d("ShopSdkUtil", "ShopSDK Log is:\n TAG: LoginManager \n LEVEL: 3 \n Message: $log")

        }
    }

    /**
     * Levels 2 to 5 pass through unchanged. Any other value, e.g. 0 or 7, is logged at level 6,
     * and every message goes under the tag "Store SDK".
     */
    fun logByLevel(grade: Int, message: String) {
        when (grade) {
            2 -> LogFactory.tag("Store SDK").log(2, message)
            3 -> LogFactory.tag("Store SDK").log(3, message)
            4 -> LogFactory.tag("Store SDK").log(4, message)
            5 -> LogFactory.tag("Store SDK").log(5, message)
            else -> LogFactory.tag("Store SDK").log(6, message)
        }
    }

    /**
     * Digests the UTF-8 bytes of s and returns the 16-byte result as 32 lowercase hex characters
     * via toHex. Returns null if MD5 cannot be obtained.
     */
    fun md5(s: String): String? {
        val md5: MessageDigest
        return try {
            md5 = MessageDigest.getInstance("MD5")
            val bytes = s.toByteArray()
            md5.update(bytes, 0, bytes.size)
            toHex(md5.digest())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Copies each of the seven UTM parameters present in uri into values. Absent ones leave values
     * untouched.
     */
    fun addUtmParams(uri: Uri, values: JsonObject) {
        addUtmParam(uri, values, "utm_type")
        addUtmParam(uri, values, "utm_channel")
        addUtmParam(uri, values, "utm_campaign")
        addUtmParam(uri, values, "utm_source")
        addUtmParam(uri, values, "utm_medium")
        addUtmParam(uri, values, "utm_term")
        addUtmParam(uri, values, "utm_content")
    }

    /**
     * A present parameter is stored wrapped, e.g. ?utm_source=app becomes "utm_source": {"value":
     * "app"}. An empty value is stored as "", and an existing entry under the same key is
     * replaced.
     */
    fun addUtmParam(uri: Uri, values: JsonObject, key: String) {
        uri.getQueryParameter(key)?.run {
            val params = JsonObject()
            params.addProperty("value", this)
            values.add(key, params)
        }
    }

    /**
     * The key names both the preferences file and the entry inside it, so getStringPref and
     * removePref find the value only when given the same key. apply writes to disk asynchronously.
     */
    fun putStringPref(context: Context, key: String?, value: String?) {
        val editor = context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
        editor.putString(key, value)
        editor.apply()
    }

    /**
     * Returns an empty string when the entry is missing.
     */
    fun getStringPref(context: Context, key: String?): String {
        return context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, "")!!
    }

    fun removePref(context: Application, key: String) {
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().remove(key).apply()
    }

    @JvmStatic
    fun saveCartNumber(context: Application, count: Int) {
        // The file name and the entry key are the same string, as in putStringPref.
        val editor = context.getSharedPreferences("pref_key_cart_number", Context.MODE_PRIVATE).edit()
        editor.putInt("pref_key_cart_number", count)
        editor.apply()
    }

    /**
     * Appends "|" and the current time in milliseconds before encrypting, e.g. "abc" becomes
     * "abc|<millis>", so the same input gives different output from one millisecond to the next.
     * The ciphertext is Base64-encoded and then URL-encoded, and any failure returns an empty
     * string.
     */
    fun encryptWithTimestamp(str: String): String {
        try {
            val originData = (str + "|" + System.currentTimeMillis()).toByteArray(charset("UTF-8"))
            val instance = Cipher.getInstance("AES/CBC/PKCS7Padding")
            // Base64 flag 0 is Base64.DEFAULT. The decoded key and IV texts are turned back into
            // bytes to build the specs.
            val secretKeySpec = SecretKeySpec(String(Base64.decode(CryptoUtils.encodedKeyText, 0)).toByteArray(), "AES")
            instance.init(1, secretKeySpec, IvParameterSpec(String(Base64.decode(CryptoUtils.encodedIvText, 0)).toByteArray()))
            return URLEncoder.encode(String(Base64.encode(instance.doFinal(originData), 0)), "UTF-8")
        } catch (ignore: Exception) {
            return ""
        }
    }

    /**
     * 加盐 SHA-1 后转为 URL 安全的 Base64（去掉末尾的 '='）
     */
    fun hashSha1Base64(str: String): String {
        // The fixed salt bytes go in front of the input's UTF-8 bytes and the whole buffer is
        // digested once. The 20-byte SHA-1 digest Base64-encodes to 28 characters ending in one
        // '=', and Base64.DEFAULT then appends a newline.
        return try {
            val salt = Base64.decode("jWw5zMsiWkU29IQkmo2gYA==", 0)
            val messageDigest = MessageDigest.getInstance("SHA-1")
            val input = str.toByteArray()
            val salted = ByteArray(salt.size + input.size)
            System.arraycopy(salt, 0, salted, 0, salt.size)
            System.arraycopy(input, 0, salted, salt.size, input.size)
            messageDigest.update(salted)
            val encoded = String(Base64.encode(messageDigest.digest(), 0))
            val urlSafe = if (TextUtils.isEmpty(encoded)) {
                encoded
            } else {
                try {
                    val plusReplaced = encoded.replace('+', '-')
                    // trim drops the trailing newline added by Base64.DEFAULT, so the '=' scan
                    // below starts at the last real character.
                    val slashReplaced = plusReplaced.replace('/', '_').trim()
                    val length = slashReplaced.length
                    var end = length - 1
                    // Walks back over trailing '=' only. For example, "ab-_Q=" stops at index 4
                    // and keeps "ab-_Q".
                    while (end >= 0 && slashReplaced[end] == '=') {
                        end--
                    }
                    slashReplaced.substring(0, end + 1)
                } catch (e: Exception) {
                    return encoded
                }
            }
            // After the replacements the text holds only letters, digits, '-' and '_', so URL
            // encoding leaves it unchanged.
            URLEncoder.encode(urlSafe, "UTF-8")
        } catch (ignore: Exception) {
            ""
        }
    }

    /**
     * Returns null when the provider is switched off or PermissionChecker rejects the coarse and
     * fine location permissions. Otherwise it returns the provider's cached fix, which is null
     * when none exists, and it does not set lastLocation itself.
     */
    fun lastLocationIfEnabled(activity: Activity, provider: String): Location? {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (!locationManager.isProviderEnabled(provider)) {
            null
        } else {
            if (PermissionChecker.hasPermissions(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                locationManager.getLastKnownLocation(provider)
            } else null
        }
    }

    /**
     * 字节数组转为小写十六进制字符串
     */
    fun toHex(bytes: ByteArray): String {
        var nibble: Int
        var value: Int
        var base: Int
        val stringBuffer = StringBuffer()
        var index = 0
        // Each byte yields two characters, high nibble first. The inner loop runs twice: pass 0
        // writes the high nibble and loads the low one, pass 1 writes the low nibble and breaks.
        while (index < bytes.size) {
            var pass = 0
            // ushr 4 and 15 isolates the high nibble even for negative bytes, e.g. -1 gives 15. A
            // byte of 0x3C ends up as "3c".
            nibble = bytes[index].toInt() ushr 4 and 15
            var nextPass = 0
            while (true) {
                if (nibble in 0..9) {
                    value = nibble
                    base = '0'.toInt()
                } else {
                    value = nibble - 10
                    // 97 is the code of 'a', so nibbles 10 to 15 become 'a' to 'f', e.g. 11
                    // becomes 'b'.
                    base = 97
                }
                stringBuffer.append((value + base).toChar())
                nibble = bytes[index].toInt() and 15
                nextPass++
                if (pass >= 1) {
                    break
                }
                pass = nextPass
            }
            index++
        }
        return stringBuffer.toString()
    }

    /**
     * 每个值减去 365 后按 int 字节序还原为字符串
     */
    @JvmStatic
    fun decodeString(ar: IntArray): String {
        // The subtraction writes back into ar, so the caller's array holds the shifted values
        // afterwards.
        for (i in ar.indices) {
            ar[i] = ar[i] - 365
        }
        // Each int becomes four bytes in ByteBuffer's default big-endian order before the bytes
        // are read as a string. For example, an element of 365 + 65 turns into the bytes 0, 0, 0,
        // 65.
        val buff = ByteBuffer.allocate(ar.size * 4)
        val ib = buff.asIntBuffer()
        ib.put(ar)
        val key = buff.array()
        return String(key)
    }

    /**
     * Builds xm_user_<country>_num, or xm_user_<country>-<language>_num when
     * PriceFormatter.isSupportedCountry accepts the country code.
     */
    fun getUserCacheKey(): String {
        return StringBuilder().apply {
            append("xm_user_")
            append(RegionHelper.countryCode)
            if (PriceFormatter.isSupportedCountry(RegionHelper.countryCode)) {
                append("-")
                append(RegionHelper.language)
            }
            append("_num")
        }.toString()
    }

    /**
     * Indonesia gets its own domain, and every other region gets the default one.
     */
    fun getDomain(): String {
        return if (RegionHelper.isIndonesia()) "shop-id.example" else "shop.example"
    }

    /**
     * Uses the same country check as getUserCacheKey, giving /<country>-<language> or /<country>.
     */
    fun getUserPath(): String {
        return if (PriceFormatter.isSupportedCountry(RegionHelper.countryCode)) "/" + RegionHelper.countryCode + "-" + RegionHelper.language else "/" + RegionHelper.countryCode
    }

}
