package analytics

import org.json.JSONObject

/**
 * Parameters of one analytics event, collected as JSON and handed to AnalyticsTracker.trackEvent
 * by build(). put takes the value first and the key second. The Int constructor argument is only
 * a size hint.
 */
class EventParams(capacity: Int = 16) {

    private val json = JSONObject()

    /**
     * Starts with key/value pairs, key first: EventParams("page_type", page, "source_location", from).
     */
    constructor(vararg keyValues: Any?) : this(keyValues.size / 2) {
        for (i in 0 until keyValues.size - 1 step 2) {
            put(keyValues[i + 1], keyValues[i].toString())
        }
    }

    /**
     * A null value is sent as an empty string.
     */
    fun put(value: Any?, key: String): EventParams {
        json.put(key, value ?: "")
        return this
    }

    fun addParam(value: Any?, key: String): EventParams = put(value, key)

    fun add(value: Any?, key: String): EventParams = put(value, key)

    fun putParam(value: Any?, key: String): EventParams = put(value, key)

    /** The value is sent as its text (ids as "123"). */
    fun putStringParams(value: Any?, key: String): EventParams = put(value?.toString(), key)

    fun get(key: String): Any? = json.opt(key)

    fun keys(): Iterator<String> = json.keys()

    fun build(): JSONObject = json

    /** Sends these parameters as the named event. */
    fun report(eventName: String) {
        com.mi.global.bbslib.commonbiz.utils.AnalyticsTracker.trackEvent(eventName, json)
    }

    fun toJson(): JSONObject = json

    fun getJsonObject(): JSONObject = json

    fun toMap(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = json.opt(key)
        }
        return map
    }
}
