package com.netflix.cl.model;

/** A performance trace event of type DataAccess. */
public class DataAccessEvent extends TraceEvent {
    public DataAccessEvent(DataAccessEventArgs args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, NetflixTraceEventTypeDataAccess type, Long ts) {
        super(args, dur, cat, name, ph, type, ts);
    }
}
