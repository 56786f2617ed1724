/*
 * Owns named crypto sessions and the helpers built alongside them. The constructor creates a
 * default CryptoSession over the DeviceAuthManager instance, calls prepare on it and registers it
 * under sessionKeyName, so the map holds an entry from construction on. getSession accepts only
 * that one key after trimming, and it builds a new session from a versioned handler only when the
 * map has none under that key. logError packs a message and optional data into a Throwable and
 * forwards it to two crash reporters.
 */
package app.agents;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.drm.DeviceAuthManager;
import app.drm.DeviceAuthSession;
import app.drm.StatusCallback;
import app.keys.PreferenceStore;
import app.lifecycle.ActivityTracker;
import app.lifecycle.ActivityTrackerRef;
import crashreporting.BacktraceReporter;
import crashreporting.ReporterProvider;
import app.agent.request.GraphQLComponent;
import app.telemetry.CrashReporter;

public final class SessionManager implements PreferenceStore {

   public final ApiUrlBuilder urlBuilder;
   public final UserAgent userAgent;
   public final Context context;
   public final CryptoSession defaultSession;
   public final StatusCallback cryptoStore;
   public final LocalStorage storage;
   public final ActivityTrackerRef sessionStore;
   static String errorSeparator;
   static String invalidKeyMessage;
   static String logTag;
   static String sessionFailedMessage;
   static String sessionKeyName;
   static String sessionCreatedMessage;
   static String sessionReusedMessage;
   static String sessionCreatingMessage;
   /**
    * Raw map written by the constructor and by the synchronized getSession.
    */
   public final java.util.HashMap sessions;
   static String sessionLogPrefix;


   static {
      initStrings(false);
   }

   public SessionManager(Context ctx, UserAgent ua, GraphQLComponent settings, StatusCallback crypto, ActivityTracker tracker) {
      sessions = new HashMap();
      this.userAgent = ua;
      this.context = ctx;
      this.cryptoStore = crypto;
      this.sessionStore = tracker;
      this.storage = new LocalStorage(ctx);
      this.defaultSession = new CryptoSession(DeviceAuthManager.getInstance());
      // prepare's return value is ignored; it runs before the session is stored in the map.
      this.defaultSession.prepare();
      sessions.put(sessionKeyName, this.defaultSession);
      this.urlBuilder = new ApiUrlBuilder(settings);
   }

   public static void initStrings(boolean repeat) {
      if (repeat) {
         initStrings(false);
      }

      sessionCreatedMessage = CryptoSession.decodeString("");
      sessionReusedMessage = CryptoSession.decodeString("");
      errorSeparator = CryptoSession.decodeString("");
      logTag = CryptoSession.decodeString("");
      sessionFailedMessage = CryptoSession.decodeString("");
      sessionKeyName = CryptoSession.decodeString("");
      sessionCreatingMessage = CryptoSession.decodeString("");
      invalidKeyMessage = CryptoSession.decodeString("");
      sessionLogPrefix = CryptoSession.decodeString("");
   }

   public final CryptoSession getDefaultSession() {
      return this.defaultSession;
   }

   /**
    * Returns null, after logging an error, for a blank key or any key that does not trim to
    * sessionKeyName.
    */
   public final synchronized CryptoSession getSession(String key) {
      int version;
      if (!StringUtils.isBlank(key)) {
         String trimmed = key.trim();
         if (sessionKeyName.equals(trimmed)) {
            // Version 1 is the only value that reaches the handler lookup; 0 marks a rejected key.
            version = 1;
         } else {
            version = 0;
         }
      } else {
         version = 0;
      }

      if (version == 0) {
         StringBuilder invalidLog = new StringBuilder(sessionLogPrefix).append(key).append(invalidKeyMessage);
         Log.error(logTag, invalidLog.toString());
         return null;
      }

      CryptoSession session = (CryptoSession) this.sessions.get(key);
      if (session == null) {
         StringBuilder creatingLog = new StringBuilder(sessionLogPrefix).append(key).append(sessionCreatingMessage);
         Log.debug(logTag, creatingLog.toString());
         // A null handler leaves session null, which is logged and returned, and nothing is
         // stored.
         DeviceAuthSession handler = DeviceAuthManager.getInstanceForVersion(version);
         if (handler != null) {
            StringBuilder sessionCreatedLog = new StringBuilder(sessionLogPrefix).append(key).append(sessionCreatedMessage);
            Log.debug(logTag, sessionCreatedLog.toString());
            session = new CryptoSession(handler);
            HashMap sessionMap = this.sessions;
            session.prepare();
            // The new session is stored under sessionKeyName and replaces any entry with that
            // name.
            sessionMap.put(sessionKeyName, session);
         } else {
            StringBuilder sessionErrorLog = new StringBuilder(sessionLogPrefix).append(key).append(sessionFailedMessage);
            Log.error(logTag, sessionErrorLog.toString());
         }
      } else {
         StringBuilder reusedLog = new StringBuilder(sessionLogPrefix).append(key).append(sessionReusedMessage);
         Log.debug(logTag, reusedLog.toString());
      }

      return session;
   }

   /**
    * The message, separator and the map's string form are joined, so message "m" with data {a=1}
    * gives "m", then the separator, then "{a=1}", and null data adds nothing; the same wrapped
    * Throwable goes to both reporters, and the cast requires the provider to return a
    * BacktraceReporter.
    */
   public final void logError(String message, Throwable cause, Map data) {
      StringBuilder builder = new StringBuilder();
      builder.append(message).append(errorSeparator);
      if (data != null) {
         builder.append(data);
      }

      Throwable wrapped = new Throwable(builder.toString(), cause);
      ((BacktraceReporter) ReporterProvider.getReporter()).logHandledException(wrapped);
      CrashReporter.reportException(wrapped);
   }
}
