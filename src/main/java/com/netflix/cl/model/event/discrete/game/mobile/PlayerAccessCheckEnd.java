/*
 * End event for a player access check. It adds a boxed hasAccess flag to the ApiEnd outcome fields
 * and writes it into the JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A player access check ends. */
public class PlayerAccessCheckEnd extends ApiEnd {
    private final Boolean hasAccess;

    public PlayerAccessCheckEnd(Boolean hasAccess, String errorString, Boolean wasCached, Long attemptNbr, String errorCode, Long durationMs, String transactionUuid, String gameplaySessionId) {
        super(errorString, wasCached, attemptNbr, errorCode, durationMs, transactionUuid, gameplaySessionId);
        addContextType("PlayerAccessCheckEnd");
        // Boxed Boolean, so null is possible besides true and false.
        this.hasAccess = hasAccess;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "hasAccess", hasAccess);
        return json;
    }
}
