/*
 * Converts the PinotSectionData fragment and its nested section treatment, entity connection,
 * multi-headline and logging objects between JSON and Kotlin values with Apollo's streaming reader
 * and writer. Each fromJson scans its object once by RESPONSE_NAMES index. For polymorphic objects
 * it then tests __typename against each variant's type condition and, on a match, rewinds and
 * hands the whole object to that variant's adapter, which needs the object buffered by obj(true)
 * or by the caller. toJson writes the common keys first, then lets each non-null variant add its
 * keys to the same object, mirroring fromJson.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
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
import com.netflix.nfgsdk.internal.graphql.data.type.onNetflixUiHidden

/**
 * Adapter of the PinotSectionData fragment. After the common fields, each section variant whose
 * type condition matches __typename reads the same (buffered) object again.
 */
object PinotSectionDataAdapter : Adapter<PinotSectionData> {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are
   * numbered to match, so the order here must not change on its own.
   */
  val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "sectionId", "version", "loggingData", "displayString", "sectionTreatment")

  /**
   * Each call passes a single type name, so the result is true only when typename equals type
   * exactly, e.g. "PinotGallerySection" matches only the gallery test.
   */
  private fun JsonReader.matches(typename: String, type: String, adapters: CustomScalarAdapters): Boolean =
    possibleTypes(type).evaluate(adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData {
    var __typename: String? = null
    var id: String? = null
    var sectionId: String? = null
    var version: String? = null
    var loggingData: PinotSectionData.LoggingData? = null
    var displayString: String? = null
    var sectionTreatment: PinotSectionData.SectionTreatment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> sectionId = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested object around LoggingDataAdapter, and nullable() turns
        // a JSON null into a null loggingData.
        4 -> loggingData = LoggingDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        5 -> displayString = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, which SectionTreatmentAdapter needs because it
        // calls rewind(); LoggingDataAdapter never rewinds, so plain obj() is enough there.
        6 -> sectionTreatment = SectionTreatmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every variant test below needs __typename, so its absence throws IllegalStateException
    // before any variant is read.
    check(__typename != null) { "__typename was not found" }
    val a = customScalarAdapters
    var zero: send? = null
    // The five tests are separate ifs, not else-ifs, but each names a different single type, so at
    // most one matches: for "PinotCarouselSection" only carousel is set and the other four stay
    // null.
    if (reader.matches(__typename, "PinotZeroItemsSection", a)) { reader.rewind(); zero = TimeoutError.IdAdapter.fromJson(reader, a) }
    var single: ServerError? = null
    if (reader.matches(__typename, "PinotSingleItemSection", a)) { reader.rewind(); single = RequestResourceLocationType.ServerErrorAdapter.fromJson(reader, a) }
    var carousel: ProcFileReaderParseException? = null
    if (reader.matches(__typename, "PinotCarouselSection", a)) { reader.rewind(); carousel = CarouselSectionAdapter.fromJson(reader, a) }
    var gallery: PinotGallerySection? = null
    if (reader.matches(__typename, "PinotGallerySection", a)) { reader.rewind(); gallery = fromLibcore.CompositeMetrics.fromJson(reader, a) }
    var listSection: PinotListSection? = null
    if (reader.matches(__typename, "PinotListSection", a)) { reader.rewind(); listSection = DeviceBatteryMetricsCollector1.GetBatteryLevelAdapter.fromJson(reader, a) }
    // __typename is already non-null after the check; id and sectionId are the only other required
    // fields, and a missing one fails through missingField.
    return PinotSectionData(
      __typename,
      id ?: missingField(reader, "id"),
      sectionId ?: missingField(reader, "sectionId"),
      version,
      loggingData,
      displayString,
      sectionTreatment,
      zero,
      single,
      carousel,
      gallery,
      listSection
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("sectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.sectionId)
    writer.name("version")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("loggingData")
    LoggingDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.loggingData)
    writer.name("displayString")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)
    writer.name("sectionTreatment")
    SectionTreatmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.sectionTreatment)
    // Each non-null variant writes its own keys straight into the current object, after the common
    // keys and without a nested name.
    value.pinotZeroItemsSection?.let { TimeoutError.IdAdapter.toJson(writer, customScalarAdapters, it) }
    value.pinotSingleItemSection?.let { RequestResourceLocationType.ServerErrorAdapter.toJson(writer, customScalarAdapters, it) }
    value.pinotCarouselSection?.let { CarouselSectionAdapter.toJson(writer, customScalarAdapters, it) }
    value.pinotGallerySection?.let { fromLibcore.CompositeMetrics.toJson(writer, customScalarAdapters, it) }
    value.pinotListSection?.let { DeviceBatteryMetricsCollector1.GetBatteryLevelAdapter.toJson(writer, customScalarAdapters, it) }
  }

  /**
   * Both fields are nullable and no missingField is used, so an object with neither key yields
   * LoggingData(null, null).
   */
  object LoggingDataAdapter : Adapter<PinotSectionData.LoggingData> {
    val RESPONSE_NAMES: List<String> = listOf("trackId", "feature")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData.LoggingData {
      var trackId: Int? = null
      var feature: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> trackId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> feature = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PinotSectionData.LoggingData(trackId, feature)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData.LoggingData) {
      writer.name("trackId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.trackId)
      writer.name("feature")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.feature)
    }
  }

  object SectionTreatmentAdapter : Adapter<PinotSectionData.SectionTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionData.SectionTreatment {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same two-pass pattern as the outer fromJson: a missing __typename throws, then each of the
      // three single-type conditions is tested.
      check(__typename != null) { "__typename was not found" }
      val a = customScalarAdapters
      var standard: PinotStandardSectionTreatment? = null
      // A rewind before each matching variant returns to the object's start, since the previous
      // read left the reader past the keys.
      if (reader.matches(__typename, "PinotStandardSectionTreatment", a)) { reader.rewind(); standard = skipLines.NextAdapter.fromJson(reader, a) }
      var multiHeadline: PinotMultiHeadlineSectionTreatment? = null
      if (reader.matches(__typename, "PinotMultiHeadlineSectionTreatment", a)) { reader.rewind(); multiHeadline = MultiHeadlineAdapter.fromJson(reader, a) }
      var billboard: PinotBillboardSectionTreatment? = null
      if (reader.matches(__typename, "PinotBillboardSectionTreatment", a)) { reader.rewind(); billboard = EventSender.IdAdapter.fromJson(reader, a) }
      // __typename is kept even when no variant matched, so an unknown treatment type is carried
      // with all three variants null.
      return PinotSectionData.SectionTreatment(__typename, standard, multiHeadline, billboard)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotSectionData.SectionTreatment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.pinotStandardSectionTreatment?.let { skipLines.NextAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotMultiHeadlineSectionTreatment?.let { MultiHeadlineAdapter.toJson(writer, customScalarAdapters, it) }
      value.pinotBillboardSectionTreatment?.let { EventSender.IdAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /** PinotCarouselSection: entities { __typename ...PinotEntityConnection }, as the gallery and list sections. */
  object CarouselSectionAdapter : Adapter<ProcFileReaderParseException> {
    val RESPONSE_NAMES: List<String> = listOf("entities")

    /**
     * entities is optional; a JSON null or absent key leaves it null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcFileReaderParseException {
      var entities: ProcFileReaderParseException.Entities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the entities object because EntitiesAdapter rewinds it.
          0 -> entities = EntitiesAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProcFileReaderParseException(entities)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProcFileReaderParseException) {
      writer.name("entities")
      EntitiesAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.entities)
    }
  }

  object EntitiesAdapter : Adapter<ProcFileReaderParseException.Entities> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProcFileReaderParseException.Entities {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the variant tests, this rewind does not depend on the type, so the connection
      // fields are read for every __typename.
      reader.rewind()
      val connection = DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.readMetrics(reader, customScalarAdapters)
      // __typename is checked only after the connection has been read, so a missing one fails
      // through missingField at this point.
      return ProcFileReaderParseException.Entities(__typename ?: missingField(reader, "__typename"), connection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProcFileReaderParseException.Entities) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // writeMetrics adds the connection's keys to the same object that __typename was written
      // into.
      DeviceBatteryMetricsCollector.DeviceBatteryMetricsAdapter.writeMetrics(writer, customScalarAdapters, value.pinotEntityConnection)
    }
  }

  object MultiHeadlineAdapter : Adapter<PinotMultiHeadlineSectionTreatment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "headline", "subHeadline", "orientationMetadata", "banner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment {
      var id: String? = null
      var headline: String? = null
      var subHeadline: String? = null
      var orientationMetadata: List<PinotMultiHeadlineSectionTreatment.OrientationMetadatum>? = null
      var banner: PinotMultiHeadlineSectionTreatment.Banner? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> headline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subHeadline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, but each element is read through obj() without
          // nullable(), so every element must be an object.
          3 -> orientationMetadata = OrientationAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> banner = BannerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required; headline, subHeadline, orientationMetadata and banner may each be
      // null.
      return PinotMultiHeadlineSectionTreatment(id ?: missingField(reader, "id"), headline, subHeadline, orientationMetadata, banner)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("headline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.headline)
      writer.name("subHeadline")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.subHeadline)
      writer.name("orientationMetadata")
      OrientationAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.orientationMetadata)
      writer.name("banner")
      BannerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.banner)
    }
  }

  object OrientationAdapter : Adapter<PinotMultiHeadlineSectionTreatment.OrientationMetadatum> {
    val RESPONSE_NAMES: List<String> = listOf("orientation", "showGradient")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.OrientationMetadatum {
      var orientation: onNetflixUiHidden? = null
      var showGradient: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The raw string is mapped through onNetflixUiHidden.fromRawValue; the !! throws
          // NullPointerException when the JSON value is null.
          0 -> orientation = onNetflixUiHidden.fromRawValue(reader.nextString()!!)
          1 -> showGradient = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required here, so an element missing either key fails through
      // missingField.
      return PinotMultiHeadlineSectionTreatment.OrientationMetadatum(
        orientation ?: missingField(reader, "orientation"),
        showGradient ?: missingField(reader, "showGradient")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.OrientationMetadatum) {
      writer.name("orientation")
      // The enum is written back as its rawValue string, the same form the reader passes to
      // fromRawValue.
      writer.value(value.orientation.rawValue)
      writer.name("showGradient")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.showGradient)
    }
  }

  object BannerAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Banner> {
    val RESPONSE_NAMES: List<String> = listOf("artwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Banner {
      var artwork: PinotMultiHeadlineSectionTreatment.Artwork? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> artwork = ArtworkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // artwork is nullable, so a banner whose artwork is absent or null still yields a Banner
      // value.
      return PinotMultiHeadlineSectionTreatment.Banner(artwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Banner) {
      writer.name("artwork")
      ArtworkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.artwork)
    }
  }

  object ArtworkAdapter : Adapter<PinotMultiHeadlineSectionTreatment.Artwork> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotMultiHeadlineSectionTreatment.Artwork {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // url is read as a nullable string, so an absent key gives Artwork(null) instead of an
      // error.
      return PinotMultiHeadlineSectionTreatment.Artwork(url)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotMultiHeadlineSectionTreatment.Artwork) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
