/*
 * Carries six integer sampling percentages for navigation, CPU, battery, memory, frame-rate and
 * network tracking as one value object. equals and hashCode walk the fields in constructor order,
 * and toString interleaves each value with its label from the companion, whose six labels are
 * decoded when the class loads.
 */
package app.graphql4

import app.hash.IntAppender

/**
 * Nothing here checks that the values lie between 0 and 100; any Int is stored as given.
 */
class TrackingSampleRates(
		public val navigationLevelTrackingSamplePercentage: Int,
		public val cpuTrackingSamplePercentage: Int,
		public val batteryTrackingSamplePercentage: Int,
		public val memoryTrackingSamplePercentage: Int,
		public val fpsPerfTrackingSamplePercentage: Int,
		public val networkPerfTrackingSamplePercentage: Int) {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is TrackingSampleRates) {
			return false
		}
		// Fields are compared in constructor order, and the first mismatch returns false.
		if (this.navigationLevelTrackingSamplePercentage != other.navigationLevelTrackingSamplePercentage) {
			return false
		}
		if (this.cpuTrackingSamplePercentage != other.cpuTrackingSamplePercentage) {
			return false
		}
		if (this.batteryTrackingSamplePercentage != other.batteryTrackingSamplePercentage) {
			return false
		}
		if (this.memoryTrackingSamplePercentage != other.memoryTrackingSamplePercentage) {
			return false
		}
		if (this.fpsPerfTrackingSamplePercentage != other.fpsPerfTrackingSamplePercentage) {
			return false
		}
		if (this.networkPerfTrackingSamplePercentage != other.networkPerfTrackingSamplePercentage) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		var h: Int = 0
		// Int.hashCode() is the value itself, so (1, 0, 0, 0, 0, 0) hashes to 31^5 = 28629151 and
		// all zeros hash to 0; large values wrap silently in Int arithmetic.
		h = 31 * h + this.navigationLevelTrackingSamplePercentage.hashCode()
		h = 31 * h + this.cpuTrackingSamplePercentage.hashCode()
		h = 31 * h + this.batteryTrackingSamplePercentage.hashCode()
		h = 31 * h + this.memoryTrackingSamplePercentage.hashCode()
		h = 31 * h + this.fpsPerfTrackingSamplePercentage.hashCode()
		h = 31 * h + this.networkPerfTrackingSamplePercentage.hashCode()
		return h
	}

	override fun toString(): String {
		// Each label comes before its value, in constructor order; the last value and the closing
		// parenthesis are handed to IntAppender.appendTo, and its result is turned into the final
		// string.
		return IntAppender.appendTo(StringBuilder(navigationLabel).append(this.navigationLevelTrackingSamplePercentage).append(cpuLabel).append(this.cpuTrackingSamplePercentage).append(batteryLabel).append(this.batteryTrackingSamplePercentage).append(memoryLabel).append(this.memoryTrackingSamplePercentage).append(fpsLabel).append(this.fpsPerfTrackingSamplePercentage).append(networkLabel),
				this.networkPerfTrackingSamplePercentage, ')').toString()
	}

	public companion object {
		public lateinit var memoryLabel: String

		public lateinit var navigationLabel: String

		public lateinit var cpuLabel: String

		public lateinit var networkLabel: String

		public lateinit var fpsLabel: String

		public lateinit var batteryLabel: String

		init {
			initStrings(false)
		}

		// Decodes the string constants of this class; with reload set, decodes them twice.
		@JvmStatic
		public fun initStrings(reload: Boolean) {
			if (reload) {
				initStrings(false)
			}
			navigationLabel = UpiHandleResult.decryptString("")
			cpuLabel = UpiHandleResult.decryptString("")
			memoryLabel = UpiHandleResult.decryptString("")
			fpsLabel = UpiHandleResult.decryptString("")
			batteryLabel = UpiHandleResult.decryptString("")
			networkLabel = UpiHandleResult.decryptString("")
		}
	}
}
