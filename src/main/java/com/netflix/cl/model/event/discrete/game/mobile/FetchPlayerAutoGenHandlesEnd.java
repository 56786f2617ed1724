/*
 * End event for fetching generated player handles. On top of the ApiEnd outcome fields, it carries
 * the array of handles and whether they were prefetched, and writes both into the JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** Fetching generated handles ends. */
public class FetchPlayerAutoGenHandlesEnd extends ApiEnd {
    private final String[] handles;
    private final Boolean prefetched;

    public FetchPlayerAutoGenHandlesEnd(String[] handles, Boolean prefetched, String errorString, Boolean wasCached, Long attemptNbr, String errorCode, Long durationMs, String transactionUuid, String gameplaySessionId) {
        super(errorString, wasCached, attemptNbr, errorCode, durationMs, transactionUuid, gameplaySessionId);
        addContextType("FetchPlayerAutoGenHandlesEnd");
        // The array reference is stored as given, not copied, so any change to the caller's array
        // before toJSONObject runs changes what is written.
        this.handles = handles;
        this.prefetched = prefetched;
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject json = super.toJSONObject();
        // The handles array goes through addStringArrayToJson, unlike the single strings elsewhere
        // in this package.
        ExtCLUtils.addStringArrayToJson(json, "handles", handles);
        ExtCLUtils.addObjectToJson(json, "prefetched", prefetched);
        return json;
    }
}
