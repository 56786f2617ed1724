/*
 * Context holding the device ESN string, written under the esn key on top of the parent's JSON.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The device ESN. */
public class Esn extends CLContext implements Exclusive {
    private final String esn;

    public Esn(String esn) {
        super();
        // This is the second type name, after the "Context" that the CLContext constructor adds.
        addContextType("Esn");
        this.esn = esn;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "esn", esn);
        return json;
    }
}
