/*
 * Gameplay event logged when a player row is shown in a social list. It records the list, the row
 * position, the player, the view and whether content was missing. The SDK type is passed as null,
 * and toJSONObject appends the five fields in that order after the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.GamePlayerList;
import com.netflix.cl.model.game.SocialPlayerRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A player row is shown at a position of a social list. */
public class SocialPlayerRowPresented extends GameplayEvent {
    private final GamePlayerList list;
    /**
     * Held as a Double; no check ties it to the list's size or requires a whole number.
     */
    private final Double position;
    private final SocialPlayerRecord player;
    private final AppView view;
    private final Boolean contentMissing;

    public SocialPlayerRowPresented(String gameplaySessionId, GamePlayerList list, Double position, SocialPlayerRecord player,
                                    AppView view, Boolean contentMissing, TrackingInfo trackingInfo) {
        // The null is the SDK type argument, as in the other social events.
        super(gameplaySessionId, null, trackingInfo);
        addContextType("SocialPlayerRowPresented");
        this.list = list;
        this.position = position;
        this.player = player;
        this.view = view;
        this.contentMissing = contentMissing;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "list", list);
        ExtCLUtils.addObjectToJson(json, "position", position);
        ExtCLUtils.addObjectToJson(json, "player", player);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "contentMissing", contentMissing);
        return json;
    }
}
