/*
 * Start event for setting the preferred language. It adds the requested language code to the
 * ApiStart fields and writes it into the JSON as a string.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Setting the preferred language starts. */
public class PreferredLanguageSet extends ApiStart {
    private final String languageCode;

    public PreferredLanguageSet(String languageCode, String transactionUuid, String gameplaySessionId) {
        super(transactionUuid, gameplaySessionId);
        addContextType("PreferredLanguageSet");
        // The code is stored as given, with no format check in this class.
        this.languageCode = languageCode;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "languageCode", languageCode);
        return json;
    }
}
