/*
 * Specializes the ApiStart event for the player auth-code call. The API call name and payload
 * action go straight to ApiStart, and only the decoded context type is added here.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONObject;

public class GetPlayerAuthCode extends ApiStart {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}


	public GetPlayerAuthCode (String apiCall, String payloadAction) {
		super(apiCall, payloadAction);
		addContextType(contextType);


	}



	/**
	 * Adds no fields, so the JSON is exactly what ApiStart produces.
	 */
	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();

      return ret;
	}
}
