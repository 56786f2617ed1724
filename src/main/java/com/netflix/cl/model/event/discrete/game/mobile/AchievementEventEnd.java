/*
 * Achievement event marking the end of a call. It adds a success flag to the retry count, response
 * code, names, action type, metadata, transaction uuid and session id that go to
 * AchievementEventCompletedBase. toJSONObject writes success after the parent's keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventCompletedBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** An achievement call ends. */
public class AchievementEventEnd extends AchievementEventCompletedBase {
    /**
     * Boxed, so besides true and false it can be null.
     */
    private final Boolean success;

    public AchievementEventEnd(Boolean success, Long retryCount, String responseCode, String[] achievementNames, AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
        // success is the only constructor value kept here; the other seven go to the parent.
        super(retryCount, responseCode, achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType("AchievementEventEnd");
        this.success = success;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "success", success);
        return json;
    }
}
