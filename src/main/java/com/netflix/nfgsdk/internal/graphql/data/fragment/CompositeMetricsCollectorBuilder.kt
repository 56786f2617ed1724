/*
 * Reads and writes a polymorphic action object as Apollo JSON. CreateMetricsAdapter first scans
 * the object for __typename. For each of six action types whose condition matches, it rewinds the
 * reader and hands the same object to a per-type adapter that pulls out id, plus packageName for
 * the app-store action. The results fill the matching slots of AnyAction, and the rest stay null.
 * Writing runs the other way. None of these adapters opens or closes the JSON object, so the
 * caller must place the reader inside it and wrap the writer output.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter

object CompositeMetricsCollectorBuilder {
  object CreateMetricsAdapter: Adapter<AnyAction> {
    /**
     * Only __typename is selected on this first pass; the type-specific fields are left to the
     * sub-adapters after a rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction {
      var __typename: String? = null

      // Stores __typename when selectName returns index 0 and leaves the loop on any other result,
      // which ends the first pass.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }


      // Without __typename no action type can be matched, so reading stops here with an
      // IllegalStateException carrying this message.
      check(__typename !=null) {
        "__typename was not found"
      }

      // Each matching action type re-reads the object from its start
      val gameActionVar = "PinotStartGameAction"

      // possibleTypes with the single name PinotStartGameAction evaluates to true only for that
      // __typename, so only that type reaches SetIsValidAdapter; any other type leaves this slot
      // null.
      val setIsValid = if (
        possibleTypes(gameActionVar).evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers,null)
      ) {
        // The rewind is needed because the __typename pass has already consumed the object;
        // without it the sub-adapter would see no id and fail its check.
        reader.rewind()
        SetIsValidAdapter.fromJson(reader, adapters)}
      else null
      val resumeGameAction = "PinotResumeGameAction"
      val getMetric = if (
        possibleTypes(resumeGameAction).evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers,null)
      ) {
        reader.rewind()
        GetMetricAdapter.fromJson(reader, adapters)}
      else null


      val navigateToAchievementsAction = "PinotNavigateToAchievementsAction"
      val compositeMetrics = if (
        possibleTypes(navigateToAchievementsAction).evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers,null)
      ) {
        reader.rewind()
        CompositeMetricsAdapter.fromJson(reader, adapters)}
      else null

      val navigateToAppStoreAction = "PinotNavigateToAppStoreAction"
      // This is the only branch whose adapter reads a second field, packageName.
      val putMetric = if (
        possibleTypes(navigateToAppStoreAction).evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers,null)
      ) {
        reader.rewind()
        PutMetricAdapter.fromJson(reader, adapters)}
      else null

      val navigateToNetflixAppAction = "PinotNavigateToNetflixAppAction"
      val set = if (
        possibleTypes(navigateToNetflixAppAction).evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers,null)
      ) {
        reader.rewind()
        SetAdapter.fromJson(reader, adapters)}
      else null


      val navigateToDisplayPageAction = "PinotNavigateToDisplayPageAction"
      val diff = if (
        possibleTypes(navigateToDisplayPageAction).evaluate(
          adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers,null)
      ){
        reader.rewind()
        DiffAdapter.fromJson(reader, adapters)}
      else null


      // The six conditions name six different types, so one __typename fills at most one slot; an
      // unlisted type yields an AnyAction with only __typename set.
      return AnyAction(
        __typename = __typename,
        onPinotStartGameAction = setIsValid,
        onPinotResumeGameAction = getMetric,
        onPinotNavigateToAchievementsAction = compositeMetrics,
        onPinotNavigateToAppStoreAction = putMetric,
        onPinotNavigateToNetflixAppAction = set,
        onPinotNavigateToDisplayPageAction = diff
      )
    }

    /**
     * Writes into an object the caller has already begun: __typename first, then the fields of
     * each non-null slot, in the same order the reader tests the types.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction) {

      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // The sub-adapters write bare name and value pairs, so their fields land beside __typename
      // rather than in a nested object.
      value.onPinotStartGameAction?.let{
        SetIsValidAdapter.toJson(writer, adapters, it)
      }
      value.onPinotResumeGameAction?.let{
        GetMetricAdapter.toJson(writer, adapters, it)
      }
      value.onPinotNavigateToAchievementsAction?.let{
        CompositeMetricsAdapter.toJson(writer, adapters, it)
      }
      value.onPinotNavigateToAppStoreAction?.let{
        PutMetricAdapter.toJson(writer, adapters, it)
      }
      value.onPinotNavigateToNetflixAppAction?.let{
        SetAdapter.toJson(writer, adapters, it)
      }
      value.onPinotNavigateToDisplayPageAction?.let{
        DiffAdapter.toJson(writer, adapters, it)
      }
    }

    const val VERSION = 8
  }

  /**
   * Reads the achievements-navigation branch from the rewound object, selecting only id.
   */
  object CompositeMetricsAdapter: Adapter<AnyAction.OnPinotNavigateToAchievementsAction> {

    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAchievementsAction {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // A null or absent id fails this check, and missingField describes field id at the reader's
      // current path.
      check(id != null) {
        missingField(reader, "id")
      }
      return AnyAction.OnPinotNavigateToAchievementsAction(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToAchievementsAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }

    const val VERSION = 8
  }



  /**
   * Reads the resume-game branch with the same single required id, and writes it back as the only
   * field.
   */
  object GetMetricAdapter: Adapter<AnyAction.OnPinotResumeGameAction> {

    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotResumeGameAction {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      check(id != null) {
        missingField(reader, "id")
      }
      return AnyAction.OnPinotResumeGameAction(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotResumeGameAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }

    const val VERSION = 8
  }
  /**
   * Reads the display-page branch; it is the last of the six types tested in
   * CreateMetricsAdapter.fromJson.
   */
  object DiffAdapter: Adapter<AnyAction.OnPinotNavigateToDisplayPageAction> {

    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToDisplayPageAction {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      check(id != null) {
        missingField(reader, "id")
      }
      return AnyAction.OnPinotNavigateToDisplayPageAction(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToDisplayPageAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }

    const val VERSION = 8
  }
  /**
   * Reads the Netflix-app branch, again with id as the only selected field.
   */
  object SetAdapter: Adapter<AnyAction.OnPinotNavigateToNetflixAppAction> {

    val RESPONSE_NAMES: List<String> = listOf("id")
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToNetflixAppAction {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      check(id != null) {
        missingField(reader, "id")
      }
      return AnyAction.OnPinotNavigateToNetflixAppAction(
        id = id
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToNetflixAppAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }

    const val VERSION = 8
  }

  /**
   * Reads the app-store branch, the one adapter that selects two names; selectName index 1 maps to
   * packageName.
   */
  object PutMetricAdapter: Adapter<AnyAction.OnPinotNavigateToAppStoreAction> {

    val RESPONSE_NAMES: List<String> = listOf("id", "packageName")
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotNavigateToAppStoreAction {
      var id: String? = null
      var packageName: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          // NullableStringAdapter accepts a JSON null here, and an absent packageName also stays
          // null because the variable starts as null.
          1 -> packageName = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Only id is enforced; a null packageName still yields a valid result.
      check(id != null) {
        missingField(reader, "id")
      }
      return AnyAction.OnPinotNavigateToAppStoreAction(
        id = id,
        packageName = packageName
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotNavigateToAppStoreAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
      // packageName is always written, as JSON null when the value is null, so the output carries
      // both names whether or not a package name was present.
      writer.name("packageName")
      NullableStringAdapter.toJson(writer, adapters, value.packageName)
    }

    const val VERSION = 8
  }
  /**
   * Reads the start-game branch, the first type CreateMetricsAdapter tests.
   */
  object SetIsValidAdapter: Adapter<AnyAction.OnPinotStartGameAction> {

    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): AnyAction.OnPinotStartGameAction {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      check(id != null) {
        missingField(reader, "id")
      }
      return AnyAction.OnPinotStartGameAction(
        id = id
      )
    }

    /**
     * Writes only id; __typename and the object bounds come from CreateMetricsAdapter.toJson and
     * its caller.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: AnyAction.OnPinotStartGameAction) {
      writer.name("id")
      StringAdapter.toJson(writer, adapters, value.id)
    }

    const val VERSION = 8
  }
}
