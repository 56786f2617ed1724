/*
 * Serializes a source reference as three optional string keys (name, version, source) added to
 * whatever the Data base writes. A null value is omitted. All three parameters are Strings, so a
 * swapped pair compiles unnoticed.
 */
package com.netflix.cl.model.pft;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Names the source a test run was built from. */
public class SourceCodeReference extends Data {
    private final String name;
    private final String version;
    private final String source;

    public SourceCodeReference(String name, String version, String source) {
        this.name = name;
        this.version = version;
        this.source = source;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addStringToJson(json, "version", version);
        ExtCLUtils.addStringToJson(json, "source", source);
        return json;
    }
}
