/*
 * Serializes billboard tracking fields into a JSONObject once, at construction. That same object
 * is then handed out both for logging and for toString.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class WelcomeGuestBillboardTrackingInfo(
    val type: String, // should be "game"
    val parentView:String, // billboard View
    val imageKey: String? = null,
    val videoId:String? = null,
    val unifiedEntityId:String?  = null,
    val requestId: String? = null
) :TrackingInfo{
    /**
     * Built once in init. toJSONObject returns this instance itself, so a caller that mutates it
     * also changes later toString output. copy() reruns init and builds a fresh object.
     */
    private val json = JSONObject()
    init {
        json.put("type", type)
        json.put("parentView", parentView)
        // JSONObject.put with a null value removes the key. With all optional fields left at their
        // defaults, the output therefore holds only type and parentView.
        json.put("imageKey", imageKey)
        json.put("videoId", videoId)
        json.put("unifiedEntityId", unifiedEntityId)
        json.put("requestId", requestId)
    }

    override fun toJSONObject(): JSONObject {
        return json
    }

    override fun toString(): String {
        return json.toString()
    }

    companion object
}
