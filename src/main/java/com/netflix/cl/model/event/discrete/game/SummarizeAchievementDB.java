/*
 * Abstract gameplay event holding a snapshot of local achievement cache records. It cannot be
 * instantiated directly, so a concrete subclass must call the constructor with the record array
 * and payload action. toJSONObject adds the array under a key decoded at class load.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.AchievementDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public  abstract class SummarizeAchievementDB extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
		localCacheStateKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String localCacheStateKey;
	/**
	 * The array reference is stored as given; it is serialized in whatever state it holds when
	 * toJSONObject runs.
	 */
	private AchievementDbRecord[] localCacheState;


	public SummarizeAchievementDB (AchievementDbRecord[] localCacheState, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.localCacheState = localCacheState;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// The whole record array goes through the generic object helper as a single value.
		ExtCLUtils.addObjectToJson(ret, localCacheStateKey, localCacheState);
      return ret;
	}
}
