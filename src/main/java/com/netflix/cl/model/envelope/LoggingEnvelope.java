package com.netflix.cl.model.envelope;

import com.netflix.cl.model.JsonSerializer;

/** A batch of logged state and events ready to send. */
public interface LoggingEnvelope extends JsonSerializer {
    int getNumberOfEvents();
}
