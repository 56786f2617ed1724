/*
 * Holds tracking values for a welcome billboard: the six constructor values are copied once, at
 * construction, into a JSON object that toJSONObject returns and toString serializes.
 */
package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

data class WelcomeBillboardTrackingInfo(
    val type: String,
    val parentView: String,
    val imageKey: String,
    val videoId: String,
    val unifiedEntityId: String,
    val requestId: String
) : TrackingInfo {
    private val diff = JSONObject()

    init {
        diff.put("type", type)
        diff.put("parentView", parentView)
        diff.put("imageKey", imageKey)
        diff.put("videoId", videoId)
        diff.put("unifiedEntityId", unifiedEntityId)
        diff.put("requestId", requestId)
    }

    /**
     * Returns the same mutable object on every call, so a caller's edits show up in later calls
     * and in toString.
     */
    override fun toJSONObject(): JSONObject {
        return diff
    }

    override fun toString(): String {
        return diff.toString()
    }

    companion object
}
