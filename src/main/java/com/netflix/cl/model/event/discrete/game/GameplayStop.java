/*
 * Builds a gameplay-stop event that carries a play duration on top of the fields its GameplayEvent
 * base serializes. At class load the static block resolves the context-type tag and the duration
 * key through SummarizeStatDB.decodeString. Each constructor tags the instance with that context
 * type. toJSONObject then writes the duration onto the base object under the decoded key.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GameplayStop extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
		gamePlayDurationKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String gamePlayDurationKey;
	/**
	 * Boxed Long, so a caller may pass null here; the value is stored as given.
	 */
	private Long gamePlayDuration;


	public GameplayStop (Long gamePlayDuration, String payloadAction, com.netflix.cl.model.game.GameSdkType sdkType, com.netflix.cl.model.TrackingInfo trackingInfo) {
		super(payloadAction, sdkType, trackingInfo);
		addContextType(contextType);
		this.gamePlayDuration = gamePlayDuration;
	}

	public GameplayStop (Long gamePlayDuration, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.gamePlayDuration = gamePlayDuration;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// Runs after super.toJSONObject, so the duration goes into the same object the base class
		// already filled.
		ExtCLUtils.addObjectToJson(ret, gamePlayDurationKey, gamePlayDuration);
      return ret;
	}
}
