// Stand-in for the maker's MSL library (com.netflix.msl, not served; only 8 of its files are in the tree):
// the library's error kinds (MslError), under the names the callers use.
package com.netflix.msl;

public class equals {
    public static final equals putMetric = new equals(5001);
    public static final equals Sysconf = new equals(5002);
    public static final equals close = new equals(5003);
    public static final equals MESSAGE_ERROR = new equals(5004);
    public static final equals NULL_IDENTITY = new equals(5005);
    public static final equals IDENTITY_NOT_FOUND = new equals(5006);

    private final int code;

    public equals(int code) {
        this.code = code;
    }

    public final int getInternalCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MslError " + code;
    }
}
