/*
 * Keeps, in a companion object, the field-name keys and a writer for the variables of a
 * PlayerQuery2. The init block fills every key through initStrings when the companion is first
 * loaded, which is before writeFields can be called. writeFields then writes six name/value pairs
 * into a JSON object that the caller has already opened and must close.
 */
package adapters

import app.adapters.FiveFieldInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql4.PlayerQuery2

abstract class PageMetaAdapter : Adapter<Any?>{
  companion object {
    lateinit var keyC: String
    lateinit var paramAdapters: String
    lateinit var keyNullable: String
    lateinit var keyValueName: String
    lateinit var keyB: String
    lateinit var keyD: String
    lateinit var keyWriter: String
    lateinit var keyInt: String
    lateinit var keyA: String
    init { initStrings(false) }
    // Fills the field-name keys used by writeFields
    @JvmStatic
    fun initStrings(z: Boolean) {
      // With z true the keys are assigned twice: the recursive call with false sets them all, and
      // then the lines below run again.
      if (z) initStrings(false)
      keyC = StringDecoder3.decrypt("")
      keyD = StringDecoder3.decrypt("")
      paramAdapters = StringDecoder3.decrypt("")
      keyValueName = StringDecoder3.decrypt("")
      keyWriter = StringDecoder3.decrypt("")
      keyInt = StringDecoder3.decrypt("")
      keyB = StringDecoder3.decrypt("")
      keyA = StringDecoder3.decrypt("")
      keyNullable = StringDecoder3.decrypt("")
    }
    @JvmStatic
    fun writeFields(writer: JsonWriter, adapters: CustomScalarAdapters, query: PlayerQuery2) {
      writer.name(keyInt)
      // This Int field is always 10, whatever the query holds.
      IntAdapter.toJson(writer, adapters, 10)
      writer.name(keyA)
      NullableStringAdapter.toJson(writer, adapters, query.cursor)
      writer.name(keyNullable)
      // This field is always sent as an explicit JSON null rather than left out.
      NullableStringAdapter.toJson(writer, adapters, null)
      writer.name(keyB)
      StringAdapter.toJson(writer, adapters, query.locale)
      writer.name(keyC)
      // first and last both go through the FiveFieldInputAdapter object wrapper, each written as a
      // nested JSON object.
      FiveFieldInputAdapter.obj().toJson(writer, adapters, query.first)
      writer.name(keyD)
      FiveFieldInputAdapter.obj().toJson(writer, adapters, query.last)
    }
  }
}
