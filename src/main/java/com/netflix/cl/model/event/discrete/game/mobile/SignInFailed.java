/*
 * Abstract base for sign-in failure events that carries the AuthType used. Its static block comes
 * before initConstants in the source, but it still runs at class initialization, so contextType
 * and authTypeKey are set before any subclass constructor reaches this one. The constructor tags
 * the event and stores the auth type, which toJSONObject adds with addObjectToJson.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public abstract class SignInFailed extends DiscreteEvent {
    static String contextType;
    static String authTypeKey;
    private AuthType authType;
    
    static  {
        SignInFailed.initConstants(false);
    }

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SignInFailed.initConstants(false);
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

    public SignInFailed(AuthType authType) {
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.SignInFailed.contextType);
        this.addContextType(contextType);
        this.authType = (authType);
    }
}
