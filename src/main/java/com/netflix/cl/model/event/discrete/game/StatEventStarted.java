/*
 * Builds the start event for a stats-service request, pairing with StatEventCompleted but without
 * retry count or response code. The stat item and service operation are stored by the constructor.
 * toJSONObject writes both through the generic object helper after the base gameplay fields.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class StatEventStarted extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		statItemKey = SummarizeStatDB.decodeString("");
		requestTypeKey = SummarizeStatDB.decodeString("");
		// The context type is decoded last here, but addContextType only reads it at construction
		// time, after the static block has finished.
		contextType = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String statItemKey;
	static String requestTypeKey;
	private StatItem statItem;
	private StatsService requestType;


	public StatEventStarted (StatItem statItem, StatsService requestType, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.statItem = statItem;
		this.requestType = requestType;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// StatItem and StatsService are both non-string types, so both take addObjectToJson.
		ExtCLUtils.addObjectToJson(ret, statItemKey, statItem);
		ExtCLUtils.addObjectToJson(ret, requestTypeKey, requestType);

      return ret;
	}
}
