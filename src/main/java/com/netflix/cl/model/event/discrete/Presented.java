/*
 * Tracked event that records a view and whether its content was missing. The constructor passes
 * tracking info up, adds its type name and stores both values. toJSONObject appends the view and
 * the flag after the tracking info written by DiscreteEventTracked.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class Presented extends DiscreteEventTracked implements Tracked {
    static String viewKey;

    static String contentMissingKey;

    static String presentedType;

    static {
        initPresentedStrings(false);
    }

    public Presented(AppView view, Boolean contentMissing, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType(presentedType);
        this.view = view;
        this.contentMissing = contentMissing;
    }

    public static void initPresentedStrings(boolean init) {
        if (init) {
            initPresentedStrings(false);
        }
        viewKey = LocalNotificationScheduled.decode("");
        contentMissingKey = LocalNotificationScheduled.decode("");
        presentedType = LocalNotificationScheduled.decode("");
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The view is passed as a plain object, leaving how AppView is written to ExtCLUtils.
        ExtCLUtils.addObjectToJson(json, viewKey, view);
        ExtCLUtils.addObjectToJson(json, contentMissingKey, contentMissing);
        return json;
    }
    
    private AppView view;
    private Boolean contentMissing;
}
