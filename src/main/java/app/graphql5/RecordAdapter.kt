/*
 * Apollo Adapter mapping a JSON object to a MovieFragment with six fields. fromJson loops over
 * selectName results, decodes each recognised key into a local variable with the matching scalar
 * or nested adapter, and builds the fragment once the loop ends. toJson emits the six names and
 * values in the same order as FIELD_NAMES.
 */
package app.graphql5

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import unnamed.StringTable

public object RecordAdapter : Adapter<MovieFragment> {
    private val FIELD_NAMES: List<String>

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MovieFragment {
        var title: String?
        var slug: String?
        var subtitle: String?
        var payload: Any?
        var image: TrackingWrapper?
        var stats: Connection2?
        title = null
        slug = null
        subtitle = null
        payload = null
        image = null
        stats = null
        // Each case index is a position in FIELD_NAMES: 0 is title, 1 slug, 2 subtitle, 3 payload,
        // 4 image and 5 stats. Any other result ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> {
                  title = StringAdapter.fromJson(reader, customScalarAdapters)
                  continue
                }
                1 -> {
                  slug = StringAdapter.fromJson(reader, customScalarAdapters)
                  continue
                }
                2 -> {
                  subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  continue
                }
                3 -> {
                  // NullableAnyAdapter takes any JSON value, so payload may hold a map, a list, a
                  // scalar or null.
                  payload = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                  continue
                }
                4 -> {
                  image = ItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                  continue
                }
                5 -> {
                  stats = ConnectionAdapter.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  continue
                }
                else -> break
              }
          }
        // title and slug are required: if either key was missing, !! throws a
        // NullPointerException. The other four fields may stay null.
        return MovieFragment(title!!, slug!!, subtitle, payload, image, stats)
    }

    override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: MovieFragment,
        ) {
        writer.name(decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        // The key is built from StringTable.lookup(7790), the same call used for the second entry
        // of FIELD_NAMES, so the name written here is the one fromJson matches as slug. 7791 and
        // 7792 pair with subtitle and payload in the same way.
        writer.name(decodeString(StringTable.lookup(7790)))
        StringAdapter.toJson(writer, customScalarAdapters, value.slug)
        writer.name(decodeString(StringTable.lookup(7791)))
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
        writer.name(decodeString(StringTable.lookup(7792)))
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.payload)
        writer.name(decodeString(""))
        ItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
            value.image)
        writer.name(decodeString(""))
        ConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.stats)
    }

    init {
        val __typename: String = decodeString("")
        val __slug: String = decodeString(StringTable.lookup(7790))
        val subtitle: String = decodeString(StringTable.lookup(7791))
        val payload: String = decodeString(StringTable.lookup(7792))
        FIELD_NAMES = listOf(__typename, __slug, subtitle, payload, decodeString(""),
            decodeString(""))
    }
}
