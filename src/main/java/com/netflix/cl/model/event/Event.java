package com.netflix.cl.model.event;

import com.netflix.cl.model.ContextType;

import org.json.JSONObject;

/** An event of the logging model: a discrete event or a session. */
public abstract class Event extends ContextType {
    public Event() {
        addContextType("Event");
    }

    @Override
    public JSONObject toJSONObject() {
        return typesJson();
    }
}
