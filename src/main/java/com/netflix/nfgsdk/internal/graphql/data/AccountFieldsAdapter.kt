/*
 * Converts the AccountFields fragment to and from JSON. fromJson reads the four fields through
 * readObject, hands each profile entry to reinitForVppa.ProfileFieldsAdapter and wraps it in a
 * Profile. toJson writes the same fields back through the same adapters.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.netflix.nfgsdk.internal.graphql.data.AccountAdapters.readObject
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.reinitForVppa
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

/** Reads and writes the AccountFields fragment: the owner, its membership and its profiles' fields. */
object AccountFieldsAdapter : Adapter<AccountFields> {
    private val NAMES = listOf("ownerGuid", "isNonMember", "profiles", "membershipStatus")

    /** The selection the account operations put under an account. */
    const val SELECTION: String = "ownerGuid isNonMember membershipStatus profiles { __typename " + reinitForVppa.FIELDS + " }"

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountFields {
        var ownerGuid: String? = null
        var isNonMember: Boolean? = null
        // Starts empty, so a response without profiles yields an empty list rather than null.
        val profiles = ArrayList<AccountFields.Profile>()
        var status: MembershipStatus? = null
        readObject(reader, NAMES) {
            when (it) {
                // ownerGuid is required; if the field never appears, missingField below fails the
                // read.
                0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val fields = reinitForVppa.ProfileFieldsAdapter.fromJson(reader, customScalarAdapters)
                        // The typename is always the fixed string "Profile"; it is not read from
                        // the JSON.
                        profiles.add(AccountFields.Profile("Profile", fields))
                    }
                    reader.endArray()
                }
                // A null status stays null; a present string goes through
                // MembershipStatus.safeValueOf.
                3 -> status = NullableStringAdapter.fromJson(reader, customScalarAdapters)?.let { MembershipStatus.safeValueOf(it) }
            }
        }
        return AccountFields(ownerGuid ?: missingField(reader, "ownerGuid"), isNonMember, profiles, status)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountFields) {
        writer.beginObject()
        writer.name("ownerGuid").value(value.ownerGuid)
        writer.name("isNonMember")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isNonMember)
        writer.name("profiles").beginArray()
        // Only each profile's fields are written; the "Profile" typename that fromJson adds is
        // not.
        value.profiles.forEach { reinitForVppa.ProfileFieldsAdapter.toJson(writer, customScalarAdapters, it.profileFields) }
        writer.endArray()
        writer.name("membershipStatus")
        // rawValue gives back the string form, and a null status is written as JSON null.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.membershipStatus?.rawValue())
        writer.endObject()
    }
}
