/*
 * Context holding the time zone offset in milliseconds, written under offsetMs. Because the class
 * name matches java.util.TimeZone, code that imports both must qualify one of them.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The time zone offset. */
public class TimeZone extends CLContext implements Exclusive {
    private final Long offsetMs;

    public TimeZone(Long offsetMs) {
        super();
        addContextType("TimeZone");
        this.offsetMs = offsetMs;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "offsetMs", offsetMs);
        return json;
    }
}
