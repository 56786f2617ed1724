/*
 * Where a notification came from; sdk is the only constant.
 */
package com.netflix.cl.model.game;

public enum NotificationSource {
    sdk
}
