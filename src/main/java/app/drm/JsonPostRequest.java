/*
 * Builds a POST request whose URL is the ResponseHandler's base URL and whose body is a one-field
 * JSON object wrapping that handler's payload as text. getUrl and prepareRequest override
 * HttpRequestTask, and the inherited context field supplies both the URL and the payload. The
 * header name and value, the payload key and the log strings are set once by initStrings when the
 * class loads.
 */
package app.drm;

import com.netflix.mediaclient.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import app.provision.DeviceIdentity;

public final class JsonPostRequest extends HttpRequestTask {
  static String tag;
  static String headerName;
  static String headerValue;
  static String payloadKey;
  static String failureMessage;
  static String constructMessage;

  static {
    initStrings(false);
  }

  public JsonPostRequest(DeviceIdentity response, ResponseHandler context) {
    super(response, context);
    Log.debug(tag, constructMessage);
  }

  @Override
  public final String getUrl() {
    return context.getBaseUrl();
  }

  @Override
  public final void prepareRequest(HttpPost httpRequest) {
    httpRequest.setHeader(headerName, headerValue);
    JSONObject json = new JSONObject();
    try {
      // The payload bytes become a String through the platform default charset before being stored
      // under payloadKey.
      json.put(payloadKey, new String(
              context.getPayload()));
      httpRequest.setEntity(new StringEntity(json.toString()));
    } catch (JSONException | UnsupportedEncodingException exception) {
      Log.errorFormatted(tag, failureMessage, exception);
    }
  }

  public static void initStrings(boolean isInit) {
    if (isInit) initStrings(false);
    headerName = ProvisionCallback.decryptString("");
    tag = ProvisionCallback.decryptString("");
    constructMessage = ProvisionCallback.decryptString("");
    headerValue = ProvisionCallback.decryptString("");
    payloadKey = ProvisionCallback.decryptString("");
    failureMessage = ProvisionCallback.decryptString("");
  }
}
