/*
 * Builds the start event for a leaderboard request, pairing with LeaderboardEventCompleted but
 * without a response code. The leaderboard name and service operation are stored by the
 * constructor. toJSONObject appends them after the base gameplay fields under keys decoded at
 * class load.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LeaderboardEventStarted extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		requestTypeKey = SummarizeStatDB.decodeString("");
		contextType = SummarizeStatDB.decodeString("");
		leaderboardNameKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String requestTypeKey;
	static String leaderboardNameKey;
	private String leaderboardName;
	/**
	 * Enum-typed request kind, serialized through addObjectToJson rather than the string helper.
	 */
	private LeaderboardService requestType;


	public LeaderboardEventStarted (String leaderboardName, LeaderboardService requestType, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.leaderboardName = leaderboardName;
		this.requestType = requestType;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// The name is written before the request type; each goes under its own decoded key, so
		// their order matters only for JSON insertion order.
		ExtCLUtils.addStringToJson(ret, leaderboardNameKey, leaderboardName);
		ExtCLUtils.addObjectToJson(ret, requestTypeKey, requestType);


      return ret;
	}
}
