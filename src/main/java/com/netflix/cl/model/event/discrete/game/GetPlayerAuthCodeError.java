/*
 * Specializes the ApiError event for a failed player auth-code call. Status, retry delay, message,
 * error type and details are all stored and serialized by ApiError. This class contributes only
 * its decoded context-type tag.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONObject;

public class GetPlayerAuthCodeError extends ApiError {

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
	 * Six arguments are forwarded in order to ApiError; addContextType runs only after the base
	 * constructor has finished.
	 */
	public GetPlayerAuthCodeError (Long statusCode, Long retryAfter, String message, ErrorType errorType, ErrorDetails errorDetails, String payloadAction) {
		super(statusCode, retryAfter, message, errorType, errorDetails, payloadAction);
		addContextType(contextType);


	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();

      return ret;
	}
}
