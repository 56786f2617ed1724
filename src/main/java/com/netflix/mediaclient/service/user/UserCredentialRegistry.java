/*
 * Keeps the current user token and a cached credential codec for the MSLUserCredentialRegistry
 * interface, and stores token changes in shared preferences. getUserCredentials looks up the
 * AccessChecker agent through the AgentLocator to decide whether the cache may be returned.
 * setToken clears the cache whenever the token changes, so the cached credentials belong to the
 * latest token.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.util.PrefsHelper;
import com.netflix.mediaclient.util.StringUtils;

import app.agent.AgentLocator;
import app.agent.AgentRegistry;
import app.agent.BaseAgent;
import credentials.Codec;
import app.agents.AccessChecker;
import app.agents.MslAuthAgent;

public final class UserCredentialRegistry implements MSLUserCredentialRegistry {

    public String token;
    public Codec cachedCredentials;
    public final Context context;
    public final AgentLocator repository;

    public UserCredentialRegistry(Context context, AgentLocator repository) {
        this.context = context;
        this.repository = repository;
    }

    @Override
    public final String getUserToken() {
        return token;
    }

    @Override
    public final Codec getUserCredentials() {
        // The locator must be an AgentRegistry, and the agent found must be both a BaseAgent and
        // an MslAuthAgent, or one of the casts throws.
        AccessChecker accessChecker = (AccessChecker) ((AgentRegistry) this.repository).findAgent(AccessChecker.class);
        if (!((BaseAgent) accessChecker).isReady()) {
            // Before the agent is ready, the cache is returned without any check.
            return this.cachedCredentials;
        }
        // The token field is read once, so the blank check and the lookup use the same value even
        // if setToken runs meanwhile.
        String token = this.token;
        if (StringUtils.isBlank(token)) {
            // A blank token only logs a warning and then still returns the cache.
            Log.warn(logTag, emptyTokenMessage);
        } else {
            if (!((MslAuthAgent) accessChecker).hasCachedEntry(token)) {
                // A token the agent has no entry for yields null, while the cache itself is left
                // untouched.
                return null;
            }
            Log.debug(logTag, validatedMessage);
        }
        return this.cachedCredentials;
    }

    @Override
    public final String toString() {
        // hashCode is included so that two instances holding the same token can be told apart in
        // logs.
        return new StringBuilder(toStringPrefix + this.token + toStringSuffix + hashCode() + toStringEnd).toString();
    }

    /**
     * Synchronized together with clearCachedCredentials, so a token change and its cache reset
     * happen as one step for other synchronized callers.
     */
    public final synchronized void setToken(String str) {
        boolean tokenChanged = false;
        // Example: a current token "a" and a new "a" change nothing, while a current null and a
        // new null count as a change, which clears the cache and removes the stored preference.
        if (!(this.token != null && this.token.equals(str))) {
            tokenChanged = true;
        }
        this.token = str;
        if (tokenChanged) {
            clearCachedCredentials();
            if (str == null) {
                Log.warn(logTag, "");
                // Returning here skips the write below, so a null token is removed from
                // preferences rather than stored.
                PrefsHelper.remove(this.context, tokenPrefKey);
                return;
            }else if (!nullTokenValue.equals(str)){
                PrefsHelper.putString(this.context, tokenPrefKey, str);
            }
        }

    }

    public final synchronized void clearCachedCredentials() {
        this.cachedCredentials = null;
    }

    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        toStringSuffix = StringDecoder.decode("");
        emptyTokenMessage = StringDecoder.decode("");
        validatedMessage = StringDecoder.decode("");
        toStringEnd = StringDecoder.decode("");
        nullTokenValue = StringDecoder.decode("");
        toStringPrefix = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        tokenPrefKey = StringDecoder.decode("");
    }

    static String tokenPrefKey;
    static String toStringSuffix;
    static String toStringEnd;
    static String nullTokenValue;
    static String toStringPrefix;
    static String emptyTokenMessage;
    static String logTag;
    static String validatedMessage;


    static {
        initStrings(false);
    }
}
