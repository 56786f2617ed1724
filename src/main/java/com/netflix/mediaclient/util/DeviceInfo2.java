/*
 * Answers device-class questions from Android system services and Build fields: total RAM in
 * megabytes, whether the device is a tablet, and whether it is TV-like or one of a fixed list of
 * models. Answers that cannot change during a run are computed once and kept in static caches.
 * tabletCache and specialDeviceCache use -1 for not yet known, 0 for false and 1 for true, and
 * totalMemoryBytes holds -1 until the first read. isTablet combines a system-feature check with
 * isTelevisionMode, isDisplayMissing and isKnownTvModel before it falls back to measuring the
 * screen.
 */
package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.StringTable;

public abstract class DeviceInfo2 {
  /**
   * -1 means not yet computed; isTablet stores 1 or 0 here and reuses it on every later call.
   */
  public static int tabletCache = -1;
  public static int specialDeviceCache = -1;
  /**
   * Two threads calling at first use may both query ActivityManager, but both store the same
   * total.
   */
  public static final AtomicLong totalMemoryBytes = new AtomicLong(-1);

  public static long getTotalMemoryMb(Context context) {
    if (totalMemoryBytes.get() == -1) {
      ActivityManager am =
        context.getSystemService(ActivityManager.class);
      ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
      am.getMemoryInfo(memInfo);
      totalMemoryBytes.set(memInfo.totalMem);
    }
    // Integer division rounds down, so 3,221,225,472 bytes gives 3072 MB.
    return totalMemoryBytes.get() / (1024 * 1024);
  }

  public static boolean isManufacturerMatch() {
    // Locale.US keeps the lowercase conversion free of locale-specific rules such as Turkish
    // dotted and dotless i.
    String manufacturer = Build.MANUFACTURER.toLowerCase(Locale.US);
    return manufacturer.contains(StringDecoder.decode(StringTable.get(9717)));
  }

  public static boolean isDisplayMissing(Context context) {
    DisplayManager manager =
      context.getSystemService(DisplayManager.class);
    // A null default display is treated as a device without a screen.
    return manager.getDisplay(Display.DEFAULT_DISPLAY) == null;
  }

  public static boolean isTelevisionMode(Context context) {
    UiModeManager manager =
      context.getSystemService(UiModeManager.class);
    return manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
  }

  public static boolean hasDeclaredFeature(Context context) {
    PackageManager pm = context.getPackageManager();
    if (pm != null) {
      // A missing PackageManager is answered with false rather than an exception.
      return pm.hasSystemFeature(StringDecoder.decode(""));
    } else {
      return false;
    }
  }

  public static boolean isKnownTvModel(Context context) {
    // Computed once; later calls return the cached answer even if the UI mode changes afterwards.
    if (specialDeviceCache < 0) {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      boolean isKnownSpecial = false;
      // The manufacturer comparison is exact and case-sensitive, unlike the lowercase contains
      // test in isManufacturerMatch.
      if (!StringDecoder.decode(StringTable.get(9719)).equals(manufacturer)) {
        isKnownSpecial = false;
      } else if (model != null) {
        // Only a fixed set of models from this manufacturer qualifies
        if (model.equals(StringDecoder.decode(""))
            || model.equals(StringDecoder.decode(""))
            || model.equals(StringDecoder.decode(""))
            || model.equals(StringDecoder.decode(""))
            || model.equals(StringDecoder.decode(""))) {
          isKnownSpecial = true;
        }
      }
      if (isKnownSpecial) {
        UiModeManager manager = context.getSystemService(UiModeManager.class);
        // Even a listed model counts only while the UI mode is desk; otherwise 0 is cached for
        // good.
        isKnownSpecial = manager != null && manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_DESK;
      }
      specialDeviceCache = (isKnownSpecial) ? 1 : 0;
    }
    return specialDeviceCache == 1;
  }

  public static boolean isTablet(Context context) {
    if (tabletCache < 0) {
      PackageManager pm = context.getPackageManager();
      // If the PackageManager reports the feature, the answer is 1 at once. Otherwise, including
      // when pm is null, the checks below decide.
      if (pm == null || !pm.hasSystemFeature(StringDecoder.decode(""))) {
        // TV mode, a missing default display or a listed model each set the answer to 1 without
        // measuring the screen.
        if (!isTelevisionMode(context) && !isDisplayMissing(context) && !isKnownTvModel(context)) {
          WindowManager wm = context.getSystemService(WindowManager.class);
          if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display != null) {
              DisplayMetrics metrics = new DisplayMetrics();
              display.getRealMetrics(metrics);
              int widthPx = metrics.widthPixels;
              int heightPx = metrics.heightPixels;
              float density = metrics.density;
              // The shorter side in dp must be at least 600. For example, 1200x1920 px at density
              // 2.0 gives 600 dp and caches 1, while 1080x2340 px at density 2.625 gives about 411
              // dp and caches 0.
              if (600 <= Math.min(widthPx / density, heightPx / density))
                tabletCache = 1;
              else
                tabletCache = 0;
            } else
              tabletCache = 0;
          } else
            tabletCache = 0;
        } else
          tabletCache = 1;
      } else
        tabletCache = 1;
    }
    return tabletCache == 1;
  }
}
