/*
 * Holds ten optional GraphQL input fields, each left as Optional.Absent unless the caller supplies
 * it, so a caller fills in only the fields it needs. Equality, hashing and the text form are all
 * written by hand over the same ten fields. No other state is kept, and no method depends on any
 * other being called first.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional

/**
 * Adding or removing a field here means updating equals, hashCode and toString as well, or two
 * instances that differ only in that field will compare equal and hash alike.
 */
class EngagementType(
  val playback: Optional<FirebaseCredentials> = Optional.Absent,
  val addToList: Optional<PlayerIdentityServiceStatus> = Optional.Absent,
  val textWithChevron: Optional<PinotCapabilitiesTextWithChevronButtonInput> = Optional.Absent,
  val prePostPlayCountdown: Optional<Callback> = Optional.Absent,
  val prePostPlayCountdownWithProgressBar: Optional<PinotCapabilitiesPrePostPlayCountdownWithProgressBarButtonInput> = Optional.Absent,
  val prePostPlayDefault: Optional<PinotCapabilitiesPrePostPlayDefaultButtonInput> = Optional.Absent,
  val hawkins: Optional<PinotCapabilitiesHawkinsButtonInput> = Optional.Absent,
  val countdownHawkins: Optional<EventListener> = Optional.Absent,
  val hawkinsIcon: Optional<simpleArrayMapEquals> = Optional.Absent,
  val artwork: Optional<Ab67034_PinotCapabilitiesArtworkButtonInput> = Optional.Absent
) {
  /**
   * Checks identity first, then type, then each field in declared order, and returns false at the
   * first field that differs. Two instances built with no arguments are equal, because every field
   * is Optional.Absent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EngagementType) return false
    if (playback != other.playback) return false
    if (addToList != other.addToList) return false
    if (textWithChevron != other.textWithChevron) return false
    if (prePostPlayCountdown != other.prePostPlayCountdown) return false
    if (prePostPlayCountdownWithProgressBar !=
        other.prePostPlayCountdownWithProgressBar) return false
    if (prePostPlayDefault != other.prePostPlayDefault) return false
    if (hawkins != other.hawkins) return false
    if (countdownHawkins != other.countdownHawkins) return false
    if (hawkinsIcon != other.hawkinsIcon) return false
    if (artwork != other.artwork) return false
    return true
  }

  /**
   * Folds the field hashes in the order equals compares them, multiplying by 31 each step, so
   * equal objects always hash alike. For example, if playback hashes to 1 and addToList to 2, the
   * result after the second step is 31 * 1 + 2 = 33. Int overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = playback.hashCode()
    result = 31 * result + addToList.hashCode()
    result = 31 * result + textWithChevron.hashCode()
    result = 31 * result + prePostPlayCountdown.hashCode()
    result = 31 * result + prePostPlayCountdownWithProgressBar.hashCode()
    result = 31 * result + prePostPlayDefault.hashCode()
    result = 31 * result + hawkins.hashCode()
    result = 31 * result + countdownHawkins.hashCode()
    result = 31 * result + hawkinsIcon.hashCode()
    result = 31 * result + artwork.hashCode()
    return result
  }

  /**
   * The labels in this text are not the property names, so searches of logged output must use the
   * labels exactly as written here.
   */
  override fun toString(): String {
    return "PinotCapabilitiesByButtonInput(pinotPlayback=$playback, " +
        "pinotAddToList=$addToList, pinotTextWithChevron=$textWithChevron, " +
        "pinotPrePostPlayCountdown=$prePostPlayCountdown, " +
        "pinotPrePostPlayCountdownWithProgressBar=$prePostPlayCountdownWithProgressBar, " +
        "pinotPrePostPlayDefault=$prePostPlayDefault, pinotHawkins=$hawkins, " +
        "pinotCountdownHawkins=$countdownHawkins, ab74220_pinotHawkinsIcon=$hawkinsIcon, " +
        "ab67034_pinotArtwork=$artwork)"
  }
}
