/*
 * Pairs a view handle with optional params, comparing both for equality and rendering them as a
 * getMetric object built with putMetric under the keys view and params.
 */
package com.netflix.games.social.ui.webview

class BridgeCall(
    viewType: ViewHandle,
    @JvmField var params: com.netflix.android.org.json.getMetric? = null
) {
    val view: ViewHandle = viewType

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BridgeCall) return false

        if (this.view != other.view) return false
        if (this.params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        // Null params add 0, which matches equals treating two null params as equal.
        result = 31 * result + (params?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val json = com.netflix.android.org.json.getMetric()
        json.putMetric("view", view.toString())
        json.putMetric("params", params)
        return json.toString()
    }
}
