package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SavePlayerHandleEnd extends ApiEnd {
    static String handleKey;
    static String autoGenHandlesKey;
    static String contextType;
    private String handle;
    private String[] autoGenHandlesServed;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd.initConstants(false);
        }
        handleKey = (AchievementDelayedDelivery.decode(""));
        autoGenHandlesKey = (AchievementDelayedDelivery.decode(""));
        contextType = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = handle;
        ExtCLUtils.addStringToJson(jsonObject, handleKey, ((String) value));
        value = autoGenHandlesServed;
        // The array goes through addStringArrayToJson rather than the single-string helper. The
        // constructor stores the caller's array reference as is, not a copy.
        ExtCLUtils.addStringArrayToJson(jsonObject, autoGenHandlesKey, ((String[]) value));
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd.initConstants(false);
    }

    public SavePlayerHandleEnd(String handle, String[] autoGenHandlesServed, String requestId, Boolean success, Long startTime, String status, Long endTime, String message, String gameId) {
        super(requestId, success, startTime, status, endTime, message,  gameId);
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleEnd.contextType);
        this.addContextType(contextType);
        this.handle = (handle);
        this.autoGenHandlesServed = (autoGenHandlesServed);
    }
}
