/*
 * Outcome of a player identity request: ok, or an error kind.
 */
package com.netflix.cl.model.game;

public enum PlayerIdentityServiceStatus {
    ok, errorPlatformNotInitialized, errorNetwork, errorLimitExceeded, errorUnknown
}
