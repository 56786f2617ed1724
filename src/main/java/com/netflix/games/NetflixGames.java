/*
 * Holds the single published SDK implementation and declares a getter for each of the eleven
 * feature clients. Until setInstance has run, getInstance throws IllegalStateException rather than
 * returning null. Callers therefore need the SDK started before they reach any client.
 */
package com.netflix.games;

import com.netflix.games.messaging.deeplinks.DeepLinksApi;
import com.netflix.games.messaging.notifications.NotificationsApi;
import com.netflix.games.performance.crashreporting.CrashReportingApi;
import com.netflix.games.performance.telemetry.TelemetryApi;
import com.netflix.games.player.access.AccessApi;
import com.netflix.games.player.profiles.ProfilesApi;
import com.netflix.games.progression.achievements.AchievementsApi;
import com.netflix.games.progression.leaderboards.LeaderboardsApi;
import com.netflix.games.progression.stats.StatsApi;
import com.netflix.games.social.SocialApi;
import com.netflix.games.storage.blobs.BlobStoreApi;

/**
 * The SDK as the game reaches it: the clients of each feature. The SDK's start publishes the one
 * instance; {@link #getInstance()} hands it out.
 */
public abstract class NetflixGames {
    /**
     * Volatile, so an instance set on one thread is seen by getInstance on other threads without
     * locking.
     */
    private static volatile NetflixGames instance;

    public static NetflixGames getInstance() {
        // The field is read once into a local, so the null check and the return see the same value
        // even if setInstance runs meanwhile.
        NetflixGames games = instance;
        if (games == null) {
            throw new IllegalStateException("NetflixGames has not been started");
        }
        return games;
    }

    public static void setInstance(NetflixGames games) {
        // Replaces any earlier instance. Passing null puts getInstance back to throwing.
        instance = games;
    }

    public abstract AccessApi getAccessApi();

    public abstract AchievementsApi getAchievementApi();

    public abstract BlobStoreApi getBlobStoreApi();

    public abstract LeaderboardsApi getLeaderboardsApi();

    public abstract StatsApi getStatsApi();

    public abstract NotificationsApi getNotificationsApi();

    public abstract DeepLinksApi getDeepLinksApi();

    public abstract TelemetryApi getTelemetryApi();

    public abstract CrashReportingApi getCrashReportingApi();

    public abstract ProfilesApi getProfilesApi();

    public abstract SocialApi getSocialApi();
}
