/*
 * Builds a gameplay event reporting the outcome of a player-identities lookup: an overall service
 * status plus one result per player. Both JSON keys and the context type are decoded at class
 * load. The constructor stores the two values, and toJSONObject appends them to the base object,
 * status first, then the results.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.PlayerIdentityResult;
import com.netflix.cl.model.game.PlayerIdentityServiceStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class GetPlayerIdentitiesResponse extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		// Each assignment decodes independently of the others, so the order of these three lines
		// does not change the result.
		serviceStatusKey = SummarizeStatDB.decodeString("");
		playerStatusesKey = SummarizeStatDB.decodeString("");
		contextType = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String serviceStatusKey;
	static String playerStatusesKey;
	private PlayerIdentityServiceStatus serviceStatus;
	/**
	 * Array reference kept as given; serialization reads whatever it holds at toJSONObject time.
	 */
	private PlayerIdentityResult[] playerStatuses;


	public GetPlayerIdentitiesResponse (PlayerIdentityServiceStatus serviceStatus, PlayerIdentityResult[] playerStatuses, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.serviceStatus = serviceStatus;
		this.playerStatuses = playerStatuses;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		ExtCLUtils.addObjectToJson(ret, serviceStatusKey, serviceStatus);
		// The result array goes through the generic object helper, not a string-array helper,
		// since its elements are PlayerIdentityResult.
		ExtCLUtils.addObjectToJson(ret, playerStatusesKey, playerStatuses);
      return ret;
	}
}
