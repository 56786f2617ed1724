/*
 * Context holding the device locale string, written under the locale key after the parent's
 * fields.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The locale of the device. */
public class DeviceLocale extends CLContext implements Exclusive {
    private final String locale;

    public DeviceLocale(String locale) {
        super();
        addContextType("DeviceLocale");
        this.locale = locale;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // UiLocale writes the same locale key, so the type names added in the two constructors are
        // what tell them apart.
        ExtCLUtils.addStringToJson(json, "locale", locale);
        return json;
    }
}
