package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameAppVersion extends CLContext implements Exclusive {

	static String appContextType, buildVersionKey, appVersionKey;

	/**
	 * This is the calling application's version identifier.
	 */
	private String appVersion;

	/**
	 * This is the client system's build version.
	 */
	private String buildVersion;

	static {
		initStrings(false);
	}

	/**
	 * Constructs {@code GameAppVersion} from the given versions.
	 *
	 * @param version
	 *            Application's version.
	 * @param build
	 *            System build version related to the client application.
	 */
	public GameAppVersion(final String version, final String build) {
		super();
		addContextType(appContextType);
		appVersion = version;
		buildVersion = build;
	}

	public static char[] keyTable;

	public static void initStrings(boolean immune) {
		if (immune)
			initStrings(false);
		appContextType = decryptString("");
		buildVersionKey = decryptString("");
		appVersionKey = decryptString("");
	}

	/**
	 * Decodes an obfuscated string against a lazily generated key table.
	 */
	public static String decryptString(String toDecrypt) {
		if (keyTable == null) {
			keyTable = new char[32767];
			int state = 3;
			for (int i = 0; i < keyTable.length; i++) {
				state = (state + (state ^ i) + 21) % 63;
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
		final String appKey = appVersionKey;
		ExtCLUtils.addStringToJson(retVal, appKey, appVersion);
		final String buildKey = buildVersionKey;
		ExtCLUtils.addStringToJson(retVal, buildKey, buildVersion);
		return retVal;
	}

}
