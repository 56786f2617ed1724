/*
 * Carries only an UnlockStatus as an AchievementResult, and equality and hash code depend on that
 * status alone.
 */
package app.achievements

import com.netflix.games.progression.achievements.Achievement

class StatusOnlyResult(
    override val status: UnlockStatus,
) : AchievementResult {
	/**
	 * Always empty, so callers reading achievements get an empty list rather than null.
	 */
	override val achievements: List<Achievement> = emptyList()

	public override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is StatusOnlyResult) {
			return false
		}
		val rhs: StatusOnlyResult = other
		if (this.status === rhs.status) {
			return true
		}
		return false
	}

	public override fun hashCode(): Int {
		return this.status.hashCode()
	}

	public override fun toString(): String {
		return StringCipher.decode("") + this.status + ')'
	}
}
