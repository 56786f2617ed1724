/*
 * Achievement event for an unlocked achievement that is delivered late, carrying the achievement's
 * index and a list of app ids. AchievementEventBase takes an array of names, so the single name is
 * wrapped in a one-element array. toJSONObject adds the index and the app ids after the parent's
 * keys.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** An unlocked achievement is delivered late. This class also holds the package's hidden-string helper. */
public class AchievementDelayedDelivery extends AchievementEventBase {
    private final Long achievementIndex;
    private final String[] appIds;

    public AchievementDelayedDelivery(Long achievementIndex, String achievementName, String[] appIds, AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
        // For example, the name "first_win" becomes {"first_win"}, so the parent receives it in
        // the same shape as an event with several names.
        super(new String[]{achievementName}, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType("AchievementDelayedDelivery");
        this.achievementIndex = achievementIndex;
        this.appIds = appIds;
    }

    /** Stand-in for the hidden-string decoder: returns what it is given. */
    public static String decode(String value) {
        return value;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "achievementIndex", achievementIndex);
        // String arrays go through the array helper instead of addObjectToJson.
        ExtCLUtils.addStringArrayToJson(json, "appIds", appIds);
        return json;
    }
}
