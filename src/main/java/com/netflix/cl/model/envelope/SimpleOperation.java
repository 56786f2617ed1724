package com.netflix.cl.model.envelope;

import org.json.JSONArray;
import org.json.JSONException;

/** An operation that writes itself into the delta's array. */
public interface SimpleOperation extends Operation {
    JSONArray addItself(JSONArray ary) throws JSONException;
}
