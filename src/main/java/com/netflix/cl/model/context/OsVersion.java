/*
 * Context holding the OS version string, written under osVersion after the parent's fields.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The OS version. */
public class OsVersion extends CLContext implements Exclusive {
    private final String osVersion;

    public OsVersion(String osVersion) {
        super();
        addContextType("OsVersion");
        // Kept exactly as given, so a value such as 14.2.1 passes through without parsing.
        this.osVersion = osVersion;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "osVersion", osVersion);
        return json;
    }
}
