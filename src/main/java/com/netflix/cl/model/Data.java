package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/** A value object nested in an event; subclasses add their fields to the JSON. */
public abstract class Data implements JsonSerializer {
    @Override
    public JSONObject toJSONObject() throws JSONException {
        return new JSONObject();
    }
}
