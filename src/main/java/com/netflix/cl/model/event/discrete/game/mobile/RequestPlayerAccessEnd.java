/*
 * Records how a player-access API request ended, adding a response code, an AppView and a response
 * string to the ApiEnd payload. initConstants, run from the static block, sets the context type
 * and three JSON keys from AchievementDelayedDelivery.decode. The constructor forwards the
 * request, outcome and timing values to ApiEnd, tags the event, and stores the three extras, which
 * toJSONObject writes after the parent's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class RequestPlayerAccessEnd extends ApiEnd {
    static String viewKey;
    static String responseCodeKey;
    static String contextType;
    static String responseStringKey;
    private String responseCode;
    private AppView view;
    private String responseString;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd.initConstants(false);
        }
        viewKey = (AchievementDelayedDelivery.decode(""));
        responseStringKey = (AchievementDelayedDelivery.decode(""));
        contextType = (AchievementDelayedDelivery.decode(""));
        responseCodeKey = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        // One Object variable is reused for each field and cast back for each helper: the two
        // strings go through addStringToJson and the view goes through addObjectToJson.
        Object value = responseCode;
        ExtCLUtils.addStringToJson(jsonObject, responseCodeKey, (String) value);
        value = view;
        ExtCLUtils.addObjectToJson(jsonObject, viewKey, (AppView) value);
        value = responseString;
        ExtCLUtils.addStringToJson(jsonObject, responseStringKey, (String) value);
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd.initConstants(false);
    }

    /**
     * The first three parameters belong to this event; the remaining seven pass to the ApiEnd
     * constructor in the same order.
     */
    public RequestPlayerAccessEnd(String responseCode, AppView view, String responseString, String requestId, Boolean success, Long startTime, String status, Long endTime, String message, String gameId) {
        super(requestId, success, startTime, status, endTime, message, gameId);
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd.contextType);
        this.addContextType(contextType);
        this.responseCode = (responseCode);
        this.view = (view);
        this.responseString = (responseString);
    }
}
