/*
 * End event for the SDK screen shown during an access check. On top of the ApiEnd outcome fields,
 * it records a response code, the AppView shown and a response string.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The SDK screen shown for an access check closes. */
public class NetflixUiEnd extends ApiEnd {
    private final String responseCode;
    private final AppView view;
    private final String responseString;

    /**
     * The first three arguments belong to this class. The remaining seven go to ApiEnd in the same
     * order its other subclasses use.
     */
    public NetflixUiEnd(String responseCode, AppView view, String responseString, String errorString, Boolean wasCached, Long attemptNbr, String errorCode, Long durationMs, String transactionUuid, String gameplaySessionId) {
        super(errorString, wasCached, attemptNbr, errorCode, durationMs, transactionUuid, gameplaySessionId);
        addContextType("NetflixUiEnd");
        this.responseCode = responseCode;
        this.view = view;
        this.responseString = responseString;
    }

    @Override
    public JSONObject toJSONObject() {
        // responseCode and responseString are written as strings, and the AppView goes through
        // addObjectToJson under the key view.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "responseCode", responseCode);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addStringToJson(json, "responseString", responseString);
        return json;
    }
}
