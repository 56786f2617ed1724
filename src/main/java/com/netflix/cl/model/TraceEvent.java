/*
 * Models one trace event and serializes it for the logger. Subclasses such as TimingEvent pass a
 * typed argument block and their own event-type enum to the protected constructor. toJSONObject
 * then extends the parent's JSON with args, dur, cat, name, ph, type and ts, with the argument
 * block placed under args.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** One event of a performance trace, in the trace-event format: name, category, phase, start, duration, arguments. */
public abstract class TraceEvent extends Data {
    private final Data args;
    private final Long dur;
    private final NetflixTraceCategory cat;
    private final String name;
    private final TraceEventFormatTypeX ph;
    /**
     * Declared as any enum so that each subclass can supply its own type enum; TimingEvent passes
     * a NetflixTraceEventTypeTiming value.
     */
    private final Enum<?> type;
    private final Long ts;

    /**
     * Protected, so only subclasses build events; all seven values are stored without checks.
     */
    protected TraceEvent(Data args, Long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, Enum<?> type, Long ts) {
        this.args = args;
        this.dur = dur;
        this.cat = cat;
        this.name = name;
        this.ph = ph;
        this.type = type;
        this.ts = ts;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "args", args);
        ExtCLUtils.addObjectToJson(json, "dur", dur);
        ExtCLUtils.addObjectToJson(json, "cat", cat);
        ExtCLUtils.addStringToJson(json, "name", name);
        ExtCLUtils.addObjectToJson(json, "ph", ph);
        ExtCLUtils.addObjectToJson(json, "type", type);
        ExtCLUtils.addObjectToJson(json, "ts", ts);
        return json;
    }
}
