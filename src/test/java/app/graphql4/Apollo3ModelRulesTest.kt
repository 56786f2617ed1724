package app.graphql4

import adapters.EnumWithObjectAdapter
import adapters.IdAndTypeAdapter
import adapters.PageRefAdapter
import app.adapters.ScalarValueAdapter2
import app.graphql.AccessGateState
import app.graphql.ActionType
import app.graphql.CommentType
import app.graphql.EnumValue
import app.graphql.OptionalValueInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.json.MapJsonWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.StringTable

/**
 * The rules of the Apollo 3 models that the SDK-config job rests on: the preferences query sends its input only
 * when the caller set it, and the post-login navigation read from the config falls back on UNRECOGNIZED for a
 * value this build does not know, as a failed profile switch's reason does on UNKNOWN__ and a failed SSO login's
 * cause or an access-denied error's action on UNRECOGNIZED. (Field names are hidden strings, so they read back as
 * given: empty.)
 */
class Apollo3ModelRulesTest {

  private fun variables(query: PreferencesQuery): Any? {
    val writer = MapJsonWriter()
    writer.beginObject()
    query.serializeVariables(writer, CustomScalarAdapters.Empty)
    writer.endObject()
    return writer.root()
  }

  @Test
  fun preferencesInputLeavesAnUnsetValueOut() {
    assertEquals(mapOf("" to emptyMap<String, Any?>()), variables(PreferencesQuery(OptionalValueInput(Optional.Absent))))
    // An explicit null is sent as null, unlike an absent value.
    assertEquals(mapOf("" to mapOf("" to null)), variables(PreferencesQuery(OptionalValueInput(Optional.present(null)))))
    assertEquals(mapOf("" to null), variables(PreferencesQuery(null)))
  }

  private fun navigation(raw: String): AccessGateState {
    val reader = MapJsonReader(mapOf("ngpPostLoginNavigation" to raw))
    reader.beginObject()
    reader.nextName()
    return ScalarValueAdapter2.fromJson(reader, CustomScalarAdapters.Empty)
  }

  @Test
  fun postLoginNavigationFallsBackOnUnknownValue() {
    assertEquals(AccessGateState.HOME, navigation("HOME"))
    assertEquals(AccessGateState.PROFILE_GATE, navigation("PROFILE_GATE"))
    assertEquals(AccessGateState.UNRECOGNIZED, navigation("GAME_LOBBY"))
    assertEquals(AccessGateState.UNRECOGNIZED, navigation("home"))
  }

  @Test
  fun profileSwitchFailureReasonFallsBackOnUnknownValue() {
    val reader = MapJsonReader(mapOf("" to "PIN_REQUIRED"))
    reader.beginObject()
    assertEquals(EnumValue.UNKNOWN__, EnumWithObjectAdapter.fromJson(reader, CustomScalarAdapters.Empty).reason)
  }

  @Test
  fun failureCauseAndActionFallBackOnUnknownValue() {
    val cause = MapJsonReader(mapOf("" to "TOKEN_EXPIRED"))
    cause.beginObject()
    assertEquals(CommentType.UNRECOGNIZED, PageRefAdapter.fromJson(cause, CustomScalarAdapters.Empty).cause)
    val action = MapJsonReader(mapOf(StringTable.entry(7775) to "UPGRADE_PLAN"))
    action.beginObject()
    assertEquals(ActionType.UNRECOGNIZED, IdAndTypeAdapter.fromJson(action, CustomScalarAdapters.Empty).action)
  }
}
