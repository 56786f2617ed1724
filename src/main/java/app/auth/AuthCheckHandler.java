/*
 * Applies the outcome of an access check. handleResult stores the returned access token and passes
 * the gamer token to the user agent. It then routes a game-limit error, an access error or success
 * to UI flows and analytics events. Token expiry parsing is a static helper here that AccessToken
 * also uses. UI and logout flows start through launchCoroutine as fire-and-forget coroutines on
 * the IO dispatcher, so handleResult returns before they finish. Log tags, preference keys and
 * error codes are static strings that initStrings fills in during class loading.
 */
package app.auth;

import android.content.Context;
import android.util.Base64;

import auth.StatusMapper;

import com.netflix.cl.Logger;
import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.AuthCheckFailed;
import com.netflix.cl.model.event.discrete.game.AuthCheckSucceeded;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import app.agent.AgentLocator;
import app.agent.AgentRegistry;
import app.agent.request.GraphQLComponent;
import app.status.AccessError;
import app.status.GameLimitError;
import app.status.StatusResult;

import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.json.JSONException;
import org.json.JSONObject;

public final class AuthCheckHandler {
    static String errorCodeC;
    public final Context context;
    public final PlatformClientContext clientContext;
    public final SessionTracker callback;
    /**
     * Read once from a boolean preference when the handler is constructed.
     */
    public boolean hasPendingCheck;
    public final UserAgent userAgent;
    static String errorCodeA;
    static String invalidTokenMessage;
    static String expiredLogMessage;
    static String logTag;
    static String errorCodeB;
    static String prefKey;
    static String parsedLogPrefix;
    static String tokenSeparator;
    public final AccessToken tokenStore;
    static String parseFailedMessage;
    static String expiryField;

    static {
        initStrings(false);
    }

    /**
     * A true argument runs the same assignments twice, which gives the same result as false.
     */
    public static void initStrings(final boolean b) {
        if (b) {
            initStrings(false);
        }
        AuthCheckHandler.errorCodeA = ControllerListener.decodeString("");
        AuthCheckHandler.expiryField = ControllerListener.decodeString("");
        AuthCheckHandler.parseFailedMessage = ControllerListener.decodeString("");
        AuthCheckHandler.tokenSeparator = ControllerListener.decodeString("");
        AuthCheckHandler.errorCodeB = ControllerListener.decodeString("");
        AuthCheckHandler.errorCodeC = ControllerListener.decodeString("");
        AuthCheckHandler.parsedLogPrefix = ControllerListener.decodeString("");
        AuthCheckHandler.logTag = ControllerListener.decodeString("");
        AuthCheckHandler.prefKey = ControllerListener.decodeString("");
        AuthCheckHandler.invalidTokenMessage = ControllerListener.decodeString("");
        AuthCheckHandler.expiredLogMessage = ControllerListener.decodeString("");
    }

    // Reads the expiry from the payload of a three-part token and returns it as an absolute time.
    public static long parseExpiry(final String s) {
        final String prefix = AuthCheckHandler.parsedLogPrefix;
        // String.split treats the separator as a regular expression, not as literal text.
        final String[] parts = s.split(AuthCheckHandler.tokenSeparator);
        long expiry = -1L;
        // Only a token that splits into exactly three parts is read; any other count is logged and
        // leaves expiry at -1.
        if (parts.length == 3) {
            try {
                // URL_SAFE | NO_PADDING | NO_WRAP
                final byte[] bytes = Base64.decode(parts[1], 11);
                final String payload = new String(bytes, StringUtils.utf8Charset);
                Log.info(AuthCheckHandler.logTag, prefix.concat(payload));
                // A payload without the expiry field yields -1 through optLong, and a JSON error
                // is caught below and also leaves -1.
                expiry = new JSONObject(payload).optLong(AuthCheckHandler.expiryField, -1L);
                final long days = TimeUnit.MILLISECONDS.toDays(expiry);
                Log.infoFormat(AuthCheckHandler.logTag, AuthCheckHandler.expiredLogMessage, Long.valueOf(expiry), Long.valueOf(days));
            } catch (JSONException e) {
                Log.errorFormat(AuthCheckHandler.logTag, AuthCheckHandler.parseFailedMessage, e);
            }
        } else {
            Log.infoFormat(AuthCheckHandler.logTag, AuthCheckHandler.invalidTokenMessage);
        }
        // A positive value is treated as a duration and added to the current time, so 3600000 read
        // at now 1000 returns 3601000; zero or negative values come back unchanged, and
        // AccessToken.isValid treats them as non-expiring.
        return (expiry > 0L) ? (expiry + System.currentTimeMillis()) : expiry;
    }
    
    public final void handleResult(final StatusResult statusResult) {
        final String c = statusResult.accessToken;
        // save ignores a null token, so a result without one keeps the previously stored token.
        this.tokenStore.save(this.context, c);
        this.userAgent.onGamerAccessTokenRenewed(statusResult.gamerAccessToken);
        final GameLimitError gameLimitError = statusResult.gameLimitError;
        // A game-limit error takes precedence, and the access error is not examined when one is
        // present.
        if (gameLimitError != null) {
            final String code = gameLimitError.getCode();
            final String a = statusResult.gameLimitError.getMessage();
            final NetflixStatus status;
            // The code is compared with the three known codes in order; a null or unmatched code
            // maps to GAME_LIMIT_OTHER.
            if (code != null && code.equals(AuthCheckHandler.errorCodeA)) {
                status = new NetflixStatus(StatusCode.GAME_LIMIT_PRIMARY);
            } else if (code != null && code.equals(AuthCheckHandler.errorCodeB)) {
                status = new NetflixStatus(StatusCode.GAME_LIMIT_SECONDARY);
            } else if (code != null && code.equals(AuthCheckHandler.errorCodeC)) {
                status = new NetflixStatus(StatusCode.GAME_LIMIT_TERTIARY);
            } else {
                status = new NetflixStatus(StatusCode.GAME_LIMIT_OTHER);
            }
            // The server message replaces the default status message only when one is present.
            if (a != null) {
                status.message = a;
                status.hasMessage = true;
            }
            // The flow runs on an IO thread, so it may complete before or after the events below
            // are logged.
            launchCoroutine((Function<Continuation<Object>, Object>)(continuation -> this.clientContext.getSdkUiApi().completeOnGameLimitExceededFlow(status, continuation)));
            final String getSessionId = this.callback.getSessionId();
            final ErrorDetails errorDetails = new ErrorDetails(status.message, status.statusCode.toString(), true, null, null);
            final Logger instance = Logger.INSTANCE;
            instance.logEvent(new AuthCheckFailed(getSessionId));
            instance.logEvent(new ErrorOccurred(null, ErrorType.identity, errorDetails, getSessionId));
        }
        else {
            final AccessError accessError = statusResult.accessError;
            if (accessError != null) {
                // StatusMapper turns the server code and message into a status whose enum ordinal
                // selects the follow-up flow below.
                final NetflixStatus a2 = StatusMapper.toStatus(accessError.getCode(), statusResult.accessError.getMessage());
                final Logger instance2 = Logger.INSTANCE;
                instance2.logEvent(new AuthCheckFailed(this.callback.getSessionId()));
                final String getSessionId2 = this.callback.getSessionId();
                final ErrorDetails errorDetails2 = new ErrorDetails(a2.message, a2.statusCode.toString(), true, null, null);
                instance2.logEvent(new AuthCheckFailed(getSessionId2));
                instance2.logEvent(new ErrorOccurred(null, ErrorType.identity, errorDetails2, getSessionId2));
                // Ordinal 100 reopens profile selection, ordinals 95 and 96 request a logout, and
                // every other ordinal shows the generic error screen for the status.
                switch (a2.statusCode.ordinal()) {
                    case 100: {
                        launchCoroutine((Function<Continuation<Object>, Object>)(continuation2 -> this.clientContext.getSdkUiApi().completeShowProfileGateFlow(ProfileGateReason.checkAccessProfileReselectionRequired, continuation2)));
                        break;
                    }
                    case 95:
                    case 96: {
                        launchCoroutine((Function<Continuation<Object>, Object>)(continuation4 -> this.userAgent.requestNgpAccessLogout(UserAgent.LogoutReason.NgpAccessDeniedLogout, continuation4)));
                        break;
                    }
                    default: {
                        launchCoroutine((Function<Continuation<Object>, Object>)(continuation3 -> this.clientContext.getSdkUiApi().completeErrorActivityForStatusFlow(a2, continuation3)));
                        break;
                    }
                }
            }
            else {
                // Only a result that carries neither error is logged as a successful check.
                Logger.INSTANCE.logEvent(new AuthCheckSucceeded(this.callback.getSessionId()));
            }
        }
    }
    
    public AuthCheckHandler(final PlatformClientContext clientContext, final AgentLocator agentLocator, final SessionTracker callback) {
        this.tokenStore = new AccessToken();
        this.clientContext = clientContext;
        this.context = clientContext.getContext();
        // The locator must be an AgentRegistry at runtime, or this cast throws ClassCastException.
        final AgentRegistry agentRegistry = (AgentRegistry) agentLocator;
        this.userAgent = (UserAgent) agentRegistry.findAgent(UserAgent.class);
        final GraphQLComponent graphQLComponent = (GraphQLComponent) agentRegistry.findAgent(GraphQLComponent.class);
        this.hasPendingCheck = PrefsHelper.getBoolean2(this.context, AuthCheckHandler.prefKey);
        this.callback = callback;
    }
    
    public static void launchCoroutine(final Function function) {
        // Launches in GlobalScope, so the work is not tied to any screen or service lifetime; the
        // lambda hands the coroutine's continuation to the given function so that it can call a
        // suspend API.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> function.apply(continuation));
    }
}
