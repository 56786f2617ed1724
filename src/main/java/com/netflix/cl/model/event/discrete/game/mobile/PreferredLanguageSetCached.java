/*
 * Logs a cached API request event that carries a language code. A static block fills the context
 * type and the JSON key through initConstants before any instance exists. The constructor tags the
 * event with that context type, and toJSONObject adds the stored code under the key to whatever
 * JSON the ApiRequestCached parent builds.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PreferredLanguageSetCached extends ApiRequestCached {
    static String contextType;
    static String languageCodeKey;
    private String languageCode;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        // With recursive set to true, the nested call with false assigns the fields first and then
        // this call assigns them again, so both paths end with the same values.
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached.initConstants(false);
        }
        contextType = (AchievementDelayedDelivery.decode(""));
        languageCodeKey = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = languageCode;
        ExtCLUtils.addStringToJson(jsonObject, languageCodeKey, (String) value);
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached.initConstants(false);
    }

    public PreferredLanguageSetCached(String languageCode, String requestId, String gameId) {
        super(requestId, gameId);
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached.contextType);
        this.addContextType(contextType);
        this.languageCode = (languageCode);
    }
}
