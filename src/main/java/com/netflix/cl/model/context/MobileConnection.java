/*
 * Marker context with no fields; apart from its class, only its type name, MobileConnection, sets
 * it apart.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/** The network is mobile. */
public class MobileConnection extends CLContext implements Exclusive {
    public MobileConnection() {
        super();
        addContextType("MobileConnection");
    }
}
