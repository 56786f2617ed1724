/*
 * Serializes a social player record as three optional string keys (profileUcid, playerId,
 * relationship) added to whatever the Data base writes. A null value leaves its key out. All three
 * constructor parameters are Strings, so swapping two of them still compiles and logs each value
 * under the wrong key.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The player a social event is about, as the current profile sees it. */
public class SocialPlayerRecord extends Data {
    private final String profileUcid;
    private final String playerId;
    private final String relationship;

    public SocialPlayerRecord(String profileUcid, String playerId, String relationship) {
        this.profileUcid = profileUcid;
        this.playerId = playerId;
        this.relationship = relationship;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "profileUcid", profileUcid);
        ExtCLUtils.addStringToJson(json, "playerId", playerId);
        ExtCLUtils.addStringToJson(json, "relationship", relationship);
        return json;
    }
}
