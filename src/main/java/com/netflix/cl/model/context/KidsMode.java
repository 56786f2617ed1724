package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/** The kids experience is on. */
public class KidsMode extends CLContext implements Exclusive {
    public KidsMode() {
        super();
        addContextType("KidsMode");
    }
}
