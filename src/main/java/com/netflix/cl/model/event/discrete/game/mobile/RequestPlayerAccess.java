/*
 * Marks the start of a player-access API request. It adds no fields of its own, only a context
 * type tag on top of ApiStart. The static block fills that tag before the constructor reads it,
 * and toJSONObject returns the parent's JSON unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONObject;

public class RequestPlayerAccess extends ApiStart {
    static String contextType;

    // Initializes the context type.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess.initConstants(false);
        }
        contextType = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess.initConstants(false);
    }

    public RequestPlayerAccess(String requestId, String gameId) {
        super(requestId, gameId);
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccess.contextType);
        this.addContextType(contextType);
    }
}
