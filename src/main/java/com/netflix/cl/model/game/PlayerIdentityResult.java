/*
 * Pairs a PlayerIdentity with a PlayerStatus and nests both in its JSON through addObjectToJson,
 * under two keys set once at class initialization through AchievementDbRecord.decode.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerIdentityResult extends Data {

	/**  player identity */
	private PlayerIdentity playerIdentity;
	
	/** player status */
	private PlayerStatus status;
	
	public PlayerIdentityResult(PlayerIdentity playerIdentity,  PlayerStatus status) {
		super();
		this.playerIdentity = playerIdentity;
		this.status = status;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
		
		ExtCLUtils.addObjectToJson(json, playerIdentityKey, playerIdentity);
		ExtCLUtils.addObjectToJson(json, statusKey, status);
		
		return json;
	}
	
	/** json keys */	
	static String statusKey;
	static String playerIdentityKey;
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		if (isNative) {
			initKeys(false);
		}
		// Keys are assigned in a different order from the JSON writes; each decode call depends
		// only on its argument and the shared key stream, so the order has no effect.
		statusKey = AchievementDbRecord.decode("");
		playerIdentityKey = AchievementDbRecord.decode("");
	}
}
