package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of everything the logger keeps in its state: contexts, sessions and events. Each level of the
 * class tree adds its type name, the most derived first.
 */
public abstract class ContextType implements JsonSerializer {
    protected final List<String> types = new ArrayList<>();
    private long id;

    public final void addContextType(String type) {
        types.add(0, type);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<String> getTypes() {
        return types;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        return typesJson();
    }

    /** The JSON every kind starts from: its most derived type and all its types. */
    protected final JSONObject typesJson() {
        JSONObject json = new JSONObject();
        ExtCLUtils.addStringToJson(json, "type", types.isEmpty() ? null : types.get(0));
        ExtCLUtils.addObjectToJson(json, "types", new JSONArray(types));
        return json;
    }

    public static void addStringToJson(JSONObject json, String key, String value) {
        ExtCLUtils.addStringToJson(json, key, value);
    }

    public static void addJsonSerializerToJson(JSONObject json, String key, JsonSerializer value) {
        ExtCLUtils.addObjectToJson(json, key, value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + types;
    }
}
