/*
 * Builds the API endpoint URL from a base string, a middle segment and a fixed tail. The middle
 * segment comes from a stored preference when one is set, and otherwise from a default chosen by
 * the current network type. All string parts are class-level statics that initStrings fills when
 * the class loads, so buildUrl depends on that static initializer having run. The settings
 * component supplies the context used for both the preference lookup and the network check.
 */
package app.agents;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PrefsUtil;
import com.netflix.mediaclient.util.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;

import app.deviceid.NetworkInfoReader;
import app.agent.request.GraphQLComponent;
import app.agent.request.VolleyRequestAgent;

public final class ApiUrlBuilder {
   static String endpointSuffixA;
   static String endpointSuffixB;
   static String endpointSuffixC;
   static String defaultEndpoint;
   static String malformedUrlMessage;
   static String urlLogPrefix;
   static String urlSuffix;
   static String urlSettingKey;
   static String urlBase;
   static String urlLogTag;
   public final GraphQLComponent settings;

   static {
      initStrings( false);
   }

   public ApiUrlBuilder(GraphQLComponent network) {
      this.settings = network;
   }

   /**
    * Passing true runs the assignment pass twice, first through the nested call with false; the
    * end state equals a single pass because each field is simply reassigned.
    */
   public static void initStrings(boolean repeat) {
      if (repeat) {
         initStrings(false);
      }

      urlLogTag = CryptoSession.decodeString("");
      endpointSuffixC = CryptoSession.decodeString("");
      endpointSuffixA = CryptoSession.decodeString("");
      endpointSuffixB = CryptoSession.decodeString("");
      urlLogPrefix = CryptoSession.decodeString("");
      malformedUrlMessage = CryptoSession.decodeString("");
      urlSuffix = CryptoSession.decodeString("");
      urlSettingKey = CryptoSession.decodeString("");
      defaultEndpoint = CryptoSession.decodeString("");
      urlBase = CryptoSession.decodeString("");
   }

   public final URL buildUrl() {
      // The cast assumes the supplied component is a VolleyRequestAgent; any other
      // GraphQLComponent throws ClassCastException here.
      NetworkInfoReader reader = ((VolleyRequestAgent)this.settings).contextHelper;
      String tailPath = ApiUrlBuilder.urlSuffix;
      // A non-blank stored value overrides the network-based choice and is used verbatim as the
      // middle segment; a missing or blank value falls through to the network-based default.
      String override = PrefsUtil.getString2(reader.context, urlSettingKey, "");
      if (!StringUtils.isBlank(override)) {
         if (Log.enabled) {
            StringBuilder logLine = new StringBuilder(urlLogPrefix);
            logLine.append(override);
            Log.debug(urlLogTag, logLine.toString());
         }
      } else {
         override = defaultEndpoint;
         // Ordinal 0 and any unlisted ordinal keep defaultEndpoint, while ordinals 1, 2 and 3 pick
         // suffix B, A and C in that order, so reordering the network type enum changes which
         // segment is chosen.
         switch(NetworkInfoReader.getNetworkType(reader.context).ordinal()) {
         case 0:
         default:
            break;
         case 1:
            override = endpointSuffixB;
            break;
         case 2:
            override = endpointSuffixA;
            break;
         case 3:
            override = endpointSuffixC;
         }
      }

      // Parts join in the order base, then middle segment, then tail; with base "b", segment "m"
      // and tail "t" the result is "bmt".
      StringBuilder urlBuilder = new StringBuilder(urlBase).append(override).append(tailPath);

       try {
         return new URL(urlBuilder.toString());
       }
       catch (MalformedURLException e) {
         // A malformed result is rethrown unchecked, so callers see IllegalStateException rather
         // than a checked exception.
         throw new IllegalStateException(malformedUrlMessage, e);
       }
   }
}
