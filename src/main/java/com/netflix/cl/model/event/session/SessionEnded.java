/*
 * Marks the end of a session. When a tracked session is present, its id is added to the JSON under
 * sessionId. A null tracked session leaves that key out and nothing else changes.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

import org.json.JSONObject;

/** Ends a session; subclasses tell how it ended (canceled, failed...). */
public class SessionEnded extends Event {
    private final Session trackedSession;

    public SessionEnded(Session trackedSession) {
        addContextType("SessionEnded");
        this.trackedSession = trackedSession;
    }

    public Session getTrackedSession() {
        return trackedSession;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        if (trackedSession != null) {
            com.netflix.cl.util.ExtCLUtils.addObjectToJson(json, "sessionId", trackedSession.getId());
        }
        return json;
    }
}
