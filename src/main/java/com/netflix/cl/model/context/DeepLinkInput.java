/*
 * Records, as a context, the deep link the app was opened with, whether it needs user input, and a
 * version number.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The deep link the app was opened with. */
public class DeepLinkInput extends CLContext implements Exclusive {
    private final Boolean requiresUserInput;
    private final String deepLink;
    private final Double version;

    public DeepLinkInput(Boolean requiresUserInput, String deepLink, Double version) {
        super();
        // Runs after the CLContext constructor has added "Context", so the type names go in the
        // order Context, then DeepLinkInput.
        addContextType("DeepLinkInput");
        this.requiresUserInput = requiresUserInput;
        this.deepLink = deepLink;
        this.version = version;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "requiresUserInput", requiresUserInput);
        ExtCLUtils.addStringToJson(json, "deepLink", deepLink);
        // version is a Double, so a value such as 2.1 keeps its fraction.
        ExtCLUtils.addObjectToJson(json, "version", version);
        return json;
    }
}
