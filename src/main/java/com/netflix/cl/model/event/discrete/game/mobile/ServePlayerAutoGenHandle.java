package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class ServePlayerAutoGenHandle extends GameplayEvent {
    static String handleKey;
    static String contextType;
    private String handle;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle.initConstants(false);
        }
        handleKey = (AchievementDelayedDelivery.decode(""));
        contextType = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = handle;
        ExtCLUtils.addStringToJson(jsonObject, handleKey, (String) value);
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle.initConstants(false);
    }

    public ServePlayerAutoGenHandle(String handle, String gameId) {
        super(gameId);
        String contextType;
        // Reads the static field by its full name because the local variable of the same name
        // hides it.
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.ServePlayerAutoGenHandle.contextType);
        this.addContextType(contextType);
        this.handle = (handle);
    }
}
