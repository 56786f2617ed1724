/*
 * Context holding the device model string; it serializes as the parent's JSON plus a device key.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The device model. */
public class Device extends CLContext implements Exclusive {
    private final String device;

    public Device(String device) {
        super();
        // Added after CLContext's "Context", which gives the types Context and Device in that
        // order.
        addContextType("Device");
        this.device = device;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "device", device);
        return json;
    }
}
