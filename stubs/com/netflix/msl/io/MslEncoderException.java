// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// encoding or decoding an MSL object failed.
package com.netflix.msl.io;

public class MslEncoderException extends Exception {
    public MslEncoderException(String message) {
        super(message);
    }

    public MslEncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
