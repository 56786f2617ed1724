/*
 * Whether the app was in the foreground or background, for DataAccessEventArgs.
 */
package com.netflix.cl.model;

public enum NetlixAppState {
    foreground, background
}
