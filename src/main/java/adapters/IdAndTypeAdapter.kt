/*
 * Converts a LocalizedAction between JSON and objects. One key holds an action string that
 * ActionType.fromRawValue turns into an ActionType. The other holds a nullable nested object that
 * NullableValueAdapter2 reads without buffering. toJson writes the action back as its rawValue
 * string, followed by the nested object or null.
 */
package adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql4.LocalizedAction
import app.graphql4.PreferredLanguage
import app.graphql.ActionType
import unnamed.StringTable

object IdAndTypeAdapter : Adapter<LocalizedAction> {
  private val FIELD_NAMES = listOf(StringDecoder3.decrypt(StringTable.entry(7775)),
      StringDecoder3.decrypt(""))

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): LocalizedAction {
    var action: ActionType? = null
    var localizedString: PreferredLanguage? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          // The string read through JsonReadHelper is passed on as the action's raw value.
          val __typename = JsonReadHelper.readString(reader, StringDecoder3.decrypt(""), customScalarAdapters, StringDecoder3.decrypt(""))
          action = ActionType.fromRawValue(__typename)
        }
        1 ->
            localizedString =
                NullableValueAdapter2.obj(false).nullable().fromJson(reader,
                    customScalarAdapters)
        else -> break
      }
    }
    // If the action key never appeared, action is still null and !! throws NullPointerException.
    // localizedString may stay null.
    return LocalizedAction(action!!, localizedString)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedAction,
  ) {
    writer.name(StringDecoder3.decrypt(StringTable.entry(7775)))
    writer.value(value.action.rawValue)
    writer.name(StringDecoder3.decrypt(""))
    NullableValueAdapter2.obj(false).nullable().toJson(writer,
        customScalarAdapters, value.localizedString)
  }
}
