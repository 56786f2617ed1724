/*
 * A Runnable that commits an empty edit to the private preferences file named by prefsName, so it
 * blocks until that file's commit finishes. PrefsHelper.commitAsync creates it with a context.
 */
package com.netflix.mediaclient.util;

import android.content.Context;

class PrefsCommitTask implements Runnable {
  // String table entries for this class:
  static String prefsName;

  static {
    initStrings(false);
  }

  public static void initStrings(boolean resetPrevious) {
     if (resetPrevious) initStrings(false);
     prefsName = StringDecoder.decode("");
  }

  final Context context;

  public PrefsCommitTask(Context context) {
    this.context = context;
  }

  @Override
  public void run() {
    context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().commit();
  }
}
