/*
 * Builds JavaScript call strings aimed at window.webBridge in a web page and returns each inside a
 * BridgeMessage with the name of the bridge function it calls. Every builder takes the same steps:
 * it formats its argument into the script text, passes the script with a method-specific label and
 * logTag to Log.getMetric, and then returns. The object keeps no mutable state, so its builders
 * can be called in any order. The openView builders also return the OpenViewParams they embedded,
 * so callers can see the requested view without parsing the script.
 */
package com.netflix.games.social.ui.webview

import com.netflix.android.org.json.getMetric as JsonParams
import com.netflix.mediaclient.Log
import org.json.JSONObject

object CompositeMetricsCollector : com.netflix.mediaclient.set("nf_WebBridgeHelper") {

    /**
     * script is the JavaScript text to run, and command repeats the name of the bridge function it
     * calls; openViewParams is set only by the openView builders and stays null for the rest.
     */
    data class BridgeMessage(val script: String, val command: String, val openViewParams: OpenViewParams? = null)

    fun initWebBridge(config: WebBridgeInit): BridgeMessage {
        /**
         * The config is inserted through its string form, so whatever WebBridgeInit.toString
         * produces becomes the literal argument of init.
         */
        val result = "window.webBridge.init($config)"
        Log.getMetric(logTag, "getInitWebBridgeScript: $result")
        return BridgeMessage(result, "init")
    }

    fun goBack(): BridgeMessage {
        val result = "window.webBridge.social.goBack()"
        Log.getMetric(logTag, "getGoBackScript: $result")
        return BridgeMessage(result, "goBack")
    }

    fun openBlockedPlayers(): BridgeMessage {
        val params = OpenViewParams(
            viewType = ViewType.BLOCKED_LIST,
        )
        // params goes in through OpenViewParams.toString; the other openView builders repeat this
        // pattern and differ only in view type and in whether a playerId is attached.
        val result = "window.webBridge.social.openView($params)"
        Log.getMetric(logTag, "getOpenBlockedPlayersScript: $result")
        return BridgeMessage(result, "openView", params)
    }

    fun openFriendsList(): BridgeMessage {
        val params = OpenViewParams(
            viewType = ViewType.FRIENDS_LIST,
        )
        val result = "window.webBridge.social.openView($params)"
        Log.getMetric(logTag, "getOpenFriendsListScript: $result")
        return BridgeMessage(result, "openView", params)
    }

    fun openBlockPlayerActionSheet(playerId: String): BridgeMessage {
        val params = OpenViewParams(
            viewType = ViewType.BLOCK_PLAYER_SHEET,
            params = JsonParams().apply { putMetric("playerId", playerId) },
        )
        val result = "window.webBridge.social.openView($params)"
        Log.getMetric(logTag, "getOpenBlockPlayerActionSheetScript: $result")
        return BridgeMessage(result, "openView", params)
    }

    fun openSocialActionSheet(playerId: String): BridgeMessage {
        val params = OpenViewParams(
            viewType = ViewType.ACTION_SHEET,
            params = JsonParams().apply { putMetric("playerId", playerId) },
        )
        val result = "window.webBridge.social.openView($params)"
        Log.getMetric(logTag, "getOpenSocialActionSheetScript: $result")
        return BridgeMessage(result, "openView", params)
    }

    fun openPrivacySettings(): BridgeMessage {
        val params = OpenViewParams(
            viewType = ViewType.PRIVACY_SETTINGS,
        )
        val result = "window.webBridge.social.openView($params)"
        Log.getMetric(logTag, "getOpenPrivacySettingsScript: $result")
        return BridgeMessage(result, "openView", params)
    }

    fun onAlertClose(buttonType: AlertType, alertId: Number?): BridgeMessage {
        val result =
            "window.webBridge.social.onAlertClose(${JsonParams.toString(buttonType.name)}, $alertId)"
        Log.getMetric(logTag, "getOnAlertCloseScript: $result")
        return BridgeMessage(result, "onAlertClose")
    }

    fun openReportPlayerActionSheet(playerId: String): BridgeMessage {
        val params = OpenViewParams(
            viewType = ViewType.REPORT_PLAYER_SHEET,
            params = JsonParams().apply { putMetric("playerId", playerId) },
        )
        val result = "window.webBridge.social.openView($params)"
        Log.getMetric(logTag, "getOpenReportPlayerActionSheetScript: $result")
        return BridgeMessage(result, "openView", params)
    }

    fun onNRTSEvent(event: JSONObject): BridgeMessage {
        val result = "window.webBridge.social.onNRTSEvent($event)"
        Log.getMetric(logTag, "getOnNRTSEventScript: $result")
        return BridgeMessage(result, "onNRTSEvent")
    }

    fun gameplaySessionIdChange(sessionId: String?): BridgeMessage {
        val result =
            "window.webBridge.social.onGameplaySessionIdChange(${JsonParams.toString(sessionId.orEmpty())})"
        Log.getMetric(logTag, "getGameplaySessionIdChangeScript: $result")
        return BridgeMessage(result, "onGameplaySessionIdChange")
    }
}
