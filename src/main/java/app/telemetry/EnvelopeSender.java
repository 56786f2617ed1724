/*
 * Serializes logging envelopes to JSON and sends them as network requests from a dedicated
 * background thread. The constructor starts a HandlerThread and looks up the request agent. send
 * and sendForProfile capture the current profile GUID on the caller's thread, then post
 * sendEnvelope to that thread's handler. sendEnvelope refuses to run on the main looper, stores
 * the JSON through storeRequest, tracks the returned key in inFlightKeys, and hands a request
 * built by loggingAdapter, with a SyncCompletionCallback, to the agent. Failures inside a send are
 * logged and swallowed, and an OutOfMemoryError is also reported as an ExceptionOccurred event.
 */
package app.telemetry;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.envelope.LoggingEnvelope;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;
import com.netflix.mediaclient.util.AccessResult;
import com.netflix.mediaclient.util.MainThreadUtils;
import com.netflix.mediaclient.util.StringUtils;

import org.json.JSONObject;

import app.agent.AgentLocator;
import app.agent.AgentRegistry;
import app.agent.request.GraphQLComponent;
import app.agent.request.VolleyRequestAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends {@link LoggingEnvelope}s to the server.
 */
public final class EnvelopeSender extends SyncManager implements EventSender {
    /**
     * Log tags, messages, the thread name and the request-parameter key; the static initializer
     * fills them through initStrings, so threadName is set before any constructor reads it.
     */
    static String mainThreadError;
    static String logTag4;
    static String serializeMessage;
    static String serializedEnvelopeMessage;
    static String requestSentMessage;
    static String outOfMemoryMessage;
    static String sendFailureMessage;
    static String errorMessage;
    static String errorSource;
    static String fetchProfileMessage;
    static String enqueueMessage;
    static String sendStartMessage;
    static String profileGuidKey;
    static String threadName;
    static String buildingRequestMessage;
    static String failureTag;

    static {
        initStrings(false);
    }

    /**
     * Found by type in the AgentRegistry at construction; sendEnvelope casts it to
     * VolleyRequestAgent to dispatch, so the registered agent must be one.
     */
    public final GraphQLComponent requestService;
    /**
     * Bound to the looper of the HandlerThread started in the constructor, so posted sends run
     * there one at a time in posting order.
     */
    public final Handler handler;

    public final EventBuffer eventBuffer = new EventBuffer();
    public final NetworkContextTracker networkTracker = new NetworkContextTracker();

    public EnvelopeSender(Context context, AgentLocator agentLocator) {
        super(context, agentLocator);
        // Records the current network type as a logging context once, before any envelope can be
        // sent.
        NetworkContextTracker.updateConnectionContext(context);
        HandlerThread threadObj = new HandlerThread(threadName);
        threadObj.start();
        this.handler = new Handler(threadObj.getLooper());
        this.requestService = (GraphQLComponent) ((AgentRegistry)agentLocator).findAgent(GraphQLComponent.class);
    }

    /**
     * Must run off the main thread: on the main looper it throws IllegalStateException before the
     * try block, so that exception reaches the caller instead of being logged. A null profileGuid
     * is replaced with the current profile's GUID at send time.
     */
    public final void sendEnvelope(LoggingEnvelope envelope, String profileGuid, Map requestParams) {
        Handler mainHandler = MainThreadUtils.mainHandler;
        if (!(Looper.myLooper() == Looper.getMainLooper())) {
            if (Log.enabled) {
                Log.debugFormat(logTag4, sendStartMessage, envelope.getNumberOfEvents(), !(Looper.myLooper() == Looper.getMainLooper()));
            }
        } else {
            throw new IllegalStateException(mainThreadError);
        }

        try {
            JSONObject jsonObject = envelope.toJSONObject();
            String envelopeJson = jsonObject.toString();
            if (Log.enabled) {
                Log.verbose(logTag4, serializeMessage);
                Log.verboseChunked(logTag4, envelopeJson);
            }

            // storeRequest may return null; only a non-null key is tracked as in flight, while the
            // key, null or not, is still passed into the request.
            String logHelperKey = storeRequest(envelopeJson);
            if (logHelperKey != null) {
                inFlightKeys.add(logHelperKey);
            }

            Log.debug(logTag4, serializedEnvelopeMessage);

            SyncCompletionCallback callback = new SyncCompletionCallback(this, envelopeJson);

            Log.debug(logTag4, buildingRequestMessage);

            if (profileGuid == null) {
                Log.debug(logTag4, fetchProfileMessage);
                profileGuid = userAgent.getCurrentProfileGuid();
            }

            NetflixDataRequest request = loggingAdapter.createRequest(
                    this.context,
                    profileGuid,
                    logHelperKey,
                    envelopeJson,
                    requestParams,
                    callback
            );

            VolleyRequestAgent agent = ((VolleyRequestAgent)this.requestService);
            agent.dispatchRequest(request);

            Log.debug(logTag4, requestSentMessage);
        } catch (OutOfMemoryError e) {
            Log.errorWithThrowable(logTag4, outOfMemoryMessage, e);
            int accessValue = AccessResult.value;
            // A collection is requested before building the error report, which itself allocates
            // JSON; a failure while reporting is caught so it cannot escape the handler thread.
            System.gc();

            try {
                String source = errorSource;
                com.netflix.cl.model.Error error = ExtCLUtils.toError(source, null,
                        e);
                if (error != null) {
                    JSONObject errorJson = error.toJSONObject();
                    String errorStr = errorJson.toString();
                    ExceptionOccurred occurred = new ExceptionOccurred(
                            false,
                            errorStr
                    );
                    Logger.INSTANCE.logEvent(occurred);
                }
            } catch (Throwable err2) {
                Log.errorWithThrowable(failureTag, sendFailureMessage, err2);
            }
        } catch (Throwable e) {
            Log.errorWithThrowable(logTag4, errorMessage, e);
        }
    }

    /**
     * Sends under the profile that is current on the calling thread; the profileGuid argument
     * instead becomes the single request parameter under profileGuidKey, and a null or blank one
     * gives a null parameter map.
     */
    public final void sendForProfile(LoggingEnvelope envelope, String profileGuid) {
        String currentProfileGuid = userAgent.getCurrentProfileGuid();
        if (Log.enabled) {
            Log.debugFormat(logTag4, enqueueMessage, envelope.getNumberOfEvents(), currentProfileGuid);
        }

        Map requestParams;
        if (!StringUtils.isBlank(profileGuid)) {
            requestParams = new HashMap();
            requestParams.put(profileGuidKey, profileGuid);
        } else {
            requestParams = null;
        }

        this.handler.post(() -> EnvelopeSender.this.sendEnvelope(envelope, currentProfileGuid, requestParams));
    }

    /**
     * Like sendForProfile without request parameters; the GUID is captured before posting, so a
     * profile switch before the send runs does not change it.
     */
    public final void send(final LoggingEnvelope envelope) {
        String profileGuid = userAgent.getCurrentProfileGuid();
        if (Log.enabled) {
            Log.debugFormat(logTag4, enqueueMessage, envelope.getNumberOfEvents(), profileGuid);
        }

        this.handler.post(() -> EnvelopeSender.this.sendEnvelope(envelope, profileGuid, null));
    }

    /**
     * Initializes the string constants.
     */
    public static void initStrings(boolean execute) {
        // A true argument only makes the assignments below run twice with the same results; the
        // static initializer passes false.
        if (execute) {
            initStrings(false);
        }
        logTag4 = PlatformLogger.decodeString("");
        threadName = PlatformLogger.decodeString("");
        serializeMessage = PlatformLogger.decodeString("");
        outOfMemoryMessage = PlatformLogger.decodeString("");
        mainThreadError = PlatformLogger.decodeString("");
        errorMessage = PlatformLogger.decodeString("");
        enqueueMessage = PlatformLogger.decodeString("");
        failureTag = PlatformLogger.decodeString("");
        profileGuidKey = PlatformLogger.decodeString("");
        errorSource = PlatformLogger.decodeString("");
        sendStartMessage = PlatformLogger.decodeString("");
        serializedEnvelopeMessage = PlatformLogger.decodeString("");
        requestSentMessage = PlatformLogger.decodeString("");
        sendFailureMessage = PlatformLogger.decodeString("");
        fetchProfileMessage = PlatformLogger.decodeString("");
        buildingRequestMessage = PlatformLogger.decodeString("");
    }
}
