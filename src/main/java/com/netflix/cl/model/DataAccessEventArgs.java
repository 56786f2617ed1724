/*
 * Arguments of a data access trace event, written out as one JSON object. Each field goes in under
 * its own name through ExtCLUtils, and the status and its message describe how the access ended.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Arguments of a data access trace event. */
public class DataAccessEventArgs extends Data {
    private final NetlixAppState appState;
    private final NetworkCallEvent[] networkCalls;
    private final String model;
    private final Boolean impressed;
    private final String statusMsg;
    private final NetflixTraceStatus status;

    public DataAccessEventArgs(NetlixAppState appState, NetworkCallEvent[] networkCalls, String model, Boolean impressed, String statusMsg, NetflixTraceStatus status) {
        super();
        this.appState = appState;
        this.networkCalls = networkCalls;
        this.model = model;
        this.impressed = impressed;
        this.statusMsg = statusMsg;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from Data's JSON, which is an empty object, so the keys below are the only ones
        // written.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "appState", appState);
        // The NetworkCallEvent array is handed to ExtCLUtils as it is. How ExtCLUtils writes the
        // array, or a null field, is up to ExtCLUtils.
        ExtCLUtils.addObjectToJson(json, "networkCalls", networkCalls);
        ExtCLUtils.addStringToJson(json, "model", model);
        ExtCLUtils.addObjectToJson(json, "impressed", impressed);
        ExtCLUtils.addStringToJson(json, "statusMsg", statusMsg);
        ExtCLUtils.addObjectToJson(json, "status", status);
        return json;
    }
}
