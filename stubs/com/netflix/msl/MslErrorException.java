// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the server answered with an MSL error message.
package com.netflix.msl;

public class MslErrorException extends MslException {
    /** The error header of the MSL error message, if one came. */
    public final com.netflix.msl.msg.ErrorHeader a;

    public MslErrorException(equals error, String details) {
        super(error, details);
        this.a = null;
    }

    public MslErrorException(equals error, com.netflix.msl.msg.ErrorHeader header) {
        super(error, header.h);
        this.a = header;
    }
}
