// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the server answered with an MSL error message.
package com.netflix.msl;

public class MslErrorException extends MslException {
    public MslErrorException(equals error, String details) {
        super(error, details);
    }
}
