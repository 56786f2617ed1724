/*
 * The kinds of achievement action a game event can name.
 */
package com.netflix.cl.model.game;

public enum AchievementActionType {
    achievementReadReceipt, listAchievements, achievementUnlock, showAchievementNotification, showAchievementsPanel
}
