// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// moving the device identity to a new ESN failed.
package com.netflix.msl;

public class EsnMigrationFailedException extends Exception {
    public EsnMigrationFailedException() {
    }

    public EsnMigrationFailedException(Throwable cause) {
        super(cause);
    }
}
