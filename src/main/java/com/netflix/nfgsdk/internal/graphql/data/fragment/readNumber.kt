/*
 * Reads and writes a response object with the keys unifiedEntity, onPress and contextualArtwork,
 * turning it into nested rewind values and back. readNumber_ResponseAdapter hands each key to a
 * sibling adapter, and those adapters may delegate again: TypeAdapter to MetricsAdapter and
 * TagAdapter, and IconAdapter to IconImageAdapter. TypeAdapter, OnPressAdapter and
 * IconImageAdapter first read __typename and then call reader.rewind() to parse the same object
 * again through fragment adapters. Their callers therefore wrap them with obj(true), which buffers
 * the object so that the rewind is possible.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.DetailsPage

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "UNUSED_PARAMETER", "CanBeVal",
    "PrivatePropertyName", "UnnecessaryVal", "FunctionName", "FunctionParameterNaming",
    "PropertyName","RemoveExplicitTypeArguments", "LiftReturnOrAssignment", "ClassName")
object readNumber {
  /**
   * All three keys are optional, so a missing key leaves its property null rather than throwing.
   */
  object readNumber_ResponseAdapter : Adapter<rewind> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "onPress", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): rewind {
      var _unifiedEntity: rewind.toString? = null
      var _onPress: rewind.putMetric? = null
      var _contextualArtwork: rewind.set? = null
      // selectName gives the index of the next name found in RESPONSE_NAMES, and the loop stops on
      // any other result. Only listed keys are stored, and their order in the JSON does not
      // matter.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this object because TypeAdapter rewinds the reader, and nullable()
          // turns a JSON null into a null property.
          0 -> _unifiedEntity = TypeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _onPress = OnPressAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _contextualArtwork = IconAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return rewind(
        _unifiedEntity,
        _onPress,
        _contextualArtwork
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind,
    ) {
      // Each key is written even when its value is null. A key that was absent on input therefore
      // comes back as an explicit null.
      writer.name("unifiedEntity")
      TypeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.getMetric())
      writer.name("onPress")
      OnPressAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
      writer.name("contextualArtwork")
      IconAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.putMetric())
    }
  }

  /**
   * __typename is required here, and its value decides whether the fragment adapters parse the
   * rest of the object.
   */
  object TypeAdapter : Adapter<rewind.toString> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        rewind.toString {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // checkNotNull throws IllegalStateException with this message when the object has no
      // __typename, before any fragment parsing is tried.
      checkNotNull(__typename) {
        "__typename was not found"
      }

      var `gameDetailsMetrics`: rewind.CompositeMetrics? = null
      var `dumpEventDetailsMetrics`: logEvent? = null

      // Both checks test the same type name with the same arguments. For __typename "Game", both
      // fragments are parsed from a rewound reader and both are set. For any other name, such as
      // "Movie", both stay null.
      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding goes back to the start of this object, so the fragment adapter sees __typename
        // and every other field again. This depends on the buffering from obj(true) in the caller.
        reader.rewind()
        `gameDetailsMetrics` = MetricsAdapter.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("Game").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        `dumpEventDetailsMetrics` = LogEventAdapters.LogEventAdapter.fromJson(reader, customScalarAdapters)
      }
      return rewind.toString(
        __typename,
        `gameDetailsMetrics`,
        `dumpEventDetailsMetrics`
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind.toString,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

      // Fragment adapters write their fields straight into the current object after __typename,
      // with no key of their own. A null fragment writes nothing.
      if (value.getMetric() != null) {
        MetricsAdapter.toJson(writer, customScalarAdapters, value.getMetric()!!)
      }
      if (value.diff() != null) {
        LogEventAdapters.LogEventAdapter.toJson(writer, customScalarAdapters, value.diff()!!)
      }
    }
  }

  /**
   * gameId, detailsPageType and unifiedEntityId are required, while title and tags may be absent
   * or null.
   */
  object MetricsAdapter : Adapter<rewind.CompositeMetrics> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("gameId", "detailsPageType",
        "unifiedEntityId", "title", "tags")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        rewind.CompositeMetrics {
      var _gameId: Int? = null
      var _detailsPageType: DetailsPage? = null
      var _unifiedEntityId: String? = null
      var _title: String? = null
      var _tags: List<rewind.getMetric?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _gameId = IntAdapter.fromJson(reader, customScalarAdapters)
          // detailsPageType is read through skipSpaces.CompositeMetrics rather than a library
          // adapter, and the result is a DetailsPage.
          1 -> _detailsPageType = com.netflix.nfgsdk.internal.graphql.data.type.d.skipSpaces.CompositeMetrics(reader,
              customScalarAdapters)
          2 -> _unifiedEntityId = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null. For example, [null, {"id": 3}] gives a list
          // of two whose first entry is null, and a JSON null for tags gives a null list.
          4 -> _tags = TagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField throws when a required key was never seen, so a response without gameId fails
      // here instead of producing a partial value.
      return rewind.CompositeMetrics(
        _gameId ?: missingField(reader, "gameId"),
        _detailsPageType ?: missingField(reader, "detailsPageType"),
        _unifiedEntityId ?: missingField(reader, "unifiedEntityId"),
        _title,
        _tags
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind.CompositeMetrics,
    ) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.getMetric())

      writer.name("detailsPageType")
      // Unlike the other keys, detailsPageType is written through skipSpaces.getMetric instead of
      // a library adapter.
      com.netflix.nfgsdk.internal.graphql.data.type.d.skipSpaces.getMetric(writer, customScalarAdapters,
          value.set())

      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.diff())

      writer.name("tags")
      TagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.putMetric())
    }
  }

  /**
   * Unlike TypeAdapter, this adapter rewinds unconditionally, so every onPress object is also
   * parsed as an AnyAction whatever its __typename.
   */
  object OnPressAdapter : Adapter<rewind.putMetric> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        rewind.putMetric {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop above has already consumed the object's fields, so the reader must go back before
      // the fragment adapter runs. That only works because readNumber_ResponseAdapter wraps this
      // adapter with obj(true).
      reader.rewind()
      val `metrics`: AnyAction = CompositeMetricsCollectorBuilder.CreateMetricsAdapter.fromJson(reader, customScalarAdapters)

      // The missingField check for __typename runs only after the fragment has been parsed, so a
      // missing __typename is reported after the AnyAction adapter has run.
      return rewind.putMetric(
        __typename ?: missingField(reader, "__typename"),
        `metrics`
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind.putMetric,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

      // The AnyAction adapter adds its own keys to the same JSON object after __typename.
      CompositeMetricsCollectorBuilder.CreateMetricsAdapter.toJson(writer, customScalarAdapters, value.diff())
    }
  }

  /**
   * Follows the same read pattern as OnPressAdapter, but the whole object is parsed as a
   * CompositeMetricsCollector. IconAdapter wraps it with obj(true) so that the rewind works.
   */
  object IconImageAdapter : Adapter<rewind.diff> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): rewind.diff {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val `fragmentData`: CompositeMetricsCollector = CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.fromJson(reader, customScalarAdapters)

      return rewind.diff(
        __typename ?: missingField(reader, "__typename"),
        `fragmentData`
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind.diff,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())

      CompositeMetricsCollectorAdapters.CompositeMetricsCollectorAdapter.toJson(writer, customScalarAdapters, value.set())
    }
  }

  /**
   * All three fields are optional, so an empty object {} gives a tag whose id, displayName and
   * isDisplayable are all null.
   */
  object TagAdapter : Adapter<rewind.getMetric> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("id", "displayName", "isDisplayable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        rewind.getMetric {
      var _id: Int? = null
      var _displayName: String? = null
      var _isDisplayable: Boolean? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isDisplayable = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return rewind.getMetric(
        _id,
        _displayName,
        _isDisplayable
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind.getMetric,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.getMetric())

      writer.name("displayName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.set())

      writer.name("isDisplayable")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }
  }

  /**
   * Handles the single optional key icon by passing it to IconImageAdapter.
   */
  object IconAdapter : Adapter<rewind.set> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("icon")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): rewind.set {
      var _icon: rewind.diff? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // This is buffered because IconImageAdapter rewinds, and a missing or null icon leaves
          // the property null.
          0 -> _icon = IconImageAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return rewind.set(
        _icon
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: rewind.set,
    ) {
      writer.name("icon")
      IconImageAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }
}
