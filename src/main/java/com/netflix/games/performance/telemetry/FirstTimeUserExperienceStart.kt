package com.netflix.games.performance.telemetry

/**
 * This event is sent when a new player enters the first-time user experience
 */
class FirstTimeUserExperienceStart() : InGameEvent(eventName) {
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
