// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the error header of an MSL error message, with the members the callers read.
package com.netflix.msl.msg;

import app.errors.ErrorCategory;

public class ErrorHeader {
    /** The kind of failure. */
    public final ErrorCategory f;
    /** The service's internal error code. */
    public final int g;
    /** The error message. */
    public final String h;

    public ErrorHeader(ErrorCategory category, int internalCode, String message) {
        this.f = category;
        this.g = internalCode;
        this.h = message;
    }
}
