// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the base of its checked exceptions, carrying the error kind.
package com.netflix.msl;

public class MslException extends Exception {
    private final equals error;

    public MslException(equals error) {
        super(String.valueOf(error));
        this.error = error;
    }

    public MslException(equals error, String details) {
        super(error + (details == null ? "" : " " + details));
        this.error = error;
    }

    public MslException(equals error, Throwable cause) {
        super(String.valueOf(error), cause);
        this.error = error;
    }

    public MslException(equals error, String details, Throwable cause) {
        super(error + (details == null ? "" : " " + details), cause);
        this.error = error;
    }

    public final equals getError() {
        return error;
    }
}
