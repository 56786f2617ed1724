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
  object SessionAdapter : Adapter<getSession> {
    const val SIZE_HINT: Int = 8

    val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename"
    )

    /**
     * The first pass reads only __typename. It stops at the first key that is not in
     * RESPONSE_NAMES, so the other fields are left for the fragment adapters below.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getSession {
      var typename: String? = null
        var _1_getMetric: getSession.getMetric? = null
        var _2_set: getSession.set? = null
        var _3_diff: getSession.diff? = null
        loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }

      // Every type condition below is decided from __typename alone, so an object without it
      // cannot be mapped and fails here with IllegalStateException.
      check(typename !== null) {
        "__typename was not found"
      }

      // Each matching type condition re-reads the object from its start.
      typename.let{

        // Each type condition names a single, distinct type, so for a given __typename at most one
        // of _1_getMetric, _2_set and _3_diff is non-null. The others stay null.
        _1_getMetric = if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(
            adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          // GetMetricAdapter needs all three of its fields after the rewind. If one is absent,
          // missingField throws and the whole getSession parse fails.
          SessionAdapters.GetMetricAdapter.fromJson(reader, adapters)
        }
        else null

          _2_set =
              if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
                      adapters.falseVariables, typename, adapters.deferredFragmentIdentifiers, null)) {
                  reader.rewind()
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

      // The result carries the raw typename even when no type condition matched and all three
      // parts are null.
      return getSession(
          typename,
          _1_getMetric,
          _2_set,
          _3_diff
      )
    }

    /**
     * Fragment fields are written flat into the same JSON object right after __typename, not
     * nested under a key of their own. Null parts write nothing.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: getSession) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.putMetric())

      value.set().let {
        if (it !== null) {
            SessionAdapters.GetMetricAdapter.toJson(writer, adapters, it)
        }
      }

        value.diff().let {
          if (it !== null) {
              SessionAdapters.SetAdapter.toJson(writer, adapters, it)
          }
        }

        value.getMetric().let {
          if (it !== null) {
              SessionAdapters.DiffAdapter.toJson(writer, adapters, it)
          }
        }
    }
  }

    /**
     * All three fields are required. Keys may arrive in any order because selectName matches by
     * name, not position.
     */
    object GetMetricAdapter : Adapter<getSession.getMetric> {
        const val SIZE_HINT: Int = 8

        val RESPONSE_NAMES: List<String> = listOf<String>(
            "statDefinitionName",
            "statValue",
            "aggregatedStatValue"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getSession.getMetric {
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

            // missingField throws, so a null value never reaches the constructor.
            if (_1_statDefinitionName === null) {
                missingField(reader, "statDefinitionName")
            }

            if (_2_statValue === null) {
                missingField(reader, "statValue")
            }

            if (_3_aggregatedStatValue === null) {
                missingField(reader, "aggregatedStatValue")
            }

            return getSession.getMetric(
                _1_statDefinitionName,
                _2_statValue,
                _3_aggregatedStatValue,
            )
        }

        /**
         * Writes every field unconditionally, in the fixed order of RESPONSE_NAMES.
         */
        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: getSession.getMetric) {
            writer.name("statDefinitionName")
            StringAdapter.toJson(writer, adapters, value.set())
            writer.name("statValue")
            IntAdapter.toJson(writer, adapters, value.diff())
            writer.name("aggregatedStatValue")
            IntAdapter.toJson(writer, adapters, value.CompositeMetrics())
        }
    }

    /**
     * Reads only __typename. The object carries no other fields.
     */
    object SetAdapter : Adapter<getSession.set> {
        const val SIZE_HINT: Int = 8

        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getSession.set {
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

            return getSession.set(
                _1_typename,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: getSession.set) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.getMetric())
        }
    }

    /**
     * Same shape as SetAdapter: __typename is the only field, and it is required.
     */
    object DiffAdapter : Adapter<getSession.diff> {
        const val SIZE_HINT: Int = 8

        val RESPONSE_NAMES: List<String> = listOf<String>(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): getSession.diff {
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

            return getSession.diff(
                _1_typename,
            )
        }

        override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: getSession.diff) {
            writer.name("__typename")
            StringAdapter.toJson(writer, adapters, value.set())
        }
    }
  }
