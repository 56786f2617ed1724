/*
 * Records the end of an API call that set a language code, extending ApiEnd with one extra string.
 * The class's static block runs initConstants, which sets both static names from
 * AchievementDelayedDelivery.decode. The constructor passes the request, timing, status and game
 * fields to the parent, adds the end context type, and keeps the code for toJSONObject to append
 * under languageCodeKey.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PreferredLanguageSetEnd extends ApiEnd {
    static String endContextType;
    static String languageCodeKey;
    private String languageCode;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd.initConstants(false);
        }
        languageCodeKey = (AchievementDelayedDelivery.decode(""));
        endContextType = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = languageCode;
        ExtCLUtils.addStringToJson(jsonObject, languageCodeKey, (String) value);
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd.initConstants(false);
    }

    public PreferredLanguageSetEnd(String languageCode, String requestId, Boolean success, Long startTime, String status, Long endTime, String message, String gameId) {
        super(requestId, success,  startTime, status, endTime, message, gameId);
        // This local hides the static field of the same name, so the fully qualified name is
        // needed to read the static value.
        String endContextType;
        endContextType = (com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd.endContextType);
        this.addContextType(endContextType);
        this.languageCode = (languageCode);
    }
}
