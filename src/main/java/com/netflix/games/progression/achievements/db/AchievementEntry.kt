/*
 * Carries one stored achievement record together with a text form for logging, whose labels live
 * as lateinit strings in the companion. The companion's init block runs initStrings, which fills
 * every label and parameter name through AchievementDatabase_Impl.__decodeString, so toString
 * depends on that pass having finished. The accessor methods return constructor fields under other
 * names.
 */
package com.netflix.games.progression.achievements.db

import achievements.query.AchievementCategory
import achievements.query.AchievementStatus2

/**
 * Only achievementId, title, status and criteria are non-null reference fields; the other strings
 * and times may be null, and the counts are plain primitives.
 */
data class AchievementEntry(
    val achievementId: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val iconUrl: String?,
    val category: String?,
    val gameId: String?,
    val startTime: Long?,
    val endTime: Long?,
    val unlockTime: Long?,
    val status: AchievementCategory,
    val rewardId: String?,
    val progressValue: Long,
    val criteria: AchievementStatus2,
    val targetCount: Int,
    val currentCount: Int,
    val sortOrder: Int,
) {
    /**
     * Go by each body, not its name: achievementId() returns subtitle rather than the
     * achievementId property, and guid() is the one that returns achievementId.
     */
    fun guid(): String = achievementId
    fun key(): String = title
    fun achievementId(): String? = subtitle
    fun setId(): String? = description
    fun metricId(): String? = iconUrl
    /**
     * state() returns criteria, not status, and the two have different types.
     */
    fun state(): AchievementStatus2 = criteria
    fun unlockTryCount(): Int = targetCount
    fun notifyTryCount(): Int = currentCount
    fun lockedSortOrder(): Int = sortOrder

    /**
     * Each value follows its decoded label, except that achievementId comes straight after
     * toStringPrefix with no label; null fields print as the text null, and the output ends with a
     * literal closing parenthesis.
     */
    override fun toString(): String {
        return "$toStringPrefix${achievementId}${titleLabel}${title}${subtitleLabel}${subtitle}${descriptionLabel}${description}${iconUrlLabel}${iconUrl}${categoryLabel}${
            category
        }${gameIdLabel}${
            gameId
        }${startTimeLabel}${startTime}${endTimeLabel}${endTime}${unlockTimeLabel}${unlockTime}${statusLabel}${status}${rewardIdLabel}${rewardId}${progressValueLabel}${
            progressValue
        }${criteriaLabel}${criteria}${targetCountLabel}${targetCount}${currentCountLabel}${currentCount}${sortOrderLabel}${sortOrder})"
    }

    /**
     * All 21 lateinit fields are read or assigned only through the initStrings pass run by this
     * companion's init block.
     */
    companion object {
        lateinit var toStringPrefix: String
        lateinit var titleLabel: String
        lateinit var subtitleLabel: String
        lateinit var descriptionLabel: String
        lateinit var iconUrlLabel: String
        lateinit var categoryLabel: String
        lateinit var gameIdLabel: String
        lateinit var startTimeLabel: String
        lateinit var endTimeLabel: String
        lateinit var unlockTimeLabel: String
        lateinit var statusLabel: String
        lateinit var rewardIdLabel: String
        lateinit var progressValueLabel: String
        lateinit var criteriaLabel: String
        lateinit var targetCountLabel: String
        lateinit var currentCountLabel: String
        lateinit var sortOrderLabel: String
        // Parameter names reported by the null checks of the constructor and copy
        lateinit var achievementIdParam: String
        lateinit var titleParam: String
        lateinit var statusParam: String
        lateinit var criteriaParam: String
        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings(again: Boolean = false) {
            // With again set to true, one full default pass runs, and then every field is assigned
            // a second time.
            if (again) initStrings()
            // Each of the 21 fields is assigned exactly once per pass, in an order that does not
            // follow the declarations.
            endTimeLabel = AchievementDatabase_Impl.__decodeString("")
            statusParam = AchievementDatabase_Impl.__decodeString("")
            unlockTimeLabel = AchievementDatabase_Impl.__decodeString("")
            rewardIdLabel = AchievementDatabase_Impl.__decodeString("")
            criteriaLabel = AchievementDatabase_Impl.__decodeString("")
            progressValueLabel = AchievementDatabase_Impl.__decodeString("")
            titleLabel = AchievementDatabase_Impl.__decodeString("")
            toStringPrefix = AchievementDatabase_Impl.__decodeString("")
            categoryLabel = AchievementDatabase_Impl.__decodeString("")
            gameIdLabel = AchievementDatabase_Impl.__decodeString("")
            iconUrlLabel = AchievementDatabase_Impl.__decodeString("")
            targetCountLabel = AchievementDatabase_Impl.__decodeString("")
            achievementIdParam = AchievementDatabase_Impl.__decodeString("")
            criteriaParam = AchievementDatabase_Impl.__decodeString("")
            subtitleLabel = AchievementDatabase_Impl.__decodeString("")
            titleParam = AchievementDatabase_Impl.__decodeString("")
            descriptionLabel = AchievementDatabase_Impl.__decodeString("")
            startTimeLabel = AchievementDatabase_Impl.__decodeString("")
            currentCountLabel = AchievementDatabase_Impl.__decodeString("")
            sortOrderLabel = AchievementDatabase_Impl.__decodeString("")
            statusLabel = AchievementDatabase_Impl.__decodeString("")
        }

    }

}
