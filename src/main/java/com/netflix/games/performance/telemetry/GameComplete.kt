package com.netflix.games.performance.telemetry

/**
 * This event is sent once a player completes their game
 */
class GameComplete() : InGameEvent(eventName) {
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
