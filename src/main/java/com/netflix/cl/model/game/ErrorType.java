/*
 * The areas of the SDK an error can come from.
 */
package com.netflix.cl.model.game;

public enum ErrorType {
    drm, identity, config, statsApi, auth, leaderboardApi, achievementsApi, network, profile, notification, kids, zenvaDex
}
