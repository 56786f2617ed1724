/*
 * Whether the app is in the foreground or the background.
 */
package com.netflix.cl.model.game;

public enum AppStateType {
    foreground, background
}
