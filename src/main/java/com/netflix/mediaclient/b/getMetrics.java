package com.netflix.mediaclient.b;

import java.lang.reflect.Method;

/**
 * Holder of the members the hidden-string loops reach by reflection (by id, or built from a name and
 * parameter types). The hidden members are not in the tree: this holder returns what it is given
 * (the position it is handed, the char it is handed) and decodes nothing. A member of another shape
 * is not held (null).
 */
public final class getMetrics {
    private getMetrics() {
    }

    public static Object CompositeMetrics(int id) {
        return null;
    }

    public static Object putMetric(int a, char b, int c, int id, boolean d, String name, Class<?>[] types) {
        try {
            return getMetrics.class.getDeclaredMethod("given", types);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static int given(Object state) {
        return 0;
    }

    public static void given(Object state, int product, int value) {
    }

    public static char given(int product, int value) {
        return (char) value;
    }
}
