/*
 * GamerProfile extends CurrentProfile with the id, name and locale. It answers both legacy
 * properties by delegating to the LegacyGamerProfile it is given, so each read repeats that
 * object's checks and logging.
 */
package app.profiles

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.LegacyProfileFields

class GamerProfile(
    profileId: String,
    profileName: String?,
    profileLocale: String?,
    legacyGamerProfile: LegacyGamerProfile
) : CurrentProfile(profileId, profileName, profileLocale) {
    @JvmField
    val legacyFields: LegacyProfileFields = legacyGamerProfile

    override val legacyGamerAccessToken: NetflixResult<String>
        get() = legacyFields.gamerAccessToken

    override val legacyGamerProfileId: NetflixResult<String>
        get() = legacyFields.gamerProfileId
}
