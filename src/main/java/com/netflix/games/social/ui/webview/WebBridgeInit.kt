package com.netflix.games.social.ui.webview

import org.json.JSONArray
import org.json.JSONObject

/**
 * The config the page gets at init. Its text is a JSON object, so it can be spliced into the
 * init script.
 */
class WebBridgeInit(
    private val configData: Any?,
    private val configValue: Any?,
    private val animationDuration: Int,
    private val features: List<String>,
    private val gameplaySessionId: String?
) {
    fun set(): String? = gameplaySessionId

    override fun toString(): String = JSONObject()
        .put("configData", configData ?: JSONObject.NULL)
        .put("configValue", configValue ?: JSONObject.NULL)
        .put("animationDuration", animationDuration)
        .put("features", JSONArray(features))
        .put("gameplaySessionId", gameplaySessionId ?: JSONObject.NULL)
        .toString()
}

/** The init config under the name the web view and the config builder use. */
typealias getMetric = WebBridgeInit
