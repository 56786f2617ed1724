/*
 * Achievement event marking the start of a call. It hands all five values to AchievementEventBase
 * and adds only its type name, with no fields or serializer of its own.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.AchievementEventBase;
import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;

/** An achievement call starts. */
public class AchievementEventStart extends AchievementEventBase {
    public AchievementEventStart(String[] achievementNames, AchievementActionType achievementActionType, AchievementMetadata achievementMetadata, String transactionUuid, String gameplaySessionId) {
        super(achievementNames, achievementActionType, achievementMetadata, transactionUuid, gameplaySessionId);
        addContextType("AchievementEventStart");
    }
}
