/*
 * Summarizes cached achievement records by reusing SummarizeAchievementDB: the records array and
 * the game id go to the parent, and this class only adds its own context type. That type is set by
 * initConstants from the static block. toJSONObject returns the parent's JSON unchanged, so the
 * summary layout is defined entirely by SummarizeAchievementDB.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.SummarizeAchievementDB;
import com.netflix.cl.model.game.AchievementDbRecord;

import org.json.JSONObject;

public class SummarizeAchievementsCache extends SummarizeAchievementDB {
    static String contextType;

    // Initializes the context type.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache.initConstants(false);
        }
        contextType = AchievementDelayedDelivery.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        return jsonObject;
    }

    static {
        com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache.initConstants(false);
    }

    public SummarizeAchievementsCache(AchievementDbRecord[] records, String gameId) {
        super(records, gameId);
        String contextType;
        contextType = com.netflix.cl.model.event.discrete.game.mobile.SummarizeAchievementsCache.contextType;
        this.addContextType(contextType);
    }
}
