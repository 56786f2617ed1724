/*
 * Starts the client logging library and reports a crash saved in preferences by an earlier run.
 * initialize starts Logger with a new LoggerPlatform, attaches device, OS, time zone, screen, app
 * and SDK version, engagement and optional ESN contexts through addDeviceContexts, and installs
 * CrashReporter's uncaught exception handler. It then reads a crash JSON string from preferences,
 * deletes it, and logs a LastAppCrashed event when the parsed crash has details. The string fields
 * are filled by initStrings from the static initializer.
 */
package app.telemetry;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppInfo;
import com.netflix.mediaclient.util.DeviceInfo;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.mediaclient.util.StringUtils;

import crash.ContextCrashRecorder;
import crash.CrashInfo;
import app.device.DeviceIdentityBase;

import java.util.Date;

/**
 * A class that initializes the server-side logging.
 */
public abstract class LoggerInitializer {
    /**
     * Log tags, messages, the SDK version sent as a context, and the preference keys for the ESN
     * and the saved crash; all set by initStrings.
     */
    static String sdkVersion;
    static String crashInfoMessage;
    static String esnKey;
    static String logTag;
    static String initMessage;
    static String crashParsedMessage;
    static String initTag;
    static String crashInfoKey;
    static String crashReadFailure;
    static String crashLoadedMessage;
    static String noCrashMessage;

    static {
        initStrings(false);
    }

    /**
     * Initializes the logging system and post-processes any crash information from the previous
     * run of the application.
     *
     * @param context An Android application context.
     */
    public static synchronized LoggerPlatform initialize(Context context) {
        Log.debug(initTag, initMessage);

        LoggerPlatform platform = new LoggerPlatform();
        // Logger is started first so the contexts added next and the LastAppCrashed event below go
        // to a running logger.
        Logger.INSTANCE.start(platform);
        addDeviceContexts(context);
        // A later uncaught exception is stored under CrashReporter's crashInfoKey; this method
        // only reads it back when both classes' crashInfoKey fields hold the same key.
        CrashReporter.initializeUncaughtExceptionHandler(new ContextCrashRecorder(context.getApplicationContext()));

        CrashInfo crashInfo = null;
        String crashInfoJson;
        // Any failure while reading or parsing is logged and leaves crashInfo null, so startup
        // continues without a crash report.
        try {
            String crashInfoKey = LoggerInitializer.crashInfoKey;
            crashInfoJson = PrefsHelper.getString2(context, crashInfoKey, null);
            Log.debugFormat(logTag, crashLoadedMessage, crashInfoJson);
            if (crashInfoJson != null) {
                crashInfo = new CrashInfo(crashInfoJson);
                Log.debugFormat(logTag, crashParsedMessage, crashInfo);
            }
        } catch (Throwable e) {
            Log.errorWithThrowable(logTag, crashReadFailure, e);
        }

        String crashInfoKey = LoggerInitializer.crashInfoKey;
        // Removed whether or not it parsed, so each saved crash is reported at most once and a
        // malformed entry is not read again on every start.
        PrefsHelper.remove(context, crashInfoKey);

        if (crashInfo != null) {
            Log.debugFormat(logTag, crashInfoMessage, crashInfo);
            // A CrashInfo with null details produces only a debug log; every branch returns the
            // started platform.
            if (crashInfo.details != null) {
                LastAppCrashed crashed = new LastAppCrashed(crashInfo.toString());
                Logger.INSTANCE.logEvent(crashed);
                return platform;
            } else {
                String noCrashMsg = noCrashMessage;
                Log.debug(logTag, noCrashMsg);
                return platform;
            }
        } else {
            return platform;
        }
    }

    /**
     * Adds the device-specific logging contexts to the logging system.
     *
     * @param context An Android application context.
     */
    public static void addDeviceContexts(Context context) {
        // Each context is added to the shared Logger so it accompanies later events.
        Logger cl = Logger.INSTANCE;

        String deviceString = DeviceIdentityBase.buildDeviceString();
        Device device = new Device(deviceString);
        cl.addContext(device);

        String osVersion = String.valueOf(Build.VERSION.SDK_INT);
        OsVersion osVersionContext = new OsVersion(osVersion);
        cl.addContext(osVersionContext);

        Date currentDate = new Date();
        java.util.TimeZone tz = java.util.TimeZone.getDefault();
        long currentTime = currentDate.getTime();
        // getOffset is given the current instant, so daylight saving time is included; a zone at
        // UTC+2 gives 7200000 milliseconds.
        int offset = tz.getOffset(currentTime);
        TimeZone timeZone = new TimeZone((long) offset);
        cl.addContext(timeZone);

        DisplayMetrics metrics = DeviceInfo.getDisplayMetrics(context);
        // Screen resolution is skipped when DeviceInfo returns no metrics; width and height are
        // widened to long.
        if (metrics != null) {
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            ScreenResolution resolution = new ScreenResolution((long) width, (long) height);
            cl.addContext(resolution);
        }

        int versionCode = AppInfo.getVersionCode(context);
        String appVersion = AppInfo.getVersionName(context);
        // The version name and the numeric version code, turned into a string, form one context.
        GameAppVersion gameAppVersion = new GameAppVersion(appVersion, String.valueOf(versionCode));
        cl.addContext(gameAppVersion);

        GameSdkVersion sdkVersionContext = new GameSdkVersion(sdkVersion);
        cl.addContext(sdkVersionContext);

        EngagementType active = EngagementType.active;
        EngagementState engagementState = new EngagementState(active);
        cl.addContext(engagementState);

        String esnKey = LoggerInitializer.esnKey;
        String esn = PrefsHelper.getString2(context, esnKey, null);
        // A missing or blank ESN adds no Esn context; it is added last, so returning early skips
        // nothing else.
        if (StringUtils.isBlank(esn)) {
            return;
        }

        Esn esnContext = new Esn(esn);
        cl.addContext(esnContext);
    }

    /**
     * Initializes the string constants.
     */
    public static void initStrings(boolean z) {
        // A true argument only runs the assignments twice.
        if (z) {
            initStrings(false);
        }
        sdkVersion = PlatformLogger.decodeString("");
        crashInfoMessage = PlatformLogger.decodeString("");
        esnKey = PlatformLogger.decodeString("");
        logTag = PlatformLogger.decodeString("");
        initMessage = PlatformLogger.decodeString("");
        crashParsedMessage = PlatformLogger.decodeString("");
        initTag = PlatformLogger.decodeString("");
        crashInfoKey = PlatformLogger.decodeString("");
        crashReadFailure = PlatformLogger.decodeString("");
        crashLoadedMessage = PlatformLogger.decodeString("");
        noCrashMessage = PlatformLogger.decodeString("");
    }
}
