/*
 * Sends a GraphQL save-preferred-language request built from the given name value and turns the
 * reply into a NetflixResult. fetch first requires a current profile. It then runs the request
 * through the user agent's GraphQL repository and passes the savePreferredLanguage field to
 * validateResult, which branches on the field's GraphQL type name. Apollo exceptions are caught
 * and returned as error results rather than thrown to the caller.
 */
package app.accountstatus

import app.graphql.ProfileTypeDef
import app.graphql.ProfileValidationErrorTypeDef
import app.graphql.SavePreferredLanguageErrorTypeDef
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import model.Name
import model.SavePreferredLanguage

/**
 * @param userAgent UserAgent for executing Apollo.
 * @param name Value passed to the request.
 */
class HandleFetcher(
    private val userAgent: UserAgent,
    name: String
) {
    /**
     * Built once per instance, so every fetch call on this object sends the same request.
     */
    private val request: Name = Name(name)

    suspend fun fetch(): NetflixResult {
        return try {
            // Check for profile
            val currentProfile = userAgent.currentProfile
            if (currentProfile == null) {
                // When there is no current profile, no request is sent.
                return NetflixResult.withError(-3) // No profile
            }

            val resp = userAgent.graphQLRepository.execute(request) // Execute request
            validateResult(resp.dataAssertNoErrors.savePreferredLanguage)
        } catch (ex: ApolloException) {
            // Network failures map to -7. Every other ApolloException maps to -1, with the
            // exception's message attached.
            val code = if (ex is ApolloNetworkException) -7 else -1
            Log.errorFormat(d_2.QSV(""), ex, d_2.QSV(""))
            return NetflixResult.withError(code, ex.localizedMessage)
        }
    }

    companion object {
        private fun validateResult(result: SavePreferredLanguage?): NetflixResult {
            // A null result has a null type name, so it falls to the else branch, which logs and
            // returns -1.
            return when (result?.__typename) {
                ProfileTypeDef.type.name -> {
                    // On success the data is the profile's preferred language from the reply.
                    NetflixResult.withData(result?.profile!!.preferredLanguage)
                }
                SavePreferredLanguageErrorTypeDef.type.name -> {
                    NetflixResult.withError(-1, result?.error?.description)
                }
                ProfileValidationErrorTypeDef.type.name -> {
                    // A profile validation error uses its own code, -2004, and carries the
                    // server's description, which may be null.
                    NetflixResult.withError(-2004, result?.invalidError?.description)
                }
                else -> {
                    Log.error(d_2.QSV(""), d_2.QSV("") + result?.__typename + d_2.QSV(""))
                    NetflixResult.withError(-1, d_2.QSV(""))
                }
            }
        }
    }
}
