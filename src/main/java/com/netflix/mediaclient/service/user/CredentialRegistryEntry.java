/*
 * Holds a fixed user token and credential codec behind the MSLUserCredentialRegistry interface and
 * prints a compact description of them.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;

import credentials.Codec;
import text.ToStringHelper;

/**
 * A credential registry entry holding a user token and its MSL user credentials.
 */
class CredentialRegistryEntry implements MSLUserCredentialRegistry {

    final String userToken;

    final Codec userCredentials;

    final MSLUserCredentialRegistry delegate;

    /**
     * The arguments are stored without checks; null credentials are allowed and handled in
     * toString.
     */
    public CredentialRegistryEntry(String userToken, Codec userCredentials, MSLUserCredentialRegistry delegate) {
        this.userToken = userToken;
        this.userCredentials = userCredentials;
        this.delegate = delegate;
    }

    @Override
    public String getUserToken() {
        return userToken;
    }

    @Override
    public Codec getUserCredentials() {
        return userCredentials;
    }

    @Override
    public String toString() {
        // Only the simple class name of the credentials is printed, never their contents; null
        // credentials print nullCredentialsLabel instead.
        final String credentialsDescription = (userCredentials != null) ? userCredentials.getClass().getSimpleName() : nullCredentialsLabel;
        // The token is printed as given, between toStringPrefix and toStringSuffix, and
        // ToStringHelper adds the credentials description with '}' as the closing character.
        return ToStringHelper.appendAndClose(new StringBuilder(toStringPrefix).append(userToken).append(toStringSuffix), credentialsDescription, '}');
    }

    /**
     * A true flag only repeats the false-branch assignments.
     */
    public static void initStrings(boolean flavour) {
        if (flavour) {
            initStrings(false);
        }
        CredentialRegistryEntry.nullCredentialsLabel = StringDecoder.decode("");
        CredentialRegistryEntry.toStringSuffix = StringDecoder.decode("");
        CredentialRegistryEntry.toStringPrefix = StringDecoder.decode("");
    }

    static String toStringPrefix;
    static String nullCredentialsLabel;
    static String toStringSuffix;

    static {
        // Runs at class load, so toString always has its prefix, suffix and null label.
        initStrings(false);
    }

}
