/*
 * Achievement event for a request to show a notification. It adds the notification's source to the
 * values that AchievementEventBase holds, including the action type. toJSONObject writes source
 * after the parent's keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** An achievement notification is asked for. */
public class AchievementShowNotification extends AchievementEventBase {
    /**
     * Has the same name as InGameEventBase's source field, but is typed as NotificationSource
     * instead of a string.
     */
    private final NotificationSource source;

    public AchievementShowNotification(NotificationSource source, String[] achievementNames, AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
        super(achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType("AchievementShowNotification");
        this.source = source;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "source", source);
        return json;
    }
}
