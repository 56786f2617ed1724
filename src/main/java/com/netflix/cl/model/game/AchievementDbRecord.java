/*
 * Holds one stored achievement row for a profile, with lock, read and local flags plus creation,
 * notify and unlock times, and writes it into a JSON object. Key names are static fields set
 * through decode when the class initializes. Each of the other game model classes here also takes
 * its keys from this decode, so changing its key stream changes their keys too.
 */
package com.netflix.cl.model.game;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AchievementDbRecord extends Data {

	private Long createdDate;

	private String profileGuid;

	private Long notifyTime;

	private Boolean isLocked;

	private Long unlockTime;

	private Boolean isRead;

	private String achievementName;

	private Boolean isLocalUnlocked;

	private Boolean isLocalRead;

	/**
	 * Parameter order differs from field order: isLocalRead comes first, then the rest in
	 * declaration order.
	 */
	public AchievementDbRecord(Boolean isLocalRead, Long createdDate, String profileGuid, Long notifyTime,
			Boolean isLocked, Long unlockTime, Boolean isRead, String achievementName, Boolean isLocalUnlocked) {
		super();
		this.isLocalRead = isLocalRead;
		this.createdDate = createdDate;
		this.profileGuid = profileGuid;
		this.notifyTime = notifyTime;
		this.isLocked = isLocked;
		this.unlockTime = unlockTime;
		this.isRead = isRead;
		this.achievementName = achievementName;
		this.isLocalUnlocked = isLocalUnlocked;
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject json = super.toJSONObject();

		// Boxed fields go through addObjectToJson; only the two String fields use addStringToJson.
		ExtCLUtils.addObjectToJson(json, isLocalReadKey, isLocalRead);
		ExtCLUtils.addObjectToJson(json, createdDateKey, createdDate);
		ExtCLUtils.addStringToJson(json, profileGuidKey, profileGuid);
		ExtCLUtils.addObjectToJson(json, notifyTimeKey, notifyTime);
		ExtCLUtils.addObjectToJson(json, isLockedKey, isLocked);
		ExtCLUtils.addObjectToJson(json, unlockTimeKey, unlockTime);
		ExtCLUtils.addObjectToJson(json, isReadKey, isRead);
		ExtCLUtils.addStringToJson(json, achievementNameKey, achievementName);
		ExtCLUtils.addObjectToJson(json, isLocalUnlockedKey, isLocalUnlocked);

		return json;
	}

	static String isLocalReadKey;

	static String createdDateKey;

	static String profileGuidKey;

	static String notifyTimeKey;

	static String isLockedKey;

	static String unlockTimeKey;

	static String isReadKey;

	static String achievementNameKey;

	static String isLocalUnlockedKey;
	
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		if (isNative) {
			initKeys(false);
		}
		isLocalReadKey = decode("");
		createdDateKey = decode("");
		profileGuidKey = decode("");
		notifyTimeKey = decode("");
		isLockedKey = decode("");
		unlockTimeKey = decode("");
		isReadKey = decode("");
		achievementNameKey = decode("");
		isLocalUnlockedKey = decode("");
	}
	
	/** Decodes an obfuscated string by XOR with a lazily generated key stream. */
	public static String decode(String s) {
		if (keyStream == null) {
			// Built once and shared by every class that calls AchievementDbRecord.decode. Entries
			// stay in 0..62, and from q = 3 the first is (3 + 3 + 10) % 63 = 16.
			keyStream = new char[2*16384-1];
			int q=3;
			int w;
			
			for (w=0; w<keyStream.length; w++) {
				q = (q + (q ^ w) + 10) % 63;
				keyStream[w] = (char) q;
			}
		}
		
		char[] orig_chars = s.toCharArray();
		char[] decoded = new char[s.length()];
		for (int curr=0; curr<s.length(); curr++) {
			decoded[curr] = (char)(decoded[curr] + (orig_chars[curr] ^ keyStream[curr]));
		}
		
		return new String(decoded);	
	}
	
	public static char[] keyStream;

}
