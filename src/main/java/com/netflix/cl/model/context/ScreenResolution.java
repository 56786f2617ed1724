/*
 * Context holding the screen width and height in pixels, written as width and height keys after
 * the parent's keys.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The screen size in pixels. */
public class ScreenResolution extends CLContext implements Exclusive {
    private final Long width;
    private final Long height;

    public ScreenResolution(Long width, Long height) {
        super();
        addContextType("ScreenResolution");
        // Both values are boxed and unchecked, so 1080 by 1920 and 1920 by 1080 are each stored
        // exactly as given.
        this.width = width;
        this.height = height;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "width", width);
        ExtCLUtils.addObjectToJson(json, "height", height);
        return json;
    }
}
