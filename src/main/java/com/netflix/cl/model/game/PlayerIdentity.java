/*
 * Wraps a single player ID string and writes it under one JSON key, which the static initializer
 * sets through AchievementDbRecord.decode before any instance is built.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentity extends Data {

	private String playerId;
	
	public PlayerIdentity(String playerId) {
		super();
		this.playerId = playerId;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
		
		ExtCLUtils.addStringToJson(json, playerIdKey, playerId);
		
		return json;
	}
	
	/** json keys */	
	static String playerIdKey;
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		if (isNative) {
			initKeys(false);
		}
		playerIdKey = AchievementDbRecord.decode("");
	}
}
