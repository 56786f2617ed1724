/*
 * Leaderboard requests an event can name, one constant per fetch kind.
 */
package com.netflix.cl.model.game;

public enum LeaderboardService {
    fetchInfo, fetchTop, fetchUser, fetchAroundUser, fetchMore
}
