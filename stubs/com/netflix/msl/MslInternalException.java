// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// an internal error of the library (unchecked).
package com.netflix.msl;

public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }

    public MslInternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
