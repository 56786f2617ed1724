/*
 * One network call made during a data access, written as JSON with its duration, id and timestamp.
 * DataAccessEventArgs holds an array of these.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** One network call made during a data access. */
public class NetworkCallEvent extends Data {
    private final Long dur;
    private final String id;
    private final Long ts;

    public NetworkCallEvent(Long dur, String id, Long ts) {
        super();
        this.dur = dur;
        this.id = id;
        this.ts = ts;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // The Long fields are boxed and may be null. What a null becomes in the JSON is left to
        // ExtCLUtils.
        ExtCLUtils.addObjectToJson(json, "dur", dur);
        ExtCLUtils.addStringToJson(json, "id", id);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
