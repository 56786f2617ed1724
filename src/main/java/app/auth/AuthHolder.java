/*
 * Creates and holds the AuthCheckHandler, built from the platform context, agent locator and
 * session tracker passed in.
 */
package app.auth;

import com.netflix.nfgsdk.internal.PlatformClientContext;

import app.agent.AgentLocator;

public final class AuthHolder {
    public final app.auth.AuthCheckHandler checker;

    public AuthHolder(final PlatformClientContext platformClientContext, final AgentLocator agentLocator, final SessionTracker sessionTracker) {
        this.checker = new app.auth.AuthCheckHandler(platformClientContext, agentLocator, sessionTracker);
    }
}
