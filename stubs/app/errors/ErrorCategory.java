// Stand-in for the maker's MSL library (com.netflix.msl, not served), for its class that the code names
// app.errors.ErrorCategory: the kind of failure an MSL error message reports. Only the kinds the callers
// name: e and h ask the user to be authenticated again (the app signs the user out); a is any other failure.
package app.errors;

public enum ErrorCategory {
    a, e, h;

    /** The kind's number in the error message. */
    public int e() {
        return ordinal() + 1;
    }
}
