/*
 * Carries a mobile error's message, code, user-visible flag and stack trace into the Data JSON.
 * The three strings go through addStringToJson and the Boolean through addObjectToJson. Any null
 * value is left out, so an error holding only a code serializes to just that key. Its simple name
 * matches java.lang.Error, so code that means the JDK class must qualify it.
 */
package com.netflix.cl.model.game.mobile;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** An error of the SDK's mobile flows. */
public class Error extends Data {
    private final String errorString;
    private final String code;
    private final Boolean userVisible;
    private final String stackTrace;

    public Error(String errorString, String code, Boolean userVisible, String stackTrace) {
        super();
        this.errorString = errorString;
        this.code = code;
        this.userVisible = userVisible;
        this.stackTrace = stackTrace;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorString", errorString);
        ExtCLUtils.addStringToJson(json, "code", code);
        ExtCLUtils.addObjectToJson(json, "userVisible", userVisible);
        ExtCLUtils.addStringToJson(json, "stackTrace", stackTrace);
        return json;
    }
}
