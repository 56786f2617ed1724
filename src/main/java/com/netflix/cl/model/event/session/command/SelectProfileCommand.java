/*
 * Profile-selection command that adds its own context type after the one the implicit Command
 * constructor adds, and serializes exactly as its parent does. Its decode also supplies Command's
 * context type.
 */
package com.netflix.cl.model.event.session.command;

import org.json.JSONObject;

/** Command for selecting a profile.
 *
 */
public class SelectProfileCommand extends Command {

	public SelectProfileCommand() {
		addContextType(profileContextType);
	}	
	
	@Override
	public JSONObject toJSONObject() {
		JSONObject 	json = super.toJSONObject();	
		
		return json;
	}
	
	static String profileContextType;
	
	static {
		initContextType2(false);
	}
	
	public static void initContextType2(boolean nativeFlag) {
		if (nativeFlag) {
			initContextType2(false);
		}
		profileContextType = decode("");
	}	
	
	/** Decodes an obfuscated string by XOR with a lazily generated key stream. */
	public static String decode(String s) {
		if (keyStream == null) {
			keyStream = new char[2*16384-1];
			int q=3;
			int w;
			
			for (w=0; w<keyStream.length; w++) {
				// Same recurrence as the other decode methods but with 84 added, so this key
				// stream differs; from q = 3, w = 0 gives (3 + 3 + 84) % 63 = 27.
				q = (q + (q ^ w) + 84) % 63;
				keyStream[w] = (char) q;
			}
		}
		
		char[] orig_chars = s.toCharArray();
		char[] decoded = new char[s.length()];
		for (int curr=0; curr<s.length(); curr++) {
			decoded[curr] = (char)(decoded[curr] + (orig_chars[curr] ^ keyStream[curr]));
		}
		
		return new String(decoded);	
	}
	
	public static char[] keyStream;

}
