/*
 * Builds a gameplay event recording a profile change as a pair: the current profile GUID and the
 * previous one. Both keys and the context type are decoded at class load. toJSONObject writes the
 * two GUIDs, current first, onto the base object.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class PlayerStateEvent extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		currentProfileGuidKey = SummarizeStatDB.decodeString("");
		previousProfileGuidKey = SummarizeStatDB.decodeString("");
		contextType = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String currentProfileGuidKey;
	static String previousProfileGuidKey;
	private String currentProfileGuid;
	/**
	 * The previous GUID is passed in separately; nothing here checks that it differs from the
	 * current one.
	 */
	private String previousProfileGuid;


	public PlayerStateEvent (String currentProfileGuid, String previousProfileGuid, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.currentProfileGuid = currentProfileGuid;
		this.previousProfileGuid = previousProfileGuid;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// Both values are plain strings, so both use addStringToJson under their separately
		// decoded keys.
		ExtCLUtils.addStringToJson(ret, currentProfileGuidKey, currentProfileGuid);
		ExtCLUtils.addStringToJson(ret, previousProfileGuidKey, previousProfileGuid);


      return ret;
	}
}
