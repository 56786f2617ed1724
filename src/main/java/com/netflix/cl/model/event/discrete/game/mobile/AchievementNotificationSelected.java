/*
 * Achievement event for a selected notification, recording the view it was selected in and the
 * command chosen. The names, metadata, uuid and session id go to AchievementEvent. toJSONObject
 * writes view and command after the parent's keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.game.AchievementEvent;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** An achievement notification is selected. */
public class AchievementNotificationSelected extends AchievementEvent {
    private final AppView view;
    private final CommandValue command;

    public AchievementNotificationSelected(AppView view, CommandValue command, String[] achievementNames, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
        // AchievementEvent's constructor takes no action type, unlike AchievementEventBase's, so
        // none is passed here.
        super(achievementNames, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType("AchievementNotificationSelected");
        this.view = view;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
