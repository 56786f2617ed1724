/*
 * Defines the two kinds of achievement status and one shared ordering for them. Both compareTo
 * overrides and compareWith route to compareStatuses, so every comparison follows the same rules.
 * Unlocked statuses come before hidden ones, and newer unlock dates come before older ones. Among
 * hidden statuses, non-hidden ones come first. Each companion fills its lateinit labels through
 * Achievement.decryptAchievementString when it is first used.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

import types.LanguageEntry
import java.util.Date

sealed interface AchievementStatus : Comparable<AchievementStatus> {

	abstract class AchievementStatusComparator {
		companion object{
			fun compareStatuses(status: AchievementStatus, other: AchievementStatus): Int {
				// Example: comparing UnlockedStatus with HiddenStatus gives -1, and swapping the
				// arguments gives 1.
				return if(status is UnlockedStatus && other is HiddenStatus) {
					// Unlocked achievements before hidden achievements
					-1
				} else if (status is HiddenStatus && other is UnlockedStatus) {
					// Unlocked achievements before hidden achievements
					1
				} else if (status is UnlockedStatus && other is UnlockedStatus) {
					// More recently unlocked before less recently unlocked
					when {
						// A null unlock date sorts after any dated one. The negated Date
						// comparison puts later dates first, so a March date comes before a
						// January date.
						status.unlockedDate == null && other.unlockedDate == null -> 0
						status.unlockedDate == null -> 1
						other.unlockedDate == null -> -1
						else -> -(status.unlockedDate.compareTo(other.unlockedDate))
					}
				} else if(status is HiddenStatus && other is HiddenStatus && !status.isHidden() == other.isHidden()){
					// Non-hidden before hidden
					if(!status.isHidden()){
						-1
					} else {
						1
					}
				} else {
					// Hidden statuses with the same flag reach this branch and compare equal,
					// whatever their type.
					0
				}
			}

			init{
				initStrings()
			}

			internal fun initStrings(again: Boolean = false) {
				if (again) {
					initStrings()
				}
				comparisonMessage = Achievement.decryptAchievementString("")
			}

			internal lateinit var comparisonMessage: String
		}
	}

	/**
	 * The comparison reads the receiver as the left-hand side, so a.compareWith(b) is negative
	 * when a sorts first.
	 */
	fun compareWith(status: AchievementStatus): Int {
		return AchievementStatusComparator.Companion.compareStatuses(this,status)
	}

	/**
	 * isNotified has no effect on ordering; only unlockedDate does.
	 */
	data class UnlockedStatus(
		val unlockedDate : Date?,
		val isNotified : Boolean
	) : AchievementStatus {

		override fun compareTo(other: AchievementStatus): Int {
			return compareWith(other)
		}

		override fun toString(): String {
			return toStringPrefix + unlockedDate + notifiedLabel + isNotified + ')'
		}

		companion object {
			internal lateinit var notifiedLabel: String
			internal lateinit var toStringPrefix: String

			init {
				initStrings()
			}

			internal fun initStrings(again: Boolean = false) {
				if (again) {
					initStrings()
				}
				notifiedLabel = Achievement.decryptAchievementString("")
				toStringPrefix = Achievement.decryptAchievementString("")
			}
		}
	}


	/**
	 * Both fields are private. Ordering uses only the hidden flag, which isHidden exposes.
	 */
	data class HiddenStatus(
		private val type : LanguageEntry,
		private val hidden: Boolean
	) : AchievementStatus {

        companion object {
            internal lateinit var typeMessage: String
            internal lateinit var toStringPrefix: String
            internal lateinit var hiddenLabel: String

			init {
				initMessages()
			}

            /**
             * This fills the labels that toString reads; with again set, the nested call runs
             * first.
             */
            internal fun initMessages(again: Boolean = false) {
                if (again) {
					initMessages()
				}
                typeMessage = Achievement.decryptAchievementString("")
                toStringPrefix = Achievement.decryptAchievementString("")
                hiddenLabel = Achievement.decryptAchievementString("")
            }
        }

        fun isHidden() : Boolean {
			return hidden
		}

		override fun compareTo(other: AchievementStatus): Int {
			return compareWith(other)
		}

		override fun toString(): String {
			return toStringPrefix + type + hiddenLabel + hidden + ')'
		}
	}
}
