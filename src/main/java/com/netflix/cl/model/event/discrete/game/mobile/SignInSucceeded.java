/*
 * Logs a successful sign-in as a DiscreteEvent that records which AuthType was used.
 * initConstants, called from the static block, sets the context type and the key name. The
 * constructor implicitly calls the parent's no-argument constructor, adds the context type and
 * keeps the auth type, and toJSONObject writes it as an object after the parent's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignInSucceeded extends DiscreteEvent {
    static String authTypeKey;
    static String contextType;
    private AuthType authType;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded.initConstants(false);
        }
        authTypeKey = (AchievementDelayedDelivery.decode(""));
        contextType = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = authType;
        ExtCLUtils.addObjectToJson(jsonObject, authTypeKey, (AuthType) value);
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded.initConstants(false);
    }

    public SignInSucceeded(AuthType authType) {
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded.contextType);
        this.addContextType(contextType);
        this.authType = (authType);
    }
}
