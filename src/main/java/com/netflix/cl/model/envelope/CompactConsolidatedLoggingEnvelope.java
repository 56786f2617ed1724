/*
 * Packs a current set of contexts and a list of reverse deltas into one JSON envelope. The
 * constructor copies the given map into a sorted, synchronized map and the list into its own list,
 * logging each size. toJSONObject then writes the type, version and timestamp, a contexts object
 * keyed by each context id, and a deltas array to which each ReverseDelta appends one sub-array.
 * The keys and log messages are set at class load through RemovedContext.decryptString.
 */
package com.netflix.cl.model.envelope;

import com.netflix.cl.Platform;
import com.netflix.cl.model.ContextType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a class to represent the Compact Consolidated Logging Event envelope.
 */
public final class CompactConsolidatedLoggingEnvelope implements LoggingEnvelope {

	static String eventLogPrefix, listSizeLogMessage, mapSizeLogMessage;

	static String contextsKey, deltasKey, timestampKey, typeKey, typeValue, versionKey;

	/**
	 * The current state of this envelope: contexts keyed by their id.
	 */
	private SortedMap<Long, ContextType> currentState = Collections
			.synchronizedSortedMap(new TreeMap<Long, ContextType>());

	/**
	 * The reverse deltas recorded for this envelope.
	 */
	private List<ReverseDelta> snapshosts = new ArrayList<ReverseDelta>();

	static {
		initStrings(false);
	}

	/**
	 * Construct this instance of the envelope.
	 *
	 * @param startState
	 *            The latest, most current state.
	 *
	 * @param snapshots
	 *            The list of reverse deltas.
	 */
	public CompactConsolidatedLoggingEnvelope(final Map<Long, ContextType> startState,
			final List<ReverseDelta> snapshots) {
		super();
		final String messageString = mapSizeLogMessage;
		// A null startState throws a NullPointerException here, before anything is copied.
		Platform.getLocalLogger().debug(messageString, startState.size());
		// putAll copies the entries, so later changes to the caller's map do not reach this
		// envelope.
		currentState.putAll(startState);
		final String message = listSizeLogMessage;
		Platform.getLocalLogger().debug(message, snapshots.size());
		snapshosts.addAll(snapshots);
	}

	public static void initStrings(boolean immune) {
		if (immune)
			initStrings(false);
		eventLogPrefix = RemovedContext.decryptString("");
		timestampKey = RemovedContext.decryptString("");
		contextsKey = RemovedContext.decryptString("");
		typeKey = RemovedContext.decryptString("");
		mapSizeLogMessage = RemovedContext.decryptString("");
		versionKey = RemovedContext.decryptString("");
		deltasKey = RemovedContext.decryptString("");
		listSizeLogMessage = RemovedContext.decryptString("");
		typeValue = RemovedContext.decryptString("");
	}

	/* (non-Javadoc)
	 * @see com.netflix.cl.model.envelope.LoggingEnvelope#getNumberOfEvents()
	 */
	@Override
	public int getNumberOfEvents() {
		// Counts reverse deltas, not contexts: an envelope with five contexts and two deltas
		// reports 2.
		return snapshosts.size();
	}

	@Override
	public JSONObject toJSONObject() throws JSONException {
		final JSONObject obj = new JSONObject();
		final String type = typeValue;
		final String type_key = typeKey;
		obj.put(type_key, type);
		// The format version is fixed and written on every serialization.
		final int version = 2;
		final String version_key = versionKey;
		obj.put(version_key, version);
		// The time is taken when serializing, not at construction, so two calls can write
		// different timestamps.
		final long timestamp = Platform.getCurrentTimeInMs();
		final String timestampKey2 = timestampKey;
		obj.put(timestampKey2, timestamp);
		JSONObject state = new JSONObject();
		final String stateKey = contextsKey;
		obj.put(stateKey, state);
		Set<Long> keys = currentState.keySet();
		String eventLogPrefix2 = eventLogPrefix;
		// The TreeMap yields ids in ascending order: ids 10, 2 and 7 are visited as 2, 7, 10, and
		// each is stored under its decimal string.
		for (Long key : keys) {
			final Platform.LocalLogger localLogger = Platform.getLocalLogger();
			StringBuilder append = new StringBuilder(eventLogPrefix2).append(key);
			localLogger.debug(append.toString());
			String string = key.toString();
			ContextType eventType = currentState.get(key);
			JSONObject jsonObject = eventType.toJSONObject();
			state.put(string, jsonObject);
		}
		JSONArray deltaArray = new JSONArray();
		final String deltasKey2 = deltasKey;
		obj.put(deltasKey2, deltaArray);
		List<ReverseDelta> subList = snapshosts;
		// Each delta appends its own nested array, so two deltas give a deltas value of two
		// sub-arrays in list order.
		for (final ReverseDelta rd : subList) {
			rd.addItself(deltaArray);
		}

		return obj;
	}

}
