package app.profile

/** The guid and name of one profile, as AccountData keeps its primary profile. */
data class ProfileSummary(val profileGuid: String, val profileName: String?)
