/*
 * Context holding the UI locale string under the locale key, which is the same key DeviceLocale
 * uses.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The locale of the UI. */
public class UiLocale extends CLContext implements Exclusive {
    private final String locale;

    public UiLocale(String locale) {
        super();
        // Since the JSON key matches DeviceLocale's, this type name is what differs between the
        // two.
        addContextType("UiLocale");
        this.locale = locale;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "locale", locale);
        return json;
    }
}
