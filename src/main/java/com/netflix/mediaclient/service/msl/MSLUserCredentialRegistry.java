package com.netflix.mediaclient.service.msl;

import credentials.Codec;

/**
 * Holds the user token and the MSL user credentials of one profile for the MSL requests.
 * The requests read them as getUserId / getCredentials (getTokens).
 */
public interface MSLUserCredentialRegistry {
    String getUserToken();

    Codec getUserCredentials();

    default String getUserId() {
        return getUserToken();
    }

    default Codec getCredentials() {
        return getUserCredentials();
    }

    default Codec getTokens() {
        return getUserCredentials();
    }
}
