/*
 * Describes the SDK version as a logging context. The constructor registers the context-type name,
 * and toJSONObject adds the version string under its key to the base class's JSON.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSdkVersion extends CLContext implements Exclusive {

	static String sdkContextType, sdkVersionKey;

	/**
	 * Version of the sdk used for this event.
	 */
	private String sdkVersion;

	static {
		initStrings(false);
	}

	/**
	 * Constructs GameSdkVersion from the given sdk version.
	 *
	 * @param version
	 *            GameSDK version.
	 */
	public GameSdkVersion(final String version) {
		super();
		addContextType(sdkContextType);
		sdkVersion = version;
	}

	public static void initStrings(boolean immune) {
		if (immune)
			initStrings(false);
		// Uses GameAppVersion's decryptString and key table instead of its own, so GameAppVersion
		// is initialized before these names are set.
		sdkContextType = GameAppVersion.decryptString("");
		sdkVersionKey = GameAppVersion.decryptString("");
	}

	/* (non-Javadoc)
	 * @see com.netflix.cl.model.context.CLContext#toJSONObject()
	 */
	@Override
	public JSONObject toJSONObject() throws JSONException {
		final JSONObject retVal = super.toJSONObject();
		final String key = sdkVersionKey;
		ExtCLUtils.addStringToJson(retVal, key, sdkVersion);
		return retVal;
	}

}
