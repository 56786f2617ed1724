/*
 * An error value of the logging model: where it arose, its details, and an optional cause that is
 * itself an Error, so errors form a chain. ExtLogger.logError sends this JSON as the text of an
 * ExceptionOccurred event.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** An error as the logging model reports it: where it came from, its message and stack, and its cause. */
public class Error extends Data {
    private final String errorSource;
    private final Error cause;
    private final String details;

    public Error(String errorSource, Error cause, String details) {
        this.errorSource = errorSource;
        this.cause = cause;
        this.details = details;
    }

    public String getErrorSource() {
        return errorSource;
    }

    public Error getCause() {
        return cause;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from Data's empty object, so the output holds only these three keys.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorSource", errorSource);
        ExtCLUtils.addStringToJson(json, "details", details);
        ExtCLUtils.addObjectToJson(json, "cause", cause);
        return json;
    }

    @Override
    public String toString() {
        // String concatenation calls the cause's own toString, which recurses down the whole
        // chain. A null cause prints as "cause=null".
        return "Error{" + errorSource + ", " + details + ", cause=" + cause + "}";
    }
}
