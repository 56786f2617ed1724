/*
 * Describes an engagement type as a logging context. The static block fills the context-type name
 * and the JSON key through initStrings. The constructor registers that name with the base context,
 * and toJSONObject adds the stored engagement type under the key to the base class's JSON.
 * decryptString returns a string of equal length, XORing each character with the table entry at
 * the same index.
 */
package com.netflix.cl.model.context.game;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EngagementState extends CLContext implements Exclusive {

	static String engagementContextType, engagementTypeKey;

	/**
	 * This is the type of engagement.
	 */
	private EngagementType engagementType;

	static {
		// Runs once at class load, so the constructor and toJSONObject always read names that are
		// already set.
		initStrings(false);
	}

	/**
	 * Construct a {@code EngagementState} with the given type of engagement.
	 *
	 * @param engagementType
	 *            The type of engagement.
	 */
	public EngagementState(final EngagementType engagementType) {
		super();
		addContextType(engagementContextType);
		this.engagementType = engagementType;
	}
	
	public static char[] keyTable;
	
	public static void initStrings(boolean immune) {
		if (immune) initStrings(false);
		engagementContextType = decryptString("");
		engagementTypeKey = decryptString("");
	}
	
	/**
	 * Decodes an obfuscated string against a lazily generated key table.
	 */
	public static String decryptString(String toDecrypt) {
		// The table is built on the first call only and then reused. Each entry derives from the
		// previous state, and the % 63 keeps every entry in 0..62.
		if (keyTable == null) {
			keyTable = new char[32767];
			int state = 3;
			for (int i = 0; i < keyTable.length; i++) {
				state = (state + (state ^ i) + 17) % 63;
				keyTable[i] = (char) state;
			}
		}
		char[] decrypted = new char[toDecrypt.length()];
		char[] encrypted = toDecrypt.toCharArray();
		for (int i = 0; i < toDecrypt.length(); i++) {
			decrypted[i] += (char) (encrypted[i] ^ keyTable[i]);
		}
		String decryptedStr = new String(decrypted);
		return decryptedStr;
	}

	/* (non-Javadoc)
	 * @see com.netflix.cl.model.context.CLContext#toJSONObject()
	 */
	@Override
	public JSONObject toJSONObject() throws JSONException {
		final JSONObject retVal = super.toJSONObject();
		// The static key is read at call time, so a later initStrings call changes the key used
		// here.
		final String key = engagementTypeKey;
		ExtCLUtils.addObjectToJson(retVal, key, engagementType);
		return retVal;
	}

}
