/*
 * Models one achievement and gives it a natural sort order: compareTo ranks by status through
 * AchievementStatus.compareWith and then by name. toString joins the fields with label strings
 * kept in lateinit companion fields. The companion's init block fills these fields on first use of
 * the companion. Each label comes from decryptAchievementString, whose key table is built once and
 * shared with the status classes.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models

data class Achievement(
	val achievementId : String,
	val name : String,
	val description : String,
	val iconUrl : String?,
	val status : AchievementStatus
) : Comparable<Achievement> {

	/**
	 * Status decides the order first. Only a status tie falls back to String.compareTo on name,
	 * which is case-sensitive, so "Zeta" sorts before "alpha".
	 */
	override fun compareTo(other : Achievement) : Int{
		val statusComparison = status.compareWith(other.status)
		return if(statusComparison == 0){
			name.compareTo(other.name)
		} else {
			statusComparison
		}
	}

	override fun toString() : String {
		// A null iconUrl appears as "null" because of string concatenation.
		return toStringPrefix + achievementId + idLabel + name + nameLabel + description + descriptionLabel + iconUrl + iconLabel + status + ')'
	}

    companion object {
        internal lateinit var toStringPrefix: String
        internal lateinit var compareMessage: String
        internal lateinit var achievementIdMessage: String
        internal lateinit var iconLabel: String
        internal lateinit var statusMessage: String
        internal lateinit var nameMessage: String
        internal lateinit var nameLabel: String
        internal lateinit var idLabel: String
        internal lateinit var descriptionLabel: String
        internal lateinit var descriptionMessage: String

        internal var keyTable: CharArray? = null

        /**
         * This runs when the companion is first used, so the labels are set before any toString
         * reads them.
         */
        init {
            initStrings()
        }

        // Decodes an obfuscated string by XOR with a lazily built key table.
        @JvmStatic fun decryptAchievementString(str: String): String {
            // The table is built on the first call only, and every later call reuses it.
            if (keyTable == null) {
                // The table holds 32767 entries, so an input longer than that would index past its
                // end.
                keyTable = CharArray(Short.MAX_VALUE.toInt())
                var v = 3
                repeat(Short.MAX_VALUE.toInt()) { index ->
                    v = (((v xor index) + v) + 108) % 63
                    // The % 63 keeps each stored key value in 0..62, because v stays non-negative.
                    keyTable!![index] = v.toChar()
                }
            }
            // result starts as zero chars, so adding the XOR value just stores it; the output is
            // as long as the input.
            val result = CharArray(str.length)
            val keychars = str.toCharArray()
            repeat(str.length) { index ->
                result[index] = (result[index] + (keychars[index].code xor keyTable!![index].code)).toChar()
            }
            return String(result)
        }

        /**
         * With again set, the nested call fills every field and then the assignments run a second
         * time.
         */
        internal fun initStrings(again: Boolean = false) {
            if (again) {
                initStrings()
            }
            toStringPrefix = decryptAchievementString("")
            compareMessage = decryptAchievementString("")
            achievementIdMessage = decryptAchievementString("")
            iconLabel = decryptAchievementString("")
            statusMessage = decryptAchievementString("")
            nameMessage = decryptAchievementString("")
            nameLabel = decryptAchievementString("")
            idLabel = decryptAchievementString("")
            descriptionLabel = decryptAchievementString("")
            descriptionMessage = decryptAchievementString("")
        }
    }
}
