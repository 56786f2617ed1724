/*
 * Models an achievement API event with three payload fields: achievement names, the action type
 * and achievement metadata, on top of ApiBase's transaction id and the gameplay session id. It
 * differs from AchievementEvent only by the action type field and by its own static keys and
 * context type, since each class holds separate static copies. AchievementEventCompletedBase
 * extends it, so this toJSONObject output is the base onto which that class appends retry and
 * response data.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementEventBase extends ApiBase {
    static String achievementNamesKey;
    static String achievementActionTypeKey;
    static String achievementMetadataKey;
    static String achievementEventBaseContextType;

    private String[] achievementNames;
    private AchievementActionType achievementActionType;
    private AchievementMetadata achievementMetadata;

    static {
        initStrings(false);
    }

    public AchievementEventBase(
            String[] achievementNames,
            AchievementActionType achievementActionType,
            AchievementMetadata achievementMetadata,
            String transactionUuid,
            String gameplaySessionId
    ) {
        super(transactionUuid, gameplaySessionId);
        addContextType(achievementEventBaseContextType);

        this.achievementNames = achievementNames;
        this.achievementActionType = achievementActionType;
        this.achievementMetadata = achievementMetadata;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        achievementActionTypeKey = SummarizeStatDB.decodeString("");
        achievementNamesKey = SummarizeStatDB.decodeString("");
        achievementMetadataKey = SummarizeStatDB.decodeString("");
        achievementEventBaseContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        // The superclass result already holds the session id and transaction id entries, so only
        // this class's three fields are added here.
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringArrayToJson(jsobj, achievementNamesKey, achievementNames);
        ExtCLUtils.addObjectToJson(jsobj, achievementActionTypeKey, achievementActionType);
        ExtCLUtils.addObjectToJson(jsobj, achievementMetadataKey, achievementMetadata);
        return jsobj;
    }
}
