/*
 * Builds a gameplay event that carries a snapshot of local stat database records. It also hosts
 * decodeString, which every class in this package calls from its static block to produce its
 * context type and JSON keys. The character table behind decodeString is built on first use and
 * then reused by every later call.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.game.StatDbRecord;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

public class SummarizeStatDB extends GameplayEvent {

	static String contextType;

	/**
	 * Null until the first decodeString call fills it; after that every call XORs against the same
	 * table.
	 */
	public static char[] decodeTable;



	public static void initStaticFields(boolean initializeBaseClassFields)
	{
		if (initializeBaseClassFields)
		{
			initStaticFields(false);
		}
		contextType = decodeString("");
		localDbStateKey = decodeString("");
	}

	static
	{
		initStaticFields(false);
	}


	// XORs each character with a lazily generated table of values in 0..62
	public static String decodeString(String encoded)
	{
		if (decodeTable == null)
		{
			// Fixed length of 32767, so an input longer than that runs past the table and throws
			// ArrayIndexOutOfBoundsException.
			decodeTable = new char[32767];
			int value = 3;
			for (int index = 0; index < 32767; index++)
			{
				value = (value + (value ^ index) + 23) % 63;
				decodeTable[index] = (char) value;
			}
		}
		// A null argument fails here with a NullPointerException; the output always has the same
		// length as the input.
		char[] decoded = new char[encoded.length()];
		char[] source = encoded.toCharArray();
		for (int i = 0; i < encoded.length(); i++)
		{
			// The new array starts zeroed, so += stores the XOR directly; because XOR undoes
			// itself, applying decodeString to its own output gives back the input.
			decoded[i] += (char) (source[i] ^ decodeTable[i]);
		}
		return new String(decoded);
	}
	

	static String localDbStateKey;
	private StatDbRecord[] localDbState;


	public SummarizeStatDB (StatDbRecord[] localDbState, String payloadAction) {
		super(payloadAction);
		addContextType(contextType);
		this.localDbState = localDbState;

	}



	@Override
   public JSONObject toJSONObject() {
		JSONObject ret = super.toJSONObject();
		// The record array is added as one value after the base gameplay fields.
		ExtCLUtils.addObjectToJson(ret, localDbStateKey, localDbState);
      return ret;
	}
}
