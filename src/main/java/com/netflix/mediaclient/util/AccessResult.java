/*
 * Holds a single process-wide int that any class can read or overwrite.
 */
package com.netflix.mediaclient.util;

public final class AccessResult {
    public static int value;
}
