/*
 * Builds a tracking JSON object from a push notification payload string and exposes it as
 * TrackingInfo. The constructor fills the object once. A localTrackingGuid value is copied into
 * all three id fields. Then either a nested trackingInfo string replaces the whole object, or the
 * id fields are copied straight from the payload. Parse failures are logged and keep whatever was
 * built so far, and a null payload leaves the object empty.
 */
package com.netflix.nfgsdk.internal.h

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class CompositeMetrics(payload: String?): TrackingInfo {

    companion object {
        private const val tag = "pushTrackingInfo"
    }

    private val trackingInfoKey= "trackingInfo"
    private val localTrackingGuidKey = "localTrackingGuid"

    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"
    private val messageGuidKey = "messageGuid"

    /**
     * json object for TrackingInfo parsed from push notification payload
     */
    private var jsonObject = JSONObject()

    init {
        if (payload != null) try {
            val payloadJson = JSONObject(payload)
            if (payloadJson.has(localTrackingGuidKey)) {
                val localTrackingGuid = payloadJson.optString(localTrackingGuidKey)
                jsonObject.putOpt(trackingUuidKey, localTrackingGuid)
                jsonObject.putOpt(messageUuidKey, localTrackingGuid)
                jsonObject.putOpt(messageGuidKey, localTrackingGuid)
            }
            // When trackingInfo parses, the object is replaced outright and the localTrackingGuid
            // ids set above are lost; if it fails to parse, those ids remain.
            if (payloadJson.has(trackingInfoKey)) {
                val trackingInfo = payloadJson.optString(trackingInfoKey)
                try {
                    jsonObject = JSONObject(trackingInfo)
                } catch (e: Exception) {
                    Log.getMetric(tag, e, "can't parse push $trackingInfoKey $trackingInfo")
                }
            } else {
                // copy [trackingUuid, messageUuid, messageGuid] straight from the payload
                copyOptString(trackingUuidKey, payloadJson, jsonObject)
                copyOptString(messageUuidKey, payloadJson, jsonObject)
                copyOptString(messageGuidKey, payloadJson, jsonObject)
            }
        } catch (e: Exception) {
            Log.getMetric(tag, e, "can't parse push payload $payload")
        }
    }

    /**
     * Copies only keys present in the source, so a missing key keeps any value already set from
     * localTrackingGuid rather than clearing it.
     */
    private fun copyOptString(key: String, source: JSONObject, target: JSONObject) {
        try {
            if (source.has(key)) {
                target.putOpt(key, source.optString(key))
            }
        } catch (e: Exception) {
            Log.set(tag, "can't parse $key")
        }
    }

    /**
     * Returns the internal object itself, so changes a caller makes to it change this instance's
     * state.
     */
    override fun toJSONObject(): JSONObject = jsonObject
    override fun toString(): String = jsonObject.toString()

}
