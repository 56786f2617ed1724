/*
 * Stores one slot record tied to the profile of saved data: snapshot and slot IDs, request UUID,
 * slot status and payload size, and writes them to JSON. String fields go through addStringToJson,
 * while the Double and SlotStatus fields go through addObjectToJson. Keys are static fields set
 * through AchievementDbRecord.decode at class initialization.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ZenvaDexDbRecord extends Data {
	
	private String snapshotId;
	
	/**
	 * A boxed Double, so it may be null, and it is written as an object rather than a string.
	 */
	private Double payloadSize;
	
	private SlotStatus slotStatus;
	
	/** the ID of the profile associated with the saved data **/
	private String savedProfileId;
	
	private String requestUuid;
	
	private String slotId;
	
	/**
	 * Four of the six parameters are Strings (snapshotId, savedProfileId, requestUuid, slotId in
	 * that order), so a swap among them still compiles.
	 */
	public ZenvaDexDbRecord(String snapshotId, Double payloadSize, SlotStatus slotStatus, String savedProfileId,
			String requestUuid, String slotId) {
		super();
		this.snapshotId = snapshotId;
		this.payloadSize = payloadSize;
		this.slotStatus = slotStatus;
		this.savedProfileId = savedProfileId;
		this.requestUuid = requestUuid;
		this.slotId = slotId;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
	
		ExtCLUtils.addStringToJson(json, snapshotIdKey, snapshotId);
		ExtCLUtils.addObjectToJson(json, payloadSizeKey, payloadSize);
		ExtCLUtils.addObjectToJson(json, slotStatusKey, slotStatus);
		ExtCLUtils.addStringToJson(json, savedProfileIdKey, savedProfileId);
		ExtCLUtils.addStringToJson(json, requestUuidKey, requestUuid);
		ExtCLUtils.addStringToJson(json, slotIdKey, slotId);
		
		return json;
	}
	
	/** json keys */
	static String payloadSizeKey;
	static String snapshotIdKey;
	static String savedProfileIdKey;
	static String slotIdKey;
	static String requestUuidKey;
	static String slotStatusKey;	

	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		if (isNative) {
			initKeys(false);
		}
		payloadSizeKey = AchievementDbRecord.decode("");
		snapshotIdKey = AchievementDbRecord.decode("");
		savedProfileIdKey = AchievementDbRecord.decode("");
		slotIdKey = AchievementDbRecord.decode("");
		requestUuidKey = AchievementDbRecord.decode("");
		slotStatusKey = AchievementDbRecord.decode("");
	}
}
