/*
 * Reports a failed save-player-handle API call by passing the timing, request id, error type and
 * error details straight to ApiError and adding its own context type. The static block sets that
 * type through initConstants before construction. toJSONObject returns the parent's JSON with
 * nothing added, so the error payload comes entirely from ApiError.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class SavePlayerHandleError extends ApiError {
    static String contextType;

    // Initializes the context type.
    public static void initConstants(boolean recursive) {
        if (recursive) {
            com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError.initConstants(false);
        }
        contextType = (AchievementDelayedDelivery.decode(""));
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = super.toJSONObject();
        return jsonObject;
    }

    static  {
        com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError.initConstants(false);
    }

    public SavePlayerHandleError(Long startTime, Long endTime, String requestId, ErrorType errorType, ErrorDetails errorDetails, String gameId) {
        super(startTime, endTime, requestId, errorType, errorDetails, gameId);
        String contextType;
        contextType = (com.netflix.cl.model.event.discrete.game.mobile.SavePlayerHandleError.contextType);
        this.addContextType(contextType);
    }
}
