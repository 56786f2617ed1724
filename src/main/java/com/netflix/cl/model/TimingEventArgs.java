/*
 * Holds the argument block of a timing trace event and writes it as JSON. All six values are fixed
 * at construction. toJSONObject starts from the JSON that Data builds and adds one key per field,
 * in declaration order, so the result is the parent's keys followed by appState, statusMsg,
 * cached, navigationLevel, status and data.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Arguments of a timing trace event. */
public class TimingEventArgs extends Data {
    private final NetlixAppState appState;
    private final String statusMsg;
    /**
     * Boxed, so besides true and false it can be null.
     */
    private final Boolean cached;
    private final AppView navigationLevel;
    private final NetflixTraceStatus status;
    private final JSONObject data;

    public TimingEventArgs(NetlixAppState appState, String statusMsg, Boolean cached, AppView navigationLevel, NetflixTraceStatus status, JSONObject data) {
        super();
        this.appState = appState;
        this.statusMsg = statusMsg;
        this.cached = cached;
        this.navigationLevel = navigationLevel;
        this.status = status;
        // Keeps the caller's JSONObject itself, not a copy.
        this.data = data;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "appState", appState);
        ExtCLUtils.addStringToJson(json, "statusMsg", statusMsg);
        ExtCLUtils.addObjectToJson(json, "cached", cached);
        ExtCLUtils.addObjectToJson(json, "navigationLevel", navigationLevel);
        ExtCLUtils.addObjectToJson(json, "status", status);
        ExtCLUtils.addObjectToJson(json, "data", data);
        return json;
    }
}
