/*
 * Gathers sample-event values (app state, navigation level, trace status, cache flag, status
 * message, and JSON blocks for histograms, stats and samples) and serializes them into one JSON
 * object. Key names are static and filled at class load by the static initializer, which
 * toJSONObject() depends on. Most fields go straight onto the superclass's JSON. The data block
 * and any extra properties are packed into a separate object that is stored as a string.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SampleEventArgs extends Data
{
   static String navigationLevelKey;
   static String histogramsKey;
   static String statusKey;
   static String cachedKey;
   static String dataKey;
   static String samplesKey;
   static String statsKey;
   static String statusMsgKey;
   static String additionalPropertiesKey;
   static String appStateKey;

   /**
    * Runs at class load, so each key exists before toJSONObject() reads it.
    */
   static
   {
      initJsonKeys(false);
   }

   private NetlixAppState appState;
   private JSONObject histograms;
   private String statusMsg;
   private JSONObject stats;
   private Boolean cached;
   private JSONObject samples;
   private AppView navigationLevel;
   private NetflixTraceStatus status;
   private JSONObject data;
   /**
    * Extra key/value pairs that toJSONObject() copies into the nested object stored under
    * additionalPropertiesKey. The map starts empty, so with no entries only the data block ends up
    * there.
    */
   private Map<String, Object> additionalProperties = new HashMap<String, Object>();


   public SampleEventArgs(NetlixAppState appState,
                          JSONObject histograms,
                          String statusMsg,
                          JSONObject stats,
                          Boolean cached,
                          JSONObject samples,
                          AppView navigationLevel,
                          NetflixTraceStatus status,
                          JSONObject data)
   {
      this.appState = appState;
      this.histograms = histograms;
      this.statusMsg = statusMsg;
      this.stats = stats;
      this.cached = cached;
      this.samples = samples;
      this.navigationLevel = navigationLevel;
      this.status = status;
      this.data = data;
   }


   // Decodes the JSON key names used by toJSONObject().
   public static void initJsonKeys(boolean addJsonString)
   {
      // With true, the false path runs first and every key is then set again below, so both
      // arguments leave the same values.
      if (addJsonString)
      {
         initJsonKeys(false);
      }

      navigationLevelKey = InputKind.decodeString("");
      histogramsKey = InputKind.decodeString("");
      statusKey = InputKind.decodeString("");
      cachedKey = InputKind.decodeString("");
      samplesKey = InputKind.decodeString("");
      additionalPropertiesKey = InputKind.decodeString("");
      statusMsgKey = InputKind.decodeString("");
      dataKey = InputKind.decodeString("");
      statsKey = InputKind.decodeString("");
      appStateKey = InputKind.decodeString("");
   }

   @Override
   public JSONObject toJSONObject() throws JSONException
   {
      // Base object from the superclass; each field below is added onto it.
      JSONObject args = super.toJSONObject();

      NetlixAppState appState = this.appState;
      ExtCLUtils.addObjectToJson(args, appStateKey, appState);

      JSONObject histograms = this.histograms;
      ExtCLUtils.addJsonToJson(args, histogramsKey, histograms);

      String statusMsg = this.statusMsg;
      ExtCLUtils.addStringToJson(args, statusMsgKey, statusMsg);

      JSONObject stats = this.stats;
      ExtCLUtils.addJsonToJson(args, statsKey, stats);

      Boolean cached = this.cached;
      ExtCLUtils.addObjectToJson(args, cachedKey, cached);

      JSONObject samples = this.samples;
      ExtCLUtils.addJsonToJson(args, samplesKey, samples);

      AppView navigationLevel = this.navigationLevel;
      ExtCLUtils.addObjectToJson(args, navigationLevelKey, navigationLevel);

      NetflixTraceStatus status = this.status;
      ExtCLUtils.addObjectToJson(args, statusKey, status);

      // Built apart from args because its contents end up as a single serialized string, not as
      // nested JSON members.
      JSONObject data = new JSONObject();
      // The data block is included only when it is set. If data is null and there are no extra
      // properties, the string stored below is "{}".
      if (this.data != null) data.put(dataKey, this.data);

      // Entries are written after the data block, in the map's iteration order, which a HashMap
      // does not fix.
      for (Map.Entry<String, Object> addProp : additionalProperties.entrySet())
      {
         ExtCLUtils.addObjectToJson(data, addProp.getKey(), addProp.getValue());
      }

      // Stored as text, so a reader of args must parse this value again to reach the data block.
      // For example, with data set and the map empty, the text is an object with one member under
      // dataKey.
      String dataString = data.toString();
      args.put(additionalPropertiesKey, dataString);

      return args;
   }
}
