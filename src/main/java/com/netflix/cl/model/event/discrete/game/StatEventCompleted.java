/*
 * Builds the completion event for a stats-service request. It carries the stat item, the service
 * operation, how many retries were made and the response code. Four JSON keys and the context type
 * are decoded at class load. toJSONObject appends the fields in that order, with only the response
 * code sent through the string helper.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatItem;
import com.netflix.cl.model.game.StatsService;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class StatEventCompleted extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		statItemKey = SummarizeStatDB.decodeString("");
		requestTypeKey = SummarizeStatDB.decodeString("");
		contextType = SummarizeStatDB.decodeString("");
		retryCountKey = SummarizeStatDB.decodeString("");
		// Each key needs its own decode call; adding a field means adding both a static key here
		// and a write in toJSONObject.
		responseCodeKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	static String statItemKey;
	static String requestTypeKey;
	static String retryCountKey;
	static String responseCodeKey;
	private StatItem statItem;
	private StatsService requestType;
	/**
	 * Boxed Long, so a null retry count can be stored; it is written through the object helper,
	 * not the string one.
	 */
	private Long retryCount;
	private String responseCode;


	public StatEventCompleted (StatItem statItem, StatsService requestType, Long retryCount, String responseCode, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.statItem = statItem;
		this.requestType = requestType;
		this.retryCount = retryCount;
		this.responseCode = responseCode;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		ExtCLUtils.addObjectToJson(ret, statItemKey, statItem);
		ExtCLUtils.addObjectToJson(ret, requestTypeKey, requestType);
		// Retry count and response code come after the item and request type, giving the JSON that
		// insertion order.
		ExtCLUtils.addObjectToJson(ret, retryCountKey, retryCount);
		ExtCLUtils.addStringToJson(ret, responseCodeKey, responseCode);



      return ret;
	}
}
