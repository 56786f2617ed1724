/*
 * Marker context with no fields, saying the network is wired; it adds only its type name.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/** The network is wired. */
public class WiredConnection extends CLContext implements Exclusive {
    public WiredConnection() {
        super();
        addContextType("WiredConnection");
    }
}
