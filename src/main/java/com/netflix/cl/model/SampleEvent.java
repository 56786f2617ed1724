package com.netflix.cl.model;

/** A performance trace event of type Sample. */
public class SampleEvent extends TraceEvent {
    public SampleEvent(SampleEventArgs args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, NetflixTraceEventTypeSample type, Long ts) {
        super(args, dur, cat, name, ph, type, ts);
    }
}
