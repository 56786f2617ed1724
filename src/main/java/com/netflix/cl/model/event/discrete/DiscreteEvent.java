/*
 * Root of the discrete events; each instance adds this type name when constructed.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.event.Event;

public abstract class DiscreteEvent extends Event {
    
    static String discreteEventType;
    
    static {
        initDiscreteEventStrings(false);
    }

    public DiscreteEvent() {
        addContextType(discreteEventType);
    }

    public static void initDiscreteEventStrings(boolean init) {
        if (init) {
            initDiscreteEventStrings(false);
        }
        discreteEventType = LocalNotificationScheduled.decode("");
    }

    /**
     * Returns the first entry of the inherited types list. Which type lands there depends on how
     * addContextType inserts.
     */
    public String getEventMostDerivedType() {
        return types.get(0);
    }
}
