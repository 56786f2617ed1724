/*
 * Specializes the ApiEnd event for the end of the player auth-code call. All result fields belong
 * to ApiEnd; this class only attaches its own decoded context type.
 */
package com.netflix.cl.model.event.discrete.game;

import org.json.JSONObject;

public class GetPlayerAuthCodeEnd extends ApiEnd {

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


	/**
	 * Passes all seven arguments to ApiEnd unchanged and in the same order, so the argument order
	 * must match ApiEnd's constructor.
	 */
	public GetPlayerAuthCodeEnd (String apiCall, Boolean success, Long duration, String errorMessage, Long errorCode, String nextRetryAfter, String payloadAction) {
		super(apiCall, success, duration, errorMessage, errorCode, nextRetryAfter, payloadAction);
		addContextType(contextType);


	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();

      return ret;
	}
}
