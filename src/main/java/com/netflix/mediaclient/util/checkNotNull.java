package com.netflix.mediaclient.util;

import java.util.List;

/** Joins the values of one HTTP header into the single value the header gives. */
public final class checkNotNull {
    private checkNotNull() {
    }

    public static String set(List values) {
        if (values == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (Object value : values) {
            if (joined.length() > 0) {
                joined.append(", ");
            }
            joined.append(value);
        }
        return joined.toString();
    }
}
