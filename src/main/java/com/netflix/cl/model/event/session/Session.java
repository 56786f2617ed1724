package com.netflix.cl.model.event.session;

import com.netflix.cl.model.event.Event;

/** A session: an event with a duration, open from startSession until endSession. */
public abstract class Session extends Event {
    public Session() {
        addContextType("Session");
    }

    /** The name this session is looked up by when it is exclusive: its class name. */
    public String getSessionName() {
        return getClass().getSimpleName();
    }
}
