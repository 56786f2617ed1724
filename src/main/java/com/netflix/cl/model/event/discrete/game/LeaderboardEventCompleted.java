/*
 * Builds the completion event for a leaderboard request: which leaderboard, which service
 * operation, and the response code that came back. Its three JSON keys and the context type are
 * decoded at class load. toJSONObject adds the fields to the base gameplay object, with the two
 * strings sent through the string helper and the enum through the object helper.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.LeaderboardService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class LeaderboardEventCompleted extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
		leaderboardNameKey = SummarizeStatDB.decodeString("");
		// Three keys plus the context type are assigned here; each must be set before any instance
		// is serialized, which the static block guarantees.
		responseCodeKey = SummarizeStatDB.decodeString("");
		requestTypeKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String leaderboardNameKey;
	static String responseCodeKey;
	static String requestTypeKey;
	private String leaderboardName;
	private LeaderboardService requestType;
	/**
	 * Kept as a String, not a number, so it is written with addStringToJson.
	 */
	private String responseCode;


	public LeaderboardEventCompleted (String leaderboardName, LeaderboardService requestType, String responseCode, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.leaderboardName = leaderboardName;
		this.requestType = requestType;
		this.responseCode = responseCode;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		ExtCLUtils.addStringToJson(ret, leaderboardNameKey, leaderboardName);
		// The LeaderboardService value is not a String, so it takes the generic object path.
		ExtCLUtils.addObjectToJson(ret, requestTypeKey, requestType);
		ExtCLUtils.addStringToJson(ret, responseCodeKey, responseCode);



      return ret;
	}
}
