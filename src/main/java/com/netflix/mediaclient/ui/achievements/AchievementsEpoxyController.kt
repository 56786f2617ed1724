/*
 * Turns an AchievementsState into Epoxy models for a row of achievement cards, grouped into
 * sublists by the class of each status. buildModels first works out the start index of each item's
 * sublist. From that it works out each sublist type's pixel width and stores the widths in
 * sublistTypeWidthMap for the sublist title logic to read. It then emits an optional offline card,
 * a spacer before every sublist but the first, and one card per achievement. Model building and
 * diffing run on a background handler, except under Robolectric, where both run on the main
 * thread.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.offline
import com.netflix.mediaclient.ui.epoxy_models.api.spacer
import h2.ItemObjectAdapter
import com.netflix.mediaclient.util.l10n.L10nUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.QoeMetricsRenderCompletionLoggerImpl
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlin.Pair

/**
 * Both handler arguments pick the main thread when the build fingerprint is "robolectric", so
 * tests build synchronously.
 */
class AchievementsEpoxyController(
        private val context: Context,
        private val recentAchievementIds: Set<String>? = null,
        private val showOfflineIfNeeded: Boolean = false
) : TypedEpoxyController<AchievementsState>(
        if (TextUtils.equals("robolectric", Build.FINGERPRINT))
            EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        else
            EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        if (TextUtils.equals("robolectric", Build.FINGERPRINT))
            EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        else
            EpoxyAsyncUtil.getAsyncBackgroundHandler()
), SublistTitlesController.SublistWidthProvider {
    companion object {
        /**
         * Maps each index to the index where its sublist starts. A sublist begins whenever the
         * status class changes. For example, classes U,U,L,L,U give {0:0,1:0,2:2,3:2,4:4}.
         * Statuses of the same class never split a sublist, and an empty list gives an empty map.
         */
        internal fun buildSublistFirstItemIndexMap(
                achievements: List<Achievement>
        ): Map<Int, Int> {
            val mapIndexToFirstItemInSublist = LinkedHashMap<Int, Int>()
            var lastStatus: AchievementStatus? = null
            var indexNewSublistStartsAt = 0 // value will be set upon first item
            achievements.forEachIndexed { index, achievement ->
                val newStatusStartedList = (lastStatus == null || achievement.status.javaClass != lastStatus?.javaClass)
                lastStatus = achievement.status
                if (newStatusStartedList) indexNewSublistStartsAt = index
                mapIndexToFirstItemInSublist[index] = indexNewSublistStartsAt
            }
            return mapIndexToFirstItemInSublist
        }

        /**
         * Walks backwards, so the first index seen for a sublist is its last item, and the width
         * is (last - start + 1) * widthPerCard. With the map above and 300 per card, the widths
         * are 300 for index 4, 600 for indices 2-3 and 600 for indices 0-1. When two sublists
         * share a SublistType, the one nearer the front is written last and wins.
         */
        internal fun buildSublistTotalWidthMap(
                achievements: List<Achievement>,
                indexToFirstItemInSublist: Map<Int, Int>,
                widthPerCard: Int
        ): Map<SublistType, Int> {
            val sublistTotalWidthMap = LinkedHashMap<SublistType, Int>()

            var lastStartOfSublist: Int? = null
            for (i in (achievements.size - 1) downTo 0) {
                val startIndex = indexToFirstItemInSublist[i]

                // A new start index means the walk has entered the tail of a different sublist.
                if (startIndex != null && (lastStartOfSublist == null || lastStartOfSublist != startIndex)) {
                    lastStartOfSublist = startIndex
                    sublistTotalWidthMap[getSublistType(achievements[i].status)] =
                            (i - startIndex + 1).times(widthPerCard)
                }
            }

            return sublistTotalWidthMap
        }

        /**
         * Returns the ids from the start of the list up to and including the last achievement
         * whose id is recent. For A,B,C,D with recent {B}, the reversed walk skips D and C, then
         * adds B and A. A null recent set, or recent ids that are not in the list, gives an empty
         * set.
         */
        internal fun getAllAchievementsUpToTheLastOfRecentOnes(
                recentAchievementIds: Set<String>? = null,
                achievements: List<Achievement>
        ): Set<String> {
            return if (recentAchievementIds != null) {
                val holder = LinkedHashSet<String>()
                var hasEncounteredTheLastRecentAchievement = false
                achievements.reversed().forEach {
                    if (!hasEncounteredTheLastRecentAchievement)
                        hasEncounteredTheLastRecentAchievement = recentAchievementIds.contains(it.achievementId)
                    if (hasEncounteredTheLastRecentAchievement)
                        holder.add(it.achievementId)
                }
                holder
            } else {
                emptySet()
            }
        }
    }

    /**
     * Resolves the dimensions and fallback drawables once per controller instead of once for each
     * card.
     */
    private class Assets(val context: Context) {
        /**
         * The card width plus a margin on each side. For example, a 200px card with 8px margins
         * takes 216px.
         */
        val widthPerCard = with(context) {
            resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
                    resources.getDimensionPixelSize(R.dimen.achievement_card_margin) * 2
        }
        val offlineOpacity = with(context) {
            val value = TypedValue()
            resources.getValue(R.integer.achievement_card_offline_opacity, value, true)
            value.float
        }
        val unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
        val lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
        val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)
    }

    private val assets = Assets(context)
    private val locale = L10nUtils.getLocale(context)
    /**
     * Medium-length dates in the app's locale, shown in the device's default time zone.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).also {
        it.timeZone = TimeZone.getDefault()
    }

    /**
     * Replaced on every buildModels and null until the first build.
     */
    override var sublistTypeWidthMap: Map<SublistType, Int>? = null

    override fun buildModels(data: AchievementsState) {
        // The offline card needs both the constructor flag and an offline state, while card
        // opacity below follows the state alone.
        if (showOfflineIfNeeded && data.offline) {
            offline {
                id("achievement-card-offline")
            }
        }

        val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
        // Widths are recomputed before the cards are emitted, so readers see the widths for the
        // current data.
        sublistTypeWidthMap = buildSublistTotalWidthMap(data.achievements, indexToFirstItemInSublist, assets.widthPerCard)


        // Cards with these ids are highlighted.
        val allSelectedIds = getAllAchievementsUpToTheLastOfRecentOnes(recentAchievementIds, data.achievements)

        data.achievements.forEachIndexed { index, achievement ->
            val isFirstItemInSublist = indexToFirstItemInSublist[index] == index && index > 0 // don't add spacer for the first item in the entire list
            if (isFirstItemInSublist) {
                // add a spacer before the first item of each sublist
                spacer {
                    id("achievement-card-${achievement.achievementId}-first-item-spacer")
                    width(context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width))
                }
            }
            // The !! throws if a visible achievement has a null name or description.
            val title = (if (achievement.isHidden()) context.getString(R.string.achievement_hidden_title) else achievement.name)!!
            val description = (if (achievement.isHidden()) context.getString(R.string.achievement_hidden_desc) else achievement.description)!!
            // The first element is the short text (the date, or the locked label) and the second
            // is the full status line. An unlocked achievement with no date, or a hidden one, gets
            // null.
            val statusText: Pair<String, String>? = if (achievement.status is AchievementStatus.UnlockedStatus) {
                val dateText = achievement.status.unlockedDate?.let { dateFormat.format(it) }
                // The formatted date fills the "date" placeholder of the unlocked status string.
                if (dateText != null) Pair(dateText, ItemObjectAdapter.formatter.format(R.string.achievement_card_status_unlocked, context, "date" to dateText)) else null
            } else if (!achievement.isHidden()) {
                // don't show locked status if that is hidden
                Pair(
                        context.getString(R.string.achievement_card_status_locked),
                        context.getString(R.string.achievement_card_status_locked)
                )
            } else {
                null
            }
            val selected = allSelectedIds.contains(achievement.achievementId)
            val drawableBackground = if (achievement.status is AchievementStatus.UnlockedStatus) {
                AppCompatResources.getDrawable(context, R.drawable.achievement_card_unlocked_background)
            } else {
                AppCompatResources.getDrawable(context, R.drawable.achievement_card_locked_background)
            }
            // The when covers both status classes. A HiddenStatus shows the hidden trophy only
            // while isHidden() is true, and the plain locked trophy otherwise.
            val drawableFallback = when (achievement.status) {
                is AchievementStatus.HiddenStatus -> if (achievement.status.isHidden()) assets.lockedHiddenIcon else assets.lockedIconFallback // show hidden trophy icon
                is AchievementStatus.UnlockedStatus -> assets.unlockedIconFallback
            }
            // The id comes from the achievement id, which keeps Epoxy diffing stable across
            // rebuilds. posInSublist is the offset from the sublist start, so index 3 in a sublist
            // starting at 2 gives 1.
            AchievementCardModel_()
                    .id("achievement-card-${achievement.achievementId}")
                    .fallbackImage(drawableFallback)
                    .achievementImageUrl(if (achievement.isHidden()) null else achievement.iconUrl)
                    .title(title)
                    .description(description)
                    .statusText(statusText)
                    .background(drawableBackground)
                    .highlight(selected)
                    .sublistType(getSublistType(achievement.status))
                    .posInSublist(index - indexToFirstItemInSublist.getOrDefault(index, 0))
                    .opacity(if (data.offline) assets.offlineOpacity else 1.0f)
                    .renderCompletionListener(object : RenderCompletionListener {
                        // Each card reports the end of its render to the QoE logger, together with
                        // the controller's context.
                        override fun onRenderEnded(reason: RenderCompletionReason) {
                            QoeMetricsRenderCompletionLoggerImpl.registerRenderEnd(context, reason)
                        }
                    })
                    .addTo(this)
        }
    }
}
