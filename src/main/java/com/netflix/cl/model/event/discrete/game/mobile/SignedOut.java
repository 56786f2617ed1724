/*
 * Logs a sign-out as a DiscreteEvent that holds a sign-out type string. The static block calls
 * initConstants to fill the context type and the key name. The constructor tags the event and
 * stores the string, and toJSONObject adds it with addStringToJson on top of the DiscreteEvent
 * JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignedOut extends DiscreteEvent {
    static String contextType;
    static String signOutTypeKey;
    private String signOutType;

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.SignedOut.initConstants(false);
    }

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SignedOut.initConstants(false);
        }
        contextType = (AchievementDelayedDelivery.decode(""));
        signOutTypeKey = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = signOutType;
        ExtCLUtils.addStringToJson(jsonObject, signOutTypeKey, (String) value);
        return jsonObject;
    }

    /**
     * The type is stored as passed, with no check for null or for allowed values.
     */
    public SignedOut(String signOutType) {
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.SignedOut.contextType);
        this.addContextType(contextType);
        this.signOutType = (signOutType);
    }
}
