/*
 * Wraps a list of achievements as an AchievementResult whose status is always SUCCESS. Equality
 * and hash code depend only on that list, so two results holding equal lists compare equal and
 * hash alike.
 */
package app.achievements

import app.hash.ListJoiner
import com.netflix.games.progression.achievements.Achievement

class AchievementListResult(
    override val achievements: List<Achievement>,
) : AchievementResult {
	override val status: UnlockStatus = UnlockStatus.SUCCESS

	/**
	 * Value-based equality: compares the wrapped [achievements] list.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is AchievementListResult) {
			return false
		}
		val rhs: AchievementListResult = other
		// The reference check comes first so that the same list instance skips the
		// element-by-element comparison.
		if (this.achievements !== rhs.achievements) {
			if (this.achievements != rhs.achievements) {
				return false
			}
		}
		return true
	}

	public override fun hashCode(): Int {
		return this.achievements.hashCode()
	}

	public override fun toString(): String {
		var sb: StringBuilder = StringBuilder(StringCipher.decode(""))
		return ListJoiner.join(sb, this.achievements, ')')
	}
}
