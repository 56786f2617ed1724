package app.accountstatus

import app.agent.BaseAgent
import com.netflix.nfgsdk.internal.graphql.data.type.RequestPlayerAccessEnd as ImageData
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerAccessGuestTransferError as SetHandle
import com.netflix.nfgsdk.internal.graphql.data.type.SavePlayerHandleEnd as UserRefType
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileResultUtils
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import app.graphql4.LeaderboardQuery2
import app.graphql4.PublicUserResult
import app.graphql4.PublicUsersData

/**
 * Fetches profiles for the given user IDs via the [LeaderboardQuery2] GraphQL call. The
 * requested-id list is deduplicated and order-preserving.
 */
internal class ProfilesFetcher(
    private val userAgent: UserAgent,
    userIds: ArrayList<String>
) {
    private val profileRequest = LeaderboardQuery2(userIds.distinct())

    /**
     * Issues the profiles request, mapping the response to a [NetflixResult] of
     * `Map<userId, ProfileResult>`, or to an error result when the request fails.
     */
    suspend fun fetchProfiles(): NetflixResult<Map<String, ProfileResult>> {
        val request = this.profileRequest
        var response: ApolloResponse<*>? = null
        return try {
            response = (userAgent as BaseAgent).getGraphQLRepository().query(request)
            val users = (response.dataAssertNoErrors as PublicUsersData).ngpPublicUsers
            toProfileResults(users)
        } catch (error: ApolloException) {
            // When the response carries GraphQL errors, the first one supplies the message
            // and may select a specific error code.
            var errorCode = -7
            var errorMessage: String? = error.localizedMessage
            if (response?.errors?.isNotEmpty() == true) {
                if (response.errors?.get(0)?.extensions?.get(StringLookup.lookup("")) ==
                    StringLookup.lookup("")) {
                    errorCode = -2001
                }

                errorMessage = response.errors?.get(0)?.message
            }

            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    /**
     * Maps a decoded `publicUsers` payload onto the caller-visible
     * `Map<userId, ProfileResult>`: a success profile, or a per-user error. Returns an error
     * result rather than throwing when the payload is missing.
     */
    private companion object {
        private fun toProfileResults(
            users: List<PublicUserResult>?
        ): NetflixResult<Map<String, ProfileResult>> {
            if (users == null) {
                return NetflixResult.withError(
                    -1,
                    StringLookup.lookup("")
                )
            }

            val profiles = LinkedHashMap<String, ProfileResult>()
            for (user in users) {
                when (user.getTypename()) {
                    SetHandle.type.name -> {
                        val publicUser = user.getOnNGPPublicUser()!!
                        val handle = publicUser.publicIdentity?.handle?.fullHandle
                        if (handle != null) {
                            val profile = Profile(publicUser.id, handle)
                            profiles[publicUser.id] = ProfileResultUtils.profileResultSuccess(profile)
                        } else {
                            // Found account without a handle.
                            profiles[publicUser.id] =
                                ProfileResultUtils.profileResultError(-2003)
                        }
                    }
                    UserRefType.type().name -> {
                        val notFound = user.getOnNGPPublicUserNotFoundError()!!
                        profiles[notFound.userId] =
                            ProfileResultUtils.profileResultError(-2002)
                    }
                    ImageData.type().name -> {
                        val lookupError = user.getOnNGPPublicUserLookupError()!!
                        profiles[lookupError.userId] =
                            ProfileResultUtils.profileResultError(-2003)
                    }
                    else -> {
                        // Unrecognized typename: log it and skip the entry.
                        Log.error(StringLookup.lookup(""), StringLookup.lookup("") + user.getTypename() + StringLookup.lookup(""))
                    }
                }
            }
            return NetflixResult.withData(profiles)
        }
    }
}
