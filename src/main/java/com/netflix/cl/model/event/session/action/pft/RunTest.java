/*
 * Models a test-run action event with parent and current views, run type, source reference,
 * command, run ID and scenario name, and builds its JSON. The static initializer fills the context
 * type and every key through decode before any instance exists, so the constructor and
 * toJSONObject only read those fields.
 */
package com.netflix.cl.model.event.session.action.pft;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.ActionTracked;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.model.pft.SourceCodeReference;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONObject;

/** This action tracked event represents a test run.
*
*/
public class RunTest extends ActionTracked implements Exclusive {
	private AppView parentView;
	private RunType runType;
	private SourceCodeReference sourceCodeReference;
	private CommandValue command;
	private AppView view;
	private String runId;
	private String scenarioName;
		
	public RunTest(AppView parentView, RunType runType, SourceCodeReference sourceCodeReference, CommandValue command, AppView view, String runId, String scenarioName, TrackingInfo trackingInfo) {
		super(trackingInfo);
		
		// Runs after super(trackingInfo) has returned, so this context type is added after
		// anything the parent constructor adds.
		addContextType(contextType);
		this.parentView = parentView;
		this.runType = runType;
		this.sourceCodeReference = sourceCodeReference;
		this.command = command;
		this.view = view;
		this.runId = runId;
		this.scenarioName = scenarioName;
	}

	@Override
	public JSONObject toJSONObject() {
		// Builds on the parent's JSON object, so inherited fields are kept and this event's fields
		// are added to the same object.
		JSONObject json = super.toJSONObject();

		//JSON conversion	
		
		ExtCLUtils.addObjectToJson(json, parentViewKey, parentView);
		ExtCLUtils.addObjectToJson(json, runTypeKey, runType);
		ExtCLUtils.addObjectToJson(json, sourceCodeReferenceKey, sourceCodeReference);
		ExtCLUtils.addObjectToJson(json, commandKey, command);
		ExtCLUtils.addObjectToJson(json, viewKey, view);
		ExtCLUtils.addStringToJson(json, runIdKey, runId);
		ExtCLUtils.addStringToJson(json, scenarioNameKey, scenarioName);		

		return json;
	}

	static String contextType;	
	// parentView
	static String parentViewKey;
	// runType
	static String runTypeKey;
	// sourceCodeReference
	static String sourceCodeReferenceKey;
	// command
	static String commandKey;
	// view
	static String viewKey;
	// runId
	static String runIdKey;
	// scenarioName
	static String scenarioNameKey;	
	
	static {
		initKeys(false);
	}
	
	public static void initKeys(boolean isNative) {
		// With a true flag the false path runs first, and the same assignments then run again with
		// the same results.
		if (isNative) {
			initKeys(false);
		}
		contextType = decode("");
		parentViewKey = decode("");
		runTypeKey = decode("");
		sourceCodeReferenceKey = decode("");
		commandKey = decode("");
		viewKey = decode("");
		runIdKey = decode("");	
		scenarioNameKey= decode("");
	}
	
	/** Decodes an obfuscated string by XOR with a lazily generated key stream. */
	public static String decode(String s) {
		if (keyStream == null) {
			// Built on the first call only and reused after that; it has 32767 entries, so longer
			// inputs throw ArrayIndexOutOfBoundsException.
			keyStream = new char[2*16384-1];
			int q=3;
			int w;
			
			for (w=0; w<keyStream.length; w++) {
				// q and w are never negative, so each entry lies in 0..62. From q = 3, w = 0 gives
				// (3 + 3 + 104) % 63 = 47, then w = 1 gives (47 + 46 + 104) % 63 = 8.
				q = (q + (q ^ w) + 104) % 63;
				keyStream[w] = (char) q;
			}
		}
		
		char[] orig_chars = s.toCharArray();
		char[] decoded = new char[s.length()];
		for (int curr=0; curr<s.length(); curr++) {
			// decoded starts as zeros, so each output char is the input char XOR the key entry at
			// the same index, and decoding twice gives back the input.
			decoded[curr] = (char)(decoded[curr] + (orig_chars[curr] ^ keyStream[curr]));
		}
		
		return new String(decoded);	
	}
	
	public static char[] keyStream;
}
