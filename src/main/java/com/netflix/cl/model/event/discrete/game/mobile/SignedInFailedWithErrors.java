/*
 * Extends the abstract sign-in failure event with ErrorDetails. Construction runs SignInFailed
 * first, which adds its own context type and stores the auth type; this class then adds its own
 * context type, so the event carries both tags. Serialization follows the same layering: the
 * parent's JSON, including the auth type, comes first, and the error details are added under
 * errorDetailsKey.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.mobile.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignedInFailedWithErrors extends SignInFailed {
    static String errorDetailsKey;
    /**
     * Hides the field of the same name in SignInFailed. The constructor reads this class's copy
     * through the qualified name.
     */
    static String contextType;
    private ErrorDetails errorDetails;

    // Initializes the context type and JSON key names.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors.initConstants(false);
        }
        contextType = (AchievementDelayedDelivery.decode(""));
        errorDetailsKey = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        Object value = errorDetails;
        ExtCLUtils.addObjectToJson(jsonObject, errorDetailsKey, (ErrorDetails) value);
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors.initConstants(false);
    }

    public SignedInFailedWithErrors(ErrorDetails errorDetails, AuthType authType) {
        super(authType);
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors.contextType);
        this.addContextType(contextType);
        this.errorDetails = (errorDetails);
    }
}
