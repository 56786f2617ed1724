// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// entity authentication failed; carries the authentication data it failed on.
package com.netflix.msl;

public class MslEntityAuthException extends MslException {
    private Object entityAuthData;

    public MslEntityAuthException(equals error, String details) {
        super(error, details);
    }

    public MslEntityAuthException(equals error, String details, Throwable cause) {
        super(error, details, cause);
    }

    /** Records the entity authentication data and returns this exception. */
    public MslEntityAuthException set(Object entityAuthData) {
        this.entityAuthData = entityAuthData;
        return this;
    }

    public Object getEntityAuthenticationData() {
        return entityAuthData;
    }
}
