package app.text

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

object TrackingPayloads {
    private lateinit var infoArgName: String
    private lateinit var keyArgName: String
    private lateinit var keyValue: String
    private lateinit var keyParamName: String
    private lateinit var infoParamName: String

    init {
        initStrings()
    }

    private fun initStrings(s: Boolean = false) {
        if (s) initStrings()

        infoArgName = StringDecoder.decode("")
        keyArgName = StringDecoder.decode("")
        keyValue = StringDecoder.decode("")
        keyParamName = StringDecoder.decode("")
        infoParamName = StringDecoder.decode("")
    }

    /**
     * @param info tracking data
     * @param key value to add to the payload, or null to leave it unchanged
     * @return tracking info whose JSON is built on demand, with the [keyValue] field set to [key]
     */
    fun deferredTracking(info: TrackingInfo,
                         key: String?): TrackingInfo {
        val fieldName = keyValue
        return TrackingInfo { toJsonWithField(key, info, fieldName) }
    }

    /**
     * @param value value for the extra field, may be null
     * @param info source tracking info
     * @param fieldName name of the extra field
     * @return the JSON of [info], with [fieldName] set to [value] when [value] is not null
     */
    private fun toJsonWithField(value: String?, info: TrackingInfo, fieldName: String): JSONObject? {
        return if (value != null) info.toJSONObject().put(fieldName, value) ?: info.toJSONObject() else info.toJSONObject()
    }
}
