/*
 * Models an achievement event that carries the names of the achievements involved and their
 * metadata, on top of ApiBase's transaction id and GameplayEvent's session id. Its static keys and
 * context type are filled by initStrings when the class is initialized. toJSONObject adds the
 * names array and the metadata object after the superclass fields.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class AchievementEvent extends ApiBase {
    static String achievementMetadataKey;
    static String achievementNamesKey;
    static String achievementEventContextType;

    private String[] achievementNames;
    private AchievementMetadata achievementMetadata;

    static {
        initStrings(false);
    }

    public AchievementEvent(
            String[] achievementNames,
            AchievementMetadata achievementMetadata,
            String transactionUuid,
            String gameplaySessionId
    ) {
        super(transactionUuid, gameplaySessionId);
        // Runs after ApiBase and GameplayEvent have each called addContextType, so this class's
        // context type is passed last in the chain.
        addContextType(achievementEventContextType);

        this.achievementNames = achievementNames;
        this.achievementMetadata = achievementMetadata;
    }

    // Decodes the context type and the JSON keys.
    public static void initStrings(boolean force) {
        if (force) initStrings(false);
        achievementNamesKey = SummarizeStatDB.decodeString("");
        achievementMetadataKey = SummarizeStatDB.decodeString("");
        achievementEventContextType = SummarizeStatDB.decodeString("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsobj = super.toJSONObject();
        ExtCLUtils.addStringArrayToJson(jsobj, achievementNamesKey, achievementNames);
        ExtCLUtils.addObjectToJson(jsobj, achievementMetadataKey, achievementMetadata);
        return jsobj;
    }
}
