/*
 * Marker context with no fields, saying the network is Wi-Fi.
 */
package com.netflix.cl.model.context;

import com.netflix.cl.model.Exclusive;

/** The network is Wi-Fi. */
public class WifiConnection extends CLContext implements Exclusive {
    public WifiConnection() {
        super();
        addContextType("WifiConnection");
    }
}
