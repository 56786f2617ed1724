/*
 * Stores one stat entry for a profile along with a server sync timestamp and a retry count, and
 * writes it to JSON, nesting the StatItem as an object. Keys are static fields filled through
 * AchievementDbRecord.decode when the class initializes.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatDbRecord extends Data {

	/**
	 * Held as a String rather than a number, so it is written with addStringToJson.
	 */
	private String serverSyncUtcTimestamp;
	
	private StatItem statItem;
	
	/**
	 * ProfileId to which this stat object belongs
	 */
	private String savedProfileId;
	
	/**
	 * A boxed Long, so it may be null; it is written through addObjectToJson rather than the
	 * string helper.
	 */
	private Long retryCount;

	public StatDbRecord(String serverSyncUtcTimestamp, StatItem statItem, String savedProfileId, Long retryCount) {
		super();
		this.serverSyncUtcTimestamp = serverSyncUtcTimestamp;
		this.statItem = statItem;
		this.savedProfileId = savedProfileId;
		this.retryCount = retryCount;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
	
		ExtCLUtils.addStringToJson(json, serverSyncUtcTimestampKey, serverSyncUtcTimestamp);
		ExtCLUtils.addObjectToJson(json, statItemKey, statItem);
		ExtCLUtils.addStringToJson(json, savedProfileIdKey, savedProfileId);
		ExtCLUtils.addObjectToJson(json, retryCountKey, retryCount);

		return json;
	}
	
	//json keys
	
	static String serverSyncUtcTimestampKey;
	static String savedProfileIdKey;
	static String statItemKey;
	static String retryCountKey;
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		if (isNative) {
			initKeys(false);
		}
		serverSyncUtcTimestampKey = AchievementDbRecord.decode("");
		savedProfileIdKey = AchievementDbRecord.decode("");
		statItemKey = AchievementDbRecord.decode("");
		retryCountKey = AchievementDbRecord.decode("");
	}
}
