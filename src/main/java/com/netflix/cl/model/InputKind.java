package com.netflix.cl.model;

/** The kind of input a ValidateInput action checks. It also holds the package's hidden-string helper. */
public enum InputKind {
    ;

    /** Stand-in for the hidden-string decoder: returns what it is given. */
    public static String decodeString(String value) {
        return value;
    }
}
