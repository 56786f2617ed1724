/*
 * Context holding the user's experiment allocations as a JSON object, nested under allocations in
 * the output.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The experiment cells the user is in. */
public class TestAllocations extends CLContext implements Exclusive {
    private final JSONObject allocations;

    public TestAllocations(JSONObject allocations) {
        super();
        addContextType("TestAllocations");
        // Keeps the caller's JSONObject reference, not a copy.
        this.allocations = allocations;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "allocations", allocations);
        return json;
    }
}
