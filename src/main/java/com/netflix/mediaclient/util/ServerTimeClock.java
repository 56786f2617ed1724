/*
 * Estimates current server time as a saved server timestamp plus the local time elapsed since a
 * matching saved local timestamp. On first use, while baseServerTime is still 0, both bases are
 * loaded from preferences through PrefsHelper, each defaulting to the current local time.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.Log;

import app.agent.PlatformContextHolder;

// Utility class to provide time synchronized to server
public abstract class ServerTimeClock {
  // String table entries for this class:
  static String logTag;
  static String initLogMessage;
  static String serverTimeKey;
  static String localTimeKey;

  public static long baseServerTime = 0l;
  public static long baseLocalTime = 0l;

  // Retrieve time synced to server
  public static long getServerTime() {
    // A value of 0 marks the bases as unloaded. If the context is null they stay 0, and the load
    // is tried again on the next call.
    if (baseServerTime == 0l) {
      if (Log.enabled) {
        Log.warn(logTag, initLogMessage);
      }

      Context context = PlatformContextHolder.getContext().getContext();
      long currentTime = System.currentTimeMillis();
      if (context != null) {
        baseServerTime = PrefsHelper.getLong2(context, serverTimeKey, currentTime);
        baseLocalTime = PrefsHelper.getLong2(context, localTimeKey, currentTime);
      }
    }

    // For example, with a server base of 1,000,000, a local base of 400,000 and a local clock now
    // at 400,500, the method returns 1,000,500.
    long localTime = System.currentTimeMillis() - baseLocalTime;
    // If the local clock now reads earlier than baseLocalTime, the elapsed time is measured from
    // the holder's start time instead.
    if (localTime < 0l) {
      localTime = System.currentTimeMillis() - PlatformContextHolder.getContext().getStartTimeMillis();
    }

    return baseServerTime + localTime;
  }

  public static void initStrings(boolean resetPrevious) {
    if (resetPrevious) initStrings(false);
    logTag = StringDecoder.decode("");
    initLogMessage = StringDecoder.decode("");
    serverTimeKey = StringDecoder.decode("");
    localTimeKey = StringDecoder.decode("");
    return;
  }

  static {
    initStrings(false);
  }
}
