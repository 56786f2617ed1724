/*
 * Wraps a view name in a single-key JSON object and returns that same object as both the tracking
 * payload and the string form.
 */
package app.navigation

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject
import unnamed.StringTable

class ViewTrackingInfo(
    viewName: String,
) : TrackingInfo {
    private val json: JSONObject = JSONObject().apply {
        put(ViewTracker.xAE(StringTable.`_۟ۦۥ`(7782)), viewName)
    }

    override fun toJSONObject(): JSONObject = json

    override fun toString(): String {
        return json.toString()
    }

    companion object
}
