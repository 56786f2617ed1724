/*
 * Gameplay event logged when a social command is chosen on a player, recording the view and its
 * parent view. It passes null as the SDK type to GameplayEvent, so only the session id and the
 * tracking info come from the parent. toJSONObject then adds player, view, parentView and command.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.SocialPlayerRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A social action (its command) is chosen on a player. */
public class SocialActionSelected extends GameplayEvent {
    private final SocialPlayerRecord player;
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;

    public SocialActionSelected(String gameplaySessionId, SocialPlayerRecord player, AppView view, AppView parentView,
                                CommandValue command, TrackingInfo trackingInfo) {
        // The null fills the SDK type slot of GameplayEvent's three-argument constructor, the same
        // argument order that CreateDeepLinkStart uses.
        super(gameplaySessionId, null, trackingInfo);
        addContextType("SocialActionSelected");
        this.player = player;
        this.view = view;
        this.parentView = parentView;
        this.command = command;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "player", player);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }
}
