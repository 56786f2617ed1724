/*
 * Reports an error in the SDK's mobile flows as a plain DiscreteEvent holding an error type and an
 * error object. Unlike most events in this package, the constructor takes no session id.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.mobile.Error;
import com.netflix.cl.model.game.mobile.ErrorType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** An error of the SDK's mobile flows. */
public class ErrorOccurred extends DiscreteEvent {
    private final ErrorType errorType;
    private final Error error;

    public ErrorOccurred(ErrorType errorType, Error error) {
        super();
        addContextType("ErrorOccurred");
        this.errorType = errorType;
        this.error = error;
    }

    @Override
    public JSONObject toJSONObject() {
        // Starts from the base event's JSON and then adds the two fields under the keys errorType
        // and error.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorType", errorType);
        ExtCLUtils.addObjectToJson(json, "error", error);
        return json;
    }
}
