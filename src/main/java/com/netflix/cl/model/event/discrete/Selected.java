/*
 * Action event for a selection, holding a view and its parent view on top of the command and
 * tracking info from DiscreteAction. The constructor passes the command and tracking info up
 * before adding its type name. toJSONObject appends both views after the command, so tracking
 * info, command, view and parent view are added in that order of calls.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class Selected extends DiscreteAction implements Tracked {

    static String viewKey;
    
    static String selectedType;
    
    static String parentViewKey;
    
    static {
        initSelectedStrings(false);
    }

    /**
     * Neither view is checked, so either may be null.
     */
    public Selected(AppView view, AppView parentView, CommandValue command, TrackingInfo trackingInfo) {
        super(command, trackingInfo);
        addContextType(selectedType);
        this.view = view;
        this.parentView = parentView;
    }

    public static void initSelectedStrings(boolean init) {
        if (init) {
            initSelectedStrings(false);
        }
        viewKey = LocalNotificationScheduled.decode("");
        selectedType = LocalNotificationScheduled.decode("");
        parentViewKey = LocalNotificationScheduled.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, viewKey, view);
        ExtCLUtils.addObjectToJson(json, parentViewKey, parentView);
        return json;
    }

    private AppView view;
    private AppView parentView;
}
