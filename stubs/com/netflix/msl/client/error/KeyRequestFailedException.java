// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// a DRM key step of the MSL client failed.
package com.netflix.msl.client.error;

public class KeyRequestFailedException extends Exception {
    public KeyRequestFailedException() {
    }

    public KeyRequestFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
