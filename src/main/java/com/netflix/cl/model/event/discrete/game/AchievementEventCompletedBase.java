/*
 * Extends the achievement event with the outcome of the request: the number of retries and the
 * response code. Construction passes the achievement and transaction data to AchievementEventBase
 * and then calls addContextType with its own context type. Serialization appends retryCount and
 * responseCode after everything the ancestors write.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementEventCompletedBase extends AchievementEventBase {
    static String achievementEventCompletedBaseContextType;
    static String retryCountKey;
    static String responseCodeKey;

    /**
     * Boxed Long, so null is allowed and is passed unchanged to addObjectToJson.
     */
    private Long retryCount;
    private String responseCode;

    static {
        // Java initializes AchievementEventBase, ApiBase and GameplayEvent first, so their static
        // keys are set before this block assigns its own.
        initStrings(false);
    }

    public AchievementEventCompletedBase(
            Long retryCount,
            String responseCode,
            String[] achievementNames,
            AchievementActionType achievementActionType,
            AchievementMetadata achievementMetadata,
            String transactionUuid,
            String gameplaySessionId
    ) {
        super(achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType(achievementEventCompletedBaseContextType);

        this.retryCount = retryCount;
        this.responseCode = responseCode;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        retryCountKey = SummarizeStatDB.decodeString("");
        responseCodeKey = SummarizeStatDB.decodeString("");
        achievementEventCompletedBaseContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addObjectToJson(jsobj, retryCountKey, retryCount);
        ExtCLUtils.addStringToJson(jsobj, responseCodeKey, responseCode);
        return jsobj;
    }
}
