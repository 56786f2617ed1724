/*
 * Builds the JSON form of a log session context. It starts from the Session serialization, then
 * adds the platform's logging source name and a nested object that holds the logging schema name
 * and a platform value. All keys and the context type are static strings. initLogStrings decodes
 * them once during class initialization, before any constructor or toJSONObject call can read
 * them.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.Platform;
import com.netflix.cl.model.Exclusive;

import lombok.SneakyThrows;

import org.json.JSONObject;

@SuppressWarnings("FieldNamingConvention")
public final class Log extends Session implements Exclusive {
  /**
   * The context type added here was decoded during class initialization, so it is already set when
   * any instance is built.
   */
  public Log() {
    addContextType(logContextType);
  }

  @SneakyThrows
  @Override
  public JSONObject toJSONObject() {
    JSONObject json = super.toJSONObject();
    String loggingSource0 = Platform.getLoggingSource().name();
    json.put(loggingSourceKey, loggingSource0);
    JSONObject embedded = new JSONObject();
    // The nested object is attached before it is filled; the later puts still show up in the
    // output because the parent holds this same object.
    json.put(loggingSchemaKey, embedded);
    String loggingSchemaName = Platform.getLoggingSchema().name();
    embedded.put(loggingSchemaNameKey, loggingSchemaName);
    Platform.getPlatform();
    String platform0 = platformValue;
    embedded.put(platformKey, platform0);
    return json;
  }

  public static void initLogStrings(boolean closeAccess) {
    // A true flag runs a nested pass with false and then repeats the same assignments; both passes
    // give equal values because decoding is deterministic.
    if ( closeAccess ) {
      initLogStrings(false);
    }
    final String encPlatformKey = "";
    platformKey = Presentation.decrypt(encPlatformKey);
    final String encLogContextType = "";
    logContextType = Presentation.decrypt(encLogContextType);
    final String encLoggingSourceKey = "";
    final String encLoggingSchemaKey = "";
    loggingSchemaKey = Presentation.decrypt(encLoggingSchemaKey);
    final String encPlatformValue = "";
    platformValue = Presentation.decrypt(encPlatformValue);
    loggingSourceKey = Presentation.decrypt(encLoggingSourceKey);
    final String encLoggingSchemaNameKey = "";
    loggingSchemaNameKey = Presentation.decrypt(encLoggingSchemaNameKey);
  }
  static String platformKey;
  static String loggingSourceKey;
  /**
   * The fields declared below this block have no initializers, so the values it assigns stay in
   * place. Adding an initializer to any of them would overwrite the decoded value after this block
   * runs.
   */
  static 
  {
    initLogStrings(false);
  }

  static String loggingSchemaNameKey;
  static String logContextType;
  static String platformValue;
  static String loggingSchemaKey;
}
