/*
 * Builds a gameplay event that carries a snapshot of ZenvaDexDbRecord entries. It follows the same
 * pattern as SummarizeStatDB: the key and context type are decoded at class load, and the array is
 * stored by the constructor. toJSONObject appends the array to the base object.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.ZenvaDexDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SummarizeZenvaDexDB extends GameplayEvent {

	static String contextType;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = SummarizeStatDB.decodeString("");
		localDbStateKey = SummarizeStatDB.decodeString("");
	}

	static
	{
		initStaticFields(false);
	}
	

	/**
	 * Separate from SummarizeStatDB's field of the same name; each class decodes its own copy.
	 */
	static String localDbStateKey;
	private ZenvaDexDbRecord[] localDbState;


	public SummarizeZenvaDexDB (ZenvaDexDbRecord[] localDbState, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.localDbState = localDbState;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// The whole array is written under the decoded key through the generic object helper.
		ExtCLUtils.addObjectToJson(ret, localDbStateKey, localDbState);
      return ret;
	}
}
