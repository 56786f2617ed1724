/*
 * Parses a JSON string into a timestamp and a payload object, accepting the payload either as a
 * nested object or as a string that holds JSON. Null input leaves timestamp at 0 and payload null
 * without logging. Any parse failure is logged at info level and keeps whatever was set before it.
 */
package app.payload;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

/**
 * Parsed envelope holding the timestamp and JSON payload.
 */
public final class PayloadEnvelope {
  public long timestamp;
  static String payloadKeyName;
  static String timestampKeyName;
  public JSONObject payload;

  static String parseErrorMsg;

  public PayloadEnvelope(String json) {
    String tsKey = timestampKeyName;
    String pKey = payloadKeyName;
    if (json != null) {
      try {
        JSONObject obj = new JSONObject(json);
        if (obj.has(tsKey)) {
          // optLong gives 0 when the value cannot be read as a number.
          this.timestamp = obj.optLong(tsKey);
        }
        if (obj.has(pKey)) {
          this.payload = obj.optJSONObject(pKey);
          // When the value is not an object, it is read as a string and parsed. If that string is
          // not valid JSON, payload stays null while an already read timestamp is kept.
          if (this.payload == null) {
            String nested = obj.getString(pKey);
            this.payload = new JSONObject(nested);
          }
        }
      } catch (Exception e) {
        Log.info(logTag, parseErrorMsg);
      }
    }
  }

  static String logTag;

  static {
    PayloadEnvelope.initStrings(false);
  }

  public static void initStrings(boolean bl) {
    if (bl) {
      PayloadEnvelope.initStrings(false);
    }
    timestampKeyName = TrackingPayload.decodeString("");
    payloadKeyName = TrackingPayload.decodeString("");
    logTag = TrackingPayload.decodeString("");
    parseErrorMsg = TrackingPayload.decodeString("");
  }
}
