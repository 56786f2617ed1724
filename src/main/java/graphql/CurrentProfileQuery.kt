/*
 * Runs a fixed authorization-code mutation through a GraphQL repository and turns the response
 * into a string result or an error result, reporting every failure to the error reporter before
 * returning it. Messages are decoded against a character key table that is built on first use and
 * cached in a shared companion field.
 */
package graphql

import app.graphql.ObjectTypeDefPb
import app.player.access.AuthCodeRequest
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.graphql4.PlaceholderMutation
import app.graphql4.VendPlayerAuthorizationCodeData

public class CurrentProfileQuery(
  private val platform: GraphQLRepository,
  private val errorReporter: AuthCodeRequest,
) {
  private val request = PlaceholderMutation()

  /**
   * Any exception, including one from the cast or from parseResponse, ends in the catch block and
   * is reported with its stack trace.
   */
  public suspend fun fetchCurrentProfile(): NetflixResult<String> {
    try {
      val remoteResponse = platform.execute(request)
      val data = remoteResponse.dataAssertNoErrors as VendPlayerAuthorizationCodeData
      return parseResponse(data)
    } catch (exception: Exception) {
      // Network failures map to -7; every other exception maps to -1.
      val code = if (exception is ApolloNetworkException) -7 else -1
      errorReporter.logRequestError(code, exception.message, exception.stackTraceToString())
      return NetflixResult.withError(code, exception.message)
    }
  }

  public fun parseResponse(tags: VendPlayerAuthorizationCodeData): NetflixResult<String> {
    val output = tags
    // The success branch is chosen by comparing the typename with the name in
    // ObjectTypeDefPb.objectType; anything else is handled as an error payload.
    if (output.ngpVendPlayerAuthorizationCode.__typename == ObjectTypeDefPb.objectType.name) {
      val authCode = output.ngpVendPlayerAuthorizationCode.onNGPVendPlayerAuthorizationCodeSuccess?.code
      return if (authCode != null) {
        NetflixResult.withData(authCode)
      } else {
        val errorMessage = decodeString("")
        errorReporter.logRequestError(-1, errorMessage, null)
        NetflixResult.withError(-1, errorMessage)
      }
    } else {
      // When the error payload carries no description, a decoded default message is used.
      val description = output.ngpVendPlayerAuthorizationCode.onNGPVendPlayerAuthorizationCodeError?.description
        ?: decodeString("")
      errorReporter.logRequestError(-1, description, null)
      return NetflixResult.withError(-1, description)
    }
  }

  public companion object {
    @JvmField
    public var decodeKey: CharArray? = null

    // XORs each character with a key table that is generated once on first use.
    @JvmStatic
    public fun decodeString(input: String): String {
      val key = decodeKey ?: CharArray(32767).also { table ->
        decodeKey = table
        var seed = 3
        for (index in 0 until 32767) {
          // The modulo keeps each seed, and so each key character, in the range 0 to 62.
          seed = (seed + (seed xor index) + 103) % 63
          table[index] = seed.toChar()
        }
      }
      val chars = CharArray(input.length)
      val inputChars = input.toCharArray()
      for (i in input.indices) {
        chars[i] = (inputChars[i].code xor key[i].code).toChar()
      }
      return String(chars)
    }
  }
}
