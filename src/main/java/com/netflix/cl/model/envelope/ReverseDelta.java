/*
 * Holds the ordered operations recorded for one snapshot and writes them into JSON. add and
 * addItself are synchronized on the instance, so appends and serialization do not interleave.
 * addItself puts one new sub-array into the given array, and each SimpleOperation appends itself
 * there; any other Operation is logged as an error by its class name.
 */
package com.netflix.cl.model.envelope;

import com.netflix.cl.Platform;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReverseDelta {

	static String unknownOperationMessage;

	/**
	 * The operations that make up this delta.
	 */
	private List<Operation> operations;

	static {
		initStrings(false);
	}

	public ReverseDelta() {
		super();
		operations = new LinkedList<Operation>();
	}
	
	public static void initStrings(boolean immune) {
		if (immune) initStrings(false);
		unknownOperationMessage = RemovedContext.decryptString("");
	}

	public synchronized void add(Operation operation) {
		// Null operations are dropped silently, so addItself never meets a null element.
		if (operation == null) {
			return;
		}
		operations.add(operation);
	}

	public synchronized JSONArray addItself(JSONArray ary) throws JSONException {
		JSONArray subarray = new JSONArray();
		ary.put(subarray);
		List<Operation> aryy = operations;
		for (Operation op : aryy) {
			if (op instanceof SimpleOperation) {
				SimpleOperation so = (SimpleOperation) op;
				// The operation writes into subarray, not ary, so each delta's entries stay
				// grouped in one nested array.
				so.addItself(subarray);
			} else {
				Platform.LocalLogger localLogger = Platform.getLocalLogger();
				Class<? extends Operation> operationClass = op.getClass();
				String string = operationClass.getSimpleName();
				Object[] arr = new Object[1];
				arr[0] = string;
				String messageString = unknownOperationMessage;
				// Unknown kinds are skipped after logging with no placeholder, so the sub-array
				// can be shorter than the operation list.
				localLogger.error(messageString, arr);
			}
		}
		return ary;
	}

}
