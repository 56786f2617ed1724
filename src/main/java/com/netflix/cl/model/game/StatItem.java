/*
 * A named stat value with an idempotency key. All three are stored as strings and written to JSON
 * under keys set through AchievementDbRecord.decode when the class first initializes.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatItem extends Data {
	
	/**
	 * Name of the item
	 */
	private String itemName;
	
	private String idempotencyKey;
	
	/**
	 * The value of the item
	 */
	private String itemValue;
	
	/**
	 * Arguments are name, idempotency key, value; all three are Strings, so a swapped pair still
	 * compiles.
	 */
	public StatItem(String itemName, String idempotencyKey, String itemValue) {
		super();
		this.itemName = itemName;
		this.idempotencyKey = idempotencyKey;
		this.itemValue = itemValue;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
		
		ExtCLUtils.addStringToJson(json, itemNameKey, itemName);
		ExtCLUtils.addStringToJson(json, idempotencyKeyKey, idempotencyKey);
		ExtCLUtils.addStringToJson(json, itemValueKey, itemValue);

		return json;
	}
	
	//json keys
	static String idempotencyKeyKey;
	static String itemValueKey;
	static String itemNameKey;
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		if (isNative) {
			initKeys(false);
		}
		// Assigned in a different order from the fields, which does not matter because each decode
		// call depends only on its argument.
		idempotencyKeyKey = AchievementDbRecord.decode("");
		itemValueKey = AchievementDbRecord.decode("");
		itemNameKey = AchievementDbRecord.decode("");
	}
}
