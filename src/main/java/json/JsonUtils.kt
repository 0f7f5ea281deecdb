package json

import com.google.gson.Gson

/**
 * Converts between objects and JSON with Gson.
 */
open class JsonUtils {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    /**
     * Null for null or blank input.
     */
    fun <T> fromJson(clazz: Class<T>, json: String?): T? =
        if (json.isNullOrBlank()) null else gson.fromJson(json, clazz)
}

/**
 * JsonUtils under the name some callers use.
 */
class JsonHelper : JsonUtils()
