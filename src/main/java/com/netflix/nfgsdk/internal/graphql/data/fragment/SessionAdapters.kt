/*
 * Converts a stat-submission outcome between JSON and StatOutcome objects. SessionAdapter first
 * reads __typename. For each of three type conditions that the typename satisfies, it rewinds the
 * reader and hands the whole object to GetMetricAdapter, SetAdapter or DiffAdapter, storing the
 * result in the matching field. Fields whose condition does not match are left null. Writing runs
 * the other way: __typename goes out first, followed by the fields of each non-null fragment,
 * written into the same JSON object rather than a nested one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object SessionAdapters {
  object SessionAdapter : Adapter<StatOutcome> {
    const val SIZE_HINT: Int = 8

    val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome {
      var typename: String? = null
        var _1_getMetric: StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess? = null
        var _2_set: StatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
        var _3_diff: StatOutcome.OnNGPStat_ArchivedStatDefinitionError? = null
        // Only __typename is looked for here, and any result from selectName other than 0 ends the
        // loop, so other fields stay unread until a rewind.
        loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // A missing __typename fails through check with an IllegalStateException, not through
      // missingField as the other adapters in this object do.
      check(typename !== null) {
        "__typename was not found"
      }

      // Each matching type condition re-reads the object from its start.
      typename.let{

        // Example: with typename NGPStat_ArchivedStatDefinitionError, this test and the next are
        // false, so _1_getMetric and _2_set stay null and only _3_diff is parsed. A typename
        // matching none of the three leaves all three null.
        _1_getMetric = if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(
            adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
          // Without the rewind the reader would already be past __typename, and a required field
          // that came earlier in the object would be reported missing.
          reader.rewind()
          // GetMetricAdapter needs all three of its fields after the rewind. If one is absent,
          // missingField throws and the whole StatOutcome parse fails.
          SessionAdapters.GetMetricAdapter.fromJson(reader, adapters)
        }
        else null

          _2_set =
              if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
                      adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
                  // SetAdapter reads __typename again from the rewound object, so this result
                  // carries the same string as typename.
                  SessionAdapters.SetAdapter.fromJson(reader, adapters)
              }
              else null

          _3_diff = if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(
              adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          SessionAdapters.DiffAdapter.fromJson(reader, adapters)
        }
        else null

      }

      // The contract of check smart-casts typename to String for the rest of the method, so it is
      // passed here as a non-null value.
      return StatOutcome(
          typename,
          _1_getMetric,
          _2_set,
          _3_diff
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * object, and fragment fields are appended beside __typename as flat names.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // Each non-null fragment is written in the fixed order GetMetric, Set, Diff, and a null one
      // contributes no names at all.
      value.onNGPStat_SubmitStatValueAsIntSuccess.let {
        if (it !== null) {
            SessionAdapters.GetMetricAdapter.toJson(writer, adapters, it)
        }
      }

        value.onNGPStat_UnknownStatDefinitionError.let {
          if (it !== null) {
              SessionAdapters.SetAdapter.toJson(writer, adapters, it)
          }
        }

        value.onNGPStat_ArchivedStatDefinitionError.let {
          if (it !== null) {
              SessionAdapters.DiffAdapter.toJson(writer, adapters, it)
          }
        }
    }
  }

    /**
     * Reads the success fields in any order from the current object, and if a name repeats, the
     * later value overwrites the earlier one.
     */
    object GetMetricAdapter : Adapter<StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess> {
        const val SIZE_HINT: Int = 8

        val RESPONSE_NAMES: List<String> = listOf<String>(
            "statDefinitionName",
            "statValue",
            "aggregatedStatValue"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess {
            var _1_statDefinitionName: String? = null
            var _2_statValue: Int? = null
            var _3_aggregatedStatValue: Int? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _1_statDefinitionName = StringAdapter.fromJson(reader, adapters)
                    1 -> _2_statValue = IntAdapter.fromJson(reader, adapters)
                    2 -> _3_aggregatedStatValue = IntAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            // missingField returns Nothing by throwing, so once these three checks pass the
            // compiler treats all three locals as non-null for the constructor call.
            if (_1_statDefinitionName === null) {
                missingField(reader, "statDefinitionName")
            }

            if (_2_statValue === null) {
                missingField(reader, "statValue")
            }

            if (_3_aggregatedStatValue === null) {
                missingField(reader, "aggregatedStatValue")
            }

            return StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess(
                _1_statDefinitionName,
                _2_statValue,
                _3_aggregatedStatValue,
            )
        }

        /**
         * Fields are written in the fixed order of RESPONSE_NAMES, whatever order they were read
         * in.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, adapters, value.statDefinitionName)
            writer.name("statValue")
            IntAdapter.toJson(writer, adapters, value.statValue)
            writer.name("aggregatedStatValue")
            IntAdapter.toJson(writer, adapters, value.aggregatedStatValue)
        }
    }

    /**
     * Carries only __typename, so reading it just confirms that the key is present, and any other
     * field of the error object ends the loop unread.
     */
    object SetAdapter : Adapter<StatOutcome.OnNGPStat_UnknownStatDefinitionError> {
        const val SIZE_HINT: Int = 8

        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome.OnNGPStat_UnknownStatDefinitionError {
            var _1_typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _1_typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            if (_1_typename === null) {
                missingField(reader, "__typename")
            }

            return StatOutcome.OnNGPStat_UnknownStatDefinitionError(
                _1_typename,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome.OnNGPStat_UnknownStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
        }
    }

    /**
     * Same shape as SetAdapter, reading and writing only __typename, but yields the
     * archived-definition error type.
     */
    object DiffAdapter : Adapter<StatOutcome.OnNGPStat_ArchivedStatDefinitionError> {
        const val SIZE_HINT: Int = 8

        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): StatOutcome.OnNGPStat_ArchivedStatDefinitionError {
            var _1_typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _1_typename = StringAdapter.fromJson(reader, adapters)
                    else -> break
                }
            }

            if (_1_typename === null) {
                missingField(reader, "__typename")
            }

            return StatOutcome.OnNGPStat_ArchivedStatDefinitionError(
                _1_typename,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: StatOutcome.OnNGPStat_ArchivedStatDefinitionError) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.__typename)
        }
    }
  }
