/*
 * Achievement event for a shown notification. It adds the view the notification appeared in to the
 * values AchievementEvent holds, and toJSONObject writes view after the parent's keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.AchievementEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** An achievement notification is shown. */
public class AchievementNotificationShown extends AchievementEvent {
    private final AppView view;

    public AchievementNotificationShown(AppView view, String[] achievementNames, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
        // Same parent call as in AchievementNotificationSelected, but without the command.
        super(achievementNames, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType("AchievementNotificationShown");
        this.view = view;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        return json;
    }
}
