package com.netflix.games.performance.telemetry

/**
 * This event is sent when a player completes a checkpoint in the game
 */
class ProgressCheckpointComplete(
  val checkpointNumber: Double,
  val checkpointName: String,
  val checkpointType: String,
  val checkpointDesc: String = ""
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
