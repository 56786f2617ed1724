/*
 * Records a screen render action. Like Navigate, it carries the view, parent view and command, and
 * it adds the previous view, a reason string and a cached flag. Every value is optional in the
 * JSON, since null ones are skipped.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** A screen renders: the action lasts from the navigation until the screen is drawn. */
public class RenderNavigationLevel extends ActionTracked implements Exclusive {
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;
    private final AppView previousView;
    private final String reason;
    /**
     * Boxed Boolean: a null leaves the cached key out of the JSON instead of writing false.
     */
    private final Boolean cached;

    public RenderNavigationLevel(AppView view, AppView parentView, CommandValue command, AppView previousView, String reason, Boolean cached, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("RenderNavigationLevel");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
        this.previousView = previousView;
        this.reason = reason;
        this.cached = cached;
    }

    @Override
    public JSONObject toJSONObject() {
        // Keys are added to the JSON the parent builds, and JSONObject.put replaces any key of the
        // same name already there.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "command", command);
        ExtCLUtils.addObjectToJson(json, "previousView", previousView);
        ExtCLUtils.addStringToJson(json, "reason", reason);
        ExtCLUtils.addObjectToJson(json, "cached", cached);
        return json;
    }
}
