// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// an MslException of its kind.
package com.netflix.msl;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(equals error, String details) {
        super(error, details);
    }

    public MslKeyExchangeException(equals error, Throwable cause) {
        super(error, cause);
    }

    public MslKeyExchangeException(equals error, String details, Throwable cause) {
        super(error, details, cause);
    }
}
