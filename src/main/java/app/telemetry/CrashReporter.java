package app.telemetry;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.PrefsHelper;

import crash.ContextCrashRecorder;
import crash.CrashRecorder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A class that reports application crashes to the server.
 */
public abstract class CrashReporter {
    static String errorSource;
    static String clearFailureMessage;
    static String handlerTag;
    static String logTag;
    static String crashParsedMessage;
    static String jsonErrorMessage;
    static String crashInfoKey;
    static String uncaughtErrorSource;
    static String uncaughtMessage;

    static {
        initStrings(false);
    }

    /**
     * Given any exception this method will report it to the server.
     *
     * @param throwable Exception to be reported to the server.
     */
    public static void reportException(Throwable throwable) {
        try {
            com.netflix.cl.model.Error error = ExtCLUtils.toError(errorSource, throwable);
            JSONObject json = error.toJSONObject();
            String jsonString = json.toString();
            Logger cl = Logger.INSTANCE;
            ExceptionOccurred event = new ExceptionOccurred(false, jsonString);
            cl.logEvent(event);
        } catch (JSONException e) {
            Log.errorFormatted(logTag, jsonErrorMessage, throwable);
        }
    }

    /**
     * Installs an uncaught exception handler that stores any exception not caught elsewhere, so it
     * can be reported on the next start, and then passes it on to the previous default handler.
     *
     * @param reporter Supplies the context used to store the crash.
     */
    public static void initializeUncaughtExceptionHandler(final ContextCrashRecorder reporter) {
        final CrashRecorder crashRecorder = reporter;

        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            ((ContextCrashRecorder)crashRecorder).getClass();

            Log.debug(handlerTag, uncaughtMessage);

            Context context = ((ContextCrashRecorder)crashRecorder).context;
            Log.debug(logTag, uncaughtMessage);

            com.netflix.cl.model.Error error = ExtCLUtils.toError(uncaughtErrorSource, null, throwable);
            Log.debugFormat(logTag, crashParsedMessage, error);

            try {
                String crashInfoKey = CrashReporter.crashInfoKey;
                JSONObject json = error.toJSONObject();
                String jsonString = json.toString();
                PrefsHelper.putString(context, crashInfoKey, jsonString);
                PrefsHelper.commitSync(context);
            } catch (JSONException e) {
                Log.errorFormatted(logTag, clearFailureMessage, e);
            }

            final Thread.UncaughtExceptionHandler finalHandler = defaultHandler;
            finalHandler.uncaughtException(thread, throwable);
        });
    }

    /**
     * Initializes the string constants.
     */
    public static void initStrings(boolean initStrings) {
        if (initStrings) {
            initStrings(false);
        }
        handlerTag = PlatformLogger.decodeString("");
        uncaughtMessage = PlatformLogger.decodeString("");
        crashInfoKey = PlatformLogger.decodeString("");
        jsonErrorMessage = PlatformLogger.decodeString("");
        crashParsedMessage = PlatformLogger.decodeString("");
        clearFailureMessage = PlatformLogger.decodeString("");
        logTag = PlatformLogger.decodeString("");
        errorSource = PlatformLogger.decodeString("");
        uncaughtErrorSource = PlatformLogger.decodeString("");
    }
}
