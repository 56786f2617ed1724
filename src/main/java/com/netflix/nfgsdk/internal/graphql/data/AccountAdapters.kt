/*
 * Parses and writes the JSON of the account operations by hand, using Apollo's streaming reader
 * and writer. readObject drives the field loop that SignupFlowStateAdapter uses for the outer
 * object and again for its nested state. writeSignupInitInput emits an input object from Optional
 * fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.SignedInFailedWithErrors

/** Adapters shared by the account operations (login configuration, signup steps). */
object AccountAdapters {
    /** Reads one object field by field; [read] gets each selected name's index. */
    inline fun readObject(reader: JsonReader, names: List<String>, read: (Int) -> Unit) {
        // The read block must consume exactly the selected field's value; otherwise the reader is
        // left mid-value and the next selectName goes wrong.
        reader.beginObject()
        while (true) {
            val i = reader.selectName(names)
            // A result of -1 ends the loop, and endObject then closes the object.
            if (i == -1) break
            read(i)
        }
        reader.endObject()
    }

    /** The SignupFlowState fragment: __typename and the state it reached. */
    object SignupFlowStateAdapter : Adapter<SignupFlowState> {
        private val NAMES = listOf("__typename", "state")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupFlowState {
            var typename: String? = null
            var state: SignupFlowState.State? = null
            readObject(reader, NAMES) {
                when (it) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null state is skipped, and state stays null.
                    1 -> if (reader.peek() == JsonReader.Token.NULL) reader.skipValue() else {
                        var stateName: String? = null
                        // The nested object is read with the same name list: only index 0, its
                        // __typename, is kept, and any state key inside is skipped.
                        readObject(reader, NAMES) { j ->
                            if (j == 0) stateName = StringAdapter.fromJson(reader, customScalarAdapters) else reader.skipValue()
                        }
                        // For example, {"__typename":"A","state":{"__typename":"B"}} yields
                        // SignupFlowState("A", State("B")); a state object without __typename
                        // fails through missingField.
                        state = SignupFlowState.State(stateName ?: missingField(reader, "__typename"))
                    }
                }
            }
            return SignupFlowState(typename ?: missingField(reader, "__typename"), state)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupFlowState) {
            writer.beginObject()
            writer.name("__typename").value(value.__typename)
            writer.name("state")
            val state = value.state
            // Writes JSON null for an absent state, mirroring the read.
            if (state == null) writer.nullValue() else writer.beginObject().name("__typename").value(state.__typename).endObject()
            writer.endObject()
        }
    }

    /** Writes the signup-init input, leaving out the absent fields. */
    fun writeSignupInitInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, input: SignedInFailedWithErrors) {
        writer.beginObject()
        val appVersion = input.deviceSecurityCLTest
        // Absent fields are left out entirely; a Present with a null value writes JSON null.
        if (appVersion is Optional.Present) {
            writer.name("appVersion")
            NullableStringAdapter.toJson(writer, customScalarAdapters, appVersion.value)
        }
        val platform = input.platform
        if (platform is Optional.Present) {
            writer.name("platform")
            NullableStringAdapter.toJson(writer, customScalarAdapters, platform.value)
        }
        writer.endObject()
    }

    /** Selection of the SignupFlowState fragment, written inline (no named spreads). */
    const val SIGNUP_FLOW_STATE_FIELDS: String = "__typename state { __typename }"
}
