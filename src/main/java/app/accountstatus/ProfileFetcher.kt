/*
 * Asks the server to reset the current profile's preferred language and turns the reply into a
 * NetflixResult. fetch refuses to run without a current profile. It executes a request that takes
 * no input and passes the resetPreferredLanguage field to mapResult, which branches on the field's
 * GraphQL type name. Apollo exceptions become error results: network failures give -7 and all
 * others give -1.
 */
package app.accountstatus

import app.graphql.ErrorInfoTypeDef
import app.graphql.ResetLanguageSuccessTypeDef
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import model.ResetLanguage
import model.ResetPreferredLanguage

class ProfileFetcher(
    private val userAgent: UserAgent
) {
    /**
     * Takes no inputs, so one request object serves every fetch on this instance.
     */
    private val request: ResetLanguage = ResetLanguage()

    suspend fun fetch(): NetflixResult {
        return try {
            // Check for profile
            val currentProfile = userAgent.currentProfile
            if (currentProfile == null) {
                return NetflixResult.withError(-3) // No profile
            }

            val resp = userAgent.graphQLRepository.execute(request) // Execute request
            // dataAssertNoErrors throws when the response has GraphQL errors, and the catch below
            // turns that into an error result.
            mapResult(resp.dataAssertNoErrors.resetPreferredLanguage)
        } catch (ex: ApolloException) {
            val code = if (ex is ApolloNetworkException) -7 else -1
            Log.errorFormat(d_2.QSV(""), ex, d_2.QSV(""))
            return NetflixResult.withError(code, ex.localizedMessage)
        }
    }

    companion object {
        private fun mapResult(result: ResetPreferredLanguage?): NetflixResult {
            // A null result has a null type name, so it reaches the else branch and gives -1.
            return when (result?.__typename) {
                ResetLanguageSuccessTypeDef.type.name -> {
                    // On success the data is the preferred language reported after the reset.
                    NetflixResult.withData(result?.resetSuccess!!.preferredLanguage)
                }
                ErrorInfoTypeDef.type.name -> {
                    // An ErrorInfo reply becomes error -1 with the server's description, which may
                    // be null.
                    NetflixResult.withError(-1, result?.error?.description)
                }

                else -> {
                    Log.error(d_2.QSV(""), d_2.QSV("") + result?.__typename + d_2.QSV(""))
                    NetflixResult.withError(-1, d_2.QSV(""))
                }
            }
        }
    }
}
