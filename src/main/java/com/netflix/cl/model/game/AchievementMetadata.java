/*
 * Carries three string arrays of achievement text and writes each under its own key with
 * addStringArrayToJson. The keys are static fields filled once at class initialization through
 * AchievementDbRecord.decode, and that call first initializes AchievementDbRecord if it has not
 * been already.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementMetadata extends Data {
	
	/** the achievement descriptions for the locked state */
	private String[] achievementDescriptionsLocked;
	
	/** the achievement titles */
	private String[] achievementTitles;
	
	/** the achievement descriptions for the unlocked state */
	private String[] achievementDescriptionsUnlocked;
	
	/**
	 * The arrays are stored by reference, so later changes a caller makes to them show up in the
	 * JSON.
	 */
	public AchievementMetadata(String[] achievementDescriptionsLocked, String[] achievementTitles,
			String[] achievementDescriptionsUnlocked) {
		super();
		this.achievementDescriptionsLocked = achievementDescriptionsLocked;
		this.achievementTitles = achievementTitles;
		this.achievementDescriptionsUnlocked = achievementDescriptionsUnlocked;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();
		
		ExtCLUtils.addStringArrayToJson(json, achievementDescriptionsLockedKey, achievementDescriptionsLocked);
		ExtCLUtils.addStringArrayToJson(json, achievementTitlesKey, achievementTitles);
		ExtCLUtils.addStringArrayToJson(json, achievementDescriptionsUnlockedKey, achievementDescriptionsUnlocked);
		
		return json;	
	}
	
	//json keys
	static String achievementDescriptionsLockedKey;
	static String achievementTitlesKey;
	static String achievementDescriptionsUnlockedKey;	
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		// A true flag only runs the false path first; the assignments below then run again with
		// the same results.
		if (isNative) {
			initKeys(false);
		}
		achievementDescriptionsLockedKey = AchievementDbRecord.decode("");
		achievementTitlesKey = AchievementDbRecord.decode("");
		achievementDescriptionsUnlockedKey = AchievementDbRecord.decode("");		
	}
}
