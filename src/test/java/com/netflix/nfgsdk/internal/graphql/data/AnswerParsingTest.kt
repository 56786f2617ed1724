/*
 * Feeds JSON answers straight into the Apollo adapters of the login operation and inspects the
 * variables and documents of the account operations, with no network involved. login() parses a
 * string as a logIncorrectSequence answer. answer() wraps an account object in a LoginSuccess
 * envelope, so that the tests vary only the account. sendsImageSize checks an operation both for
 * the value it sends and for how its document declares and uses $imageSize.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.variables
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.PresenceInfo
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules of the answer adapters that the login job rests on: the outcome is told by its
 * __typename, an enum value this build doesn't know falls back on UNKNOWN__, and a required field
 * the answer leaves out fails the parse instead of giving a half-filled account. The account operations
 * declare and send the image size their caller chose.
 */
class AnswerParsingTest {
  /**
   * The constructor arguments only build the operation; the parse reads the JSON alone, with no
   * custom scalar adapters supplied.
   */
  private fun login(json: String): logIncorrectSequence.Data =
    logIncorrectSequence("player@example.com", "secret", null).adapter()
      .fromJson(Buffer().writeUtf8(json).jsonReader(), CustomScalarAdapters.Empty)

  private fun answer(account: String) =
    """{"ngpLogin":{"__typename":"LoginSuccess","account":$account}}"""

  @Test
  fun loginOutcomeIsToldByItsTypename() {
    // SOME_NEW_STATUS is not a value of the enum, and it must come out as UNKNOWN__ rather than
    // fail the parse.
    val success = login(answer(
      """{"ownerGuid":"o1","isNonMember":false,"membershipStatus":"SOME_NEW_STATUS",""" +
        """"profiles":[{"__typename":"Profile","guid":"g1","ucid":"u1","name":"Ann","isKids":true}]}"""
    )).diff()!!
    assertEquals("LoginSuccess", success.getMetric())
    val account = success.putMetric().CompositeMetrics().getMetric()
    assertEquals("o1", account.ownerGuid)
    assertEquals(MembershipStatus.UNKNOWN__, account.membershipStatus)
    assertEquals(listOf("g1"), account.profiles.map { it.profileFields.guid })
    assertEquals(true, account.profiles.single().profileFields.isKids)

    val failure = login("""{"ngpLogin":{"__typename":"LoginFailure","cause":"BAD_PASSWORD"}}""").diff()!!
    assertEquals("LoginFailure", failure.getMetric())
    // A LoginFailure answer carries no account, and putMetric() on it throws NullPointerException.
    assertThrows(NullPointerException::class.java) { failure.putMetric() }
    // A null ngpLogin parses without error, and diff() then returns null.
    assertNull(login("""{"ngpLogin":null}""").diff())
  }

  @Test
  fun missingRequiredFieldFailsTheParse() {
    // Each answer leaves out required fields: ownerGuid in the first, and the profile's guid and
    // name in the second. Each must throw rather than return partial data.
    assertThrows(Exception::class.java) { login(answer("""{"isNonMember":false,"profiles":[]}""")) }
    assertThrows(Exception::class.java) {
      login(answer("""{"ownerGuid":"o1","profiles":[{"__typename":"Profile","ucid":"u1"}]}"""))
    }
  }

  /**
   * All three conditions must hold: the variable map carries SQUARE_320, the document declares
   * $imageSize as a non-null ProfileIconSize, and the document passes it as the imageSize
   * argument.
   */
  private fun sendsImageSize(operation: com.apollographql.apollo.api.Operation<*>): Boolean =
    operation.variables(CustomScalarAdapters.Empty).valueMap["imageSize"] == "SQUARE_320" &&
      operation.document().contains("\$imageSize: ProfileIconSize!") && operation.document().contains("imageSize: \$imageSize")

  @Test
  fun guestAccountSendsTheChosenImageSize() {
    assertTrue(sendsImageSize(close(PresenceInfo.SQUARE_320, "g1")))
  }

  @Test
  fun ssoLoginSendsTheRequestedImageSize() {
    assertTrue(sendsImageSize(getScClkTck("app1", PresenceInfo.SQUARE_320, "t1")))
  }

  @Test
  fun theAccountReadAndTheSignupConfirmSendTheImageSize() {
    assertTrue(sendsImageSize(createInterfaceProxy(PresenceInfo.SQUARE_320)))
    assertTrue(sendsImageSize(skipPast("a1", NGPSignupAccountConfirmInputFields(), PresenceInfo.SQUARE_320, "f1")))
  }
}
