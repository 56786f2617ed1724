package com.netflix.cl;

import com.netflix.cl.model.envelope.LoggingEnvelope;

/** Takes the envelopes the logger fills and delivers them. */
public interface EventSender {
    void send(LoggingEnvelope envelope);
}
