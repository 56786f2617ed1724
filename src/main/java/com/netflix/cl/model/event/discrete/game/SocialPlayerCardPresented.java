/*
 * Gameplay event logged when a player's card is shown, recording the view, its parent view and a
 * flag for missing content. Like the other social events, it passes null as the SDK type.
 * toJSONObject adds its four fields after the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.game.SocialPlayerRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A player's card is shown. */
public class SocialPlayerCardPresented extends GameplayEvent {
    private final AppView parentView;
    private final SocialPlayerRecord player;
    private final AppView view;
    /**
     * Boxed flag, so null is possible alongside true and false.
     */
    private final Boolean contentMissing;

    public SocialPlayerCardPresented(String gameplaySessionId, AppView parentView, SocialPlayerRecord player, AppView view,
                                     Boolean contentMissing, TrackingInfo trackingInfo) {
        // The null fills the sdkType parameter that CreateDeepLinkStart passes explicitly.
        super(gameplaySessionId, null, trackingInfo);
        addContextType("SocialPlayerCardPresented");
        this.parentView = parentView;
        this.player = player;
        this.view = view;
        this.contentMissing = contentMissing;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "player", player);
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "contentMissing", contentMissing);
        return json;
    }
}
