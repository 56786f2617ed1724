package com.netflix.cl.model.context;

import com.netflix.cl.model.ContextType;

/** A context: a fact about the device, app or user that holds until it is removed or replaced. */
public abstract class CLContext extends ContextType {
    public CLContext() {
        addContextType("Context");
    }
}
