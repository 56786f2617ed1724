package com.netflix.cl.model.envelope;

import com.netflix.cl.Platform;
import com.netflix.cl.model.ContextType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemovedContext implements SimpleOperation {

	private ContextType context;

	/**
	 * This operation is used in a snapshot to show a context was removed.
	 *
	 * @param context
	 *            This is the context type that is getting removed.
	 */
	public RemovedContext(final ContextType context) {
		super();
		final Platform.LocalLogger localLogger = Platform.getLocalLogger();
		String valueOf = String.valueOf(context);
		localLogger.debug(valueOf);
		this.context = context;
	}
	
	public static char[] keyTable;
	
	/**
	 * Decodes an obfuscated string against a lazily generated key table.
	 */
	public static String decryptString(String toDecrypt) {
		if (keyTable == null) {
			keyTable = new char[32767];
			int state = 3;
			for (int i = 0; i < keyTable.length; i++) {
				state = (state + (state ^ i) + 57) % 63;
				keyTable[i] = (char) state;
			}
		}
		char[] decrypted = new char[toDecrypt.length()];
		char[] encrypted = toDecrypt.toCharArray();
		for (int i = 0; i < toDecrypt.length(); i++) {
			decrypted[i] += (char) (encrypted[i] ^ keyTable[i]);
		}
		String decryptedStr = new String(decrypted);
		return decryptedStr;
	}

	/* (non-Javadoc)
	 * @see com.netflix.cl.model.envelope.SimpleOperation#addItself(org.json.JSONArray)
	 */
	@Override
	public JSONArray addItself(JSONArray ary) throws JSONException {
		ContextType type = context;
		JSONObject jsonObject = type.toJSONObject();
		ary.put(jsonObject);
		return ary;
	}

}
