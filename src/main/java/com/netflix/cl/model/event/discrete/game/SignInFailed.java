/*
 * Builds a sign-in failure event that records only the auth type. It extends DiscreteEvent
 * directly rather than GameplayEvent, so it takes no payload action.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AuthType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SignInFailed extends DiscreteEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
		authTypeKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String authTypeKey;
	private AuthType authType;


	/**
	 * No explicit super call, so DiscreteEvent's no-argument constructor runs before the context
	 * type is added.
	 */
	public SignInFailed (AuthType authType) {
		addContextType(contextType);
		this.authType = authType;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// The auth type is the only field added on top of what DiscreteEvent serializes.
		ExtCLUtils.addObjectToJson(ret, authTypeKey, authType);
      return ret;
	}
}
