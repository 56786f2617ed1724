/*
 * Serves as the base debug event for webview games. It passes session, game, version, SDK type and
 * client time up to WebViewGameplayEvent, keeps the tracking data itself, and adds it to the
 * parent's JSON under "trackingInfo" while also returning it through Tracked.
 */
package com.netflix.cl.model.event.discrete.game.webview;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.GameSdkType;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewDebug extends WebViewGameplayEvent implements Tracked {

    private TrackingInfo trackingInfo;

    public WebViewDebug(Long sessionId, String gameId, String gameVersion, GameSdkType sdkType, Long clientTime, TrackingInfo trackingInfo) {
        super(sessionId, gameId, gameVersion, sdkType, clientTime);
        // Subclasses such as BridgeMessage call this constructor first and then add their own
        // context type on top.
        this.addContextType("game.webview.WebViewDebug");
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject returnObject = super.toJSONObject();
        addJsonSerializerToJson(returnObject, "trackingInfo", trackingInfo);
        return returnObject;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }
}
