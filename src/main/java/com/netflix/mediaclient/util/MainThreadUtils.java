/*
 * Provides a Handler bound to the main looper for posting work, and a check that throws
 * IllegalStateException on any other thread.
 */
package com.netflix.mediaclient.util;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadUtils {

  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void assertMainThread() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
  }
}
