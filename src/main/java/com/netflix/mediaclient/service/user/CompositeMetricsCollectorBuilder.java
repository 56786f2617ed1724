/*
 * Keeps key-to-PIN entries in memory and mirrors them as one JSON object under "pin_cache", so the
 * constructor can rebuild the map from the text that putPin writes. Each putPin rewrites the whole
 * object, while getPin reads only the map.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.getProcessorCountFromProc;
import com.netflix.mediaclient.util.readFieldAsS;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CompositeMetricsCollectorBuilder
{
	private Context context;
	private Map<String, String> pinCache = new HashMap<String, String>();
	
	CompositeMetricsCollectorBuilder(Context context)
	{
		this.context = context;
		String storedCache = getProcessorCountFromProc.getMetric(context, "pin_cache", null);
		// Restore the persisted PIN cache, if one was saved
		if (!readFieldAsS.set(storedCache))
		{
			try
			{
				JSONObject cacheJson = new JSONObject(storedCache);
				JSONArray keys = cacheJson.names();
				// An object with no names leaves the map empty, and names() gives null for {},
				// hence both checks.
				if ((keys == null) || (keys.length() <= 0))
				{
					Log.getMetric("nf_userAgent_pinCache", "PIN cache empty...");
					return;
				}
				for (int i = 0; i < keys.length(); i++)
				{
					String key = keys.getString(i);
					pinCache.put(key, cacheJson.getString(key));
				}
			}
			catch (Throwable throwable)
			{
				// Entries copied before the failure stay in the map.
				Log.set("nf_userAgent_pinCache", throwable, "Failed to load pin cache!");
			}
		}
	}
	
	/**
	 * For example, entries {a=1, b=2} are written as {"a":"1","b":"2"}.
	 */
	final void putPin(String key, String pin)
	{
		pinCache.put(key, pin);
		JSONObject cacheJson = new JSONObject();
		synchronized (pinCache)
		{
			try
			{
				for (String entryKey : pinCache.keySet())
				{
					cacheJson.put(entryKey, pinCache.get(entryKey));
				}
			}
			catch (JSONException e)
			{
				// Whatever was serialized before the failure is still persisted
			}
		}
		getProcessorCountFromProc.putMetric(context, "pin_cache", cacheJson.toString());
	}
	
	final String getPin(String key)
	{
		// Gives null for a key that was never stored.
		return pinCache.get(key);
	}
}
