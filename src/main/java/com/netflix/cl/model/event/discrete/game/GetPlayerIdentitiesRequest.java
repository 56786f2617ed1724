/*
 * Builds a gameplay event that lists the player identities being requested. The context type and
 * JSON key are decoded once at class load. The constructor stores the array, and toJSONObject
 * writes it after the base fields.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GetPlayerIdentitiesRequest extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
		playerIdentitiesKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String playerIdentitiesKey;
	/**
	 * The array reference is stored as passed, not copied, so later changes by the caller appear
	 * when the event is serialized.
	 */
	private String[] playerIdentities;


	public GetPlayerIdentitiesRequest (String[] playerIdentities, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.playerIdentities = playerIdentities;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// Uses the string-array helper rather than addObjectToJson, because the field is a
		// String[].
		ExtCLUtils.addStringArrayToJson(ret, playerIdentitiesKey, playerIdentities);
      return ret;
	}
}
