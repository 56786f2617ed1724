package com.netflix.cl.model;

/** A performance trace event of type Timing. */
public class TimingEvent extends TraceEvent {
    public TimingEvent(TimingEventArgs args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, NetflixTraceEventTypeTiming type, Long ts) {
        super(args, dur, cat, name, ph, type, ts);
    }
}
