// Stand-in for the maker's fork of org.json (com.netflix.android.org.json), not served: its JSONObject under
// the name the callers use, over Android's org.json.JSONObject.
package com.netflix.android.org.json;

import org.json.JSONException;
import org.json.JSONObject;

public class getMetric extends JSONObject {
    public getMetric() {
        super();
    }

    public getMetric(String json) throws JSONException {
        super(json);
    }

    /** put(name, value) under the fork's name; a JSONException (a non-finite number) is rethrown unchecked. */
    public getMetric putMetric(String name, Object value) {
        try {
            put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** The string quoted as a JSON string literal. */
    public static String toString(String value) {
        return JSONObject.quote(value);
    }
}
