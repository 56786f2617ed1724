/*
 * Records a failed achievement request as an error event, adding the achievement action, retry
 * count, response code and achievement names to what ApiError and its ancestors carry. The JSON
 * keys and context type live in static fields that initStrings fills; the static initializer runs
 * it once, when the class is initialized, after its superclasses have done the same. The
 * constructor passes timing, transaction and error data up the chain before storing its own four
 * fields. toJSONObject serializes the ancestors' fields first and then appends these four.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementErrorBase extends ApiError {
    static String achievementNamesKey;
    static String achievementEventKey;
    static String retryCountKey;
    static String achievementErrorBaseContextType;
    static String responseCodeKey;
    
    private AchievementActionType achievementEvent;
    private Long retryCount;
    private String responseCode;
    private String[] achievementNames;

    static {
        // Static methods hide rather than override, so this calls this class's own initStrings,
        // not ApiError's.
        initStrings(false);
    }

    public AchievementErrorBase(
            AchievementActionType achievementEvent,
            Long retryCount,
            String responseCode,
            String[] achievementNames,
            Long attemptNbr,
            Long durationMs,
            String transactionUuid,
            ErrorType errorType,
            ErrorDetails errorDetails,
            String gameplaySessionId
    ) {
        super(attemptNbr, durationMs, transactionUuid, errorType, errorDetails, gameplaySessionId);
        addContextType(achievementErrorBaseContextType);

        this.achievementEvent = achievementEvent;
        this.retryCount = retryCount;
        this.responseCode = responseCode;
        this.achievementNames = achievementNames;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        // With force true the same assignments run twice, once in the nested call and once below;
        // with false they run once.
        if (force) initStrings(false);
        achievementNamesKey = SummarizeStatDB.decodeString("");
        achievementErrorBaseContextType = SummarizeStatDB.decodeString("");
        achievementEventKey = SummarizeStatDB.decodeString("");
        retryCountKey = SummarizeStatDB.decodeString("");
        responseCodeKey = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jsobj, achievementEventKey, achievementEvent);
        ExtCLUtils.addObjectToJson(jsobj, retryCountKey, retryCount);
        ExtCLUtils.addStringToJson(jsobj, responseCodeKey, responseCode);
        ExtCLUtils.addStringArrayToJson(jsobj, achievementNamesKey, achievementNames);
        return jsobj;
    }
}
