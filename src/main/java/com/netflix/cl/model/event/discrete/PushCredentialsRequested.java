/*
 * Discrete event logged when push credentials are requested, carrying a request status and error
 * details. The constructor adds its type name after DiscreteEvent's setup. toJSONObject adds
 * errorDetails and then status to the parent's JSON; both are stored as given, with no check tying
 * one to the other.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushCredentialsRequestedStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Push credentials are asked for. */
public class PushCredentialsRequested extends DiscreteEvent {
    private final ErrorDetails errorDetails;
    private final PushCredentialsRequestedStatus status;

    public PushCredentialsRequested(ErrorDetails errorDetails, PushCredentialsRequestedStatus status) {
        super();
        addContextType("PushCredentialsRequested");
        this.errorDetails = errorDetails;
        this.status = status;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "errorDetails", errorDetails);
        ExtCLUtils.addObjectToJson(json, "status", status);
        return json;
    }
}
