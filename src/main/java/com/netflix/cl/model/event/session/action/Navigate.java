/*
 * Records a navigation action with the view reached, its parent view and a command, written after
 * the fields ActionTracked puts in the JSON. Like RenderNavigationLevel, it implements Exclusive.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** The user moves from a view to another: the action lasts until the new view is shown. */
public class Navigate extends ActionTracked implements Exclusive {
    private final AppView view;
    private final AppView parentView;
    private final CommandValue command;

    public Navigate(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("Navigate");
        this.view = view;
        this.parentView = parentView;
        this.command = command;
    }

    public AppView getView() {
        return view;
    }

    @Override
    public JSONObject toJSONObject() {
        // Each value goes through addObjectToJson. A model object is nested as its own JSON, an
        // enum is written by its name, and a null value leaves its key out.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "view", view);
        ExtCLUtils.addObjectToJson(json, "parentView", parentView);
        ExtCLUtils.addObjectToJson(json, "command", command);
        return json;
    }

    public AppView getParentView() {
        return parentView;
    }
}
