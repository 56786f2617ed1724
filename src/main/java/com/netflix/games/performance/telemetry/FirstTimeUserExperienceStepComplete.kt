package com.netflix.games.performance.telemetry

/**
 * This event is sent when a new player completes a step in the first-time user experience
 */
class FirstTimeUserExperienceStepComplete(
  val stepNumber: Double,
  val stepName: String,
  val stepDesc: String = ""
) : InGameEvent(eventName) {
  companion object {
    private lateinit var eventName: String

    init {
      initStrings(false)
    }

    @JvmStatic
    fun initStrings(reload: Boolean) {
      if (reload) {
        initStrings(false)
      }
      eventName = FirstTimeUserExperienceComplete.decodeString("")
    }
  }
}
