/*
 * Serializes the fields every WebView game event shares (session, game, version, SDK type and
 * client time) on top of the discrete event's JSON. Subclasses pass them through this constructor
 * and inherit toJSONObject. Any null field is left out of the output, because the ExtCLUtils
 * helpers skip nulls.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.GameSdkType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Base of the events a WebView game reports: its session, game, version, SDK type and clock. */
public abstract class WebViewGameplayEvent extends DiscreteEvent {
    private final Long sessionId;
    private final String gameId;
    private final String gameVersion;
    private final GameSdkType sdkType;
    private final Long clientTime;

    public WebViewGameplayEvent(Long sessionId, String gameId, String gameVersion, GameSdkType sdkType, Long clientTime) {
        addContextType("game.webview.WebViewGameplayEvent");
        this.sessionId = sessionId;
        this.gameId = gameId;
        this.gameVersion = gameVersion;
        this.sdkType = sdkType;
        this.clientTime = clientTime;
    }

    @Override
    public JSONObject toJSONObject() {
        // The parent's JSON is built first and these keys are added to it. sdkType goes through
        // addObjectToJson, so it is written by its enum constant name.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "sessionId", sessionId);
        ExtCLUtils.addStringToJson(json, "gameId", gameId);
        ExtCLUtils.addStringToJson(json, "gameVersion", gameVersion);
        ExtCLUtils.addObjectToJson(json, "sdkType", sdkType);
        ExtCLUtils.addObjectToJson(json, "clientTime", clientTime);
        return json;
    }
}
