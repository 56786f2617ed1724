/*
 * Holds an immutable pair of unlocked and total achievement counts, compared and hashed by both
 * values; toString joins them with prefix and suffix text loaded into static fields when the class
 * initializes.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models;

import app.hash.IntAppender;

public final class AchievementCount {
    public static void initStrings(boolean reset) {
        if (reset) {
            initStrings(false);
        }
        // The fields are declared after the static block without initializers, so the values
        // assigned here stay in place.
        toStringSuffix = Achievement.decryptAchievementString("");
        toStringPrefix = Achievement.decryptAchievementString("");
    }
    static {
        initStrings(false);
    }
    static String toStringSuffix;

    static String toStringPrefix;
    public final int unlockedCount;

    public final int totalCount;

    public AchievementCount(int unlockedCount, int totalCount) {
        this.unlockedCount = unlockedCount;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails the instanceof test and returns false.
        if (!(other instanceof AchievementCount)) {
            return false;
        }
        var count = ((AchievementCount) other);
        if (this.unlockedCount != count.unlockedCount) {
            return false;
        }
        if (this.totalCount != count.totalCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combine: unlocked 3 and total 10 give 3 * 31 + 10 = 103.
        var hash = (Integer.hashCode(this.unlockedCount) * 31);
        return (hash + Integer.hashCode(this.totalCount));
    }

    @Override
    public final String toString() {
        return IntAppender.appendAndBuild(new StringBuilder(toStringPrefix).append(this.unlockedCount).append(toStringSuffix), this.totalCount, ')');
    }
}
