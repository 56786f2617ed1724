/*
 * Converts a GraphQL accept-invitation response between JSON and the CpuFrequencyMetrics model
 * classes. AcceptInvitationAdapter reads the single top-level field and passes its nested object,
 * buffered through obj(true), to AcceptInvitationResultAdapter. That adapter reads __typename
 * first, then rewinds the buffered object and lets the fragment adapter matching the typename
 * parse the same fields again. Serialization runs the same path in reverse, writing __typename and
 * then the fields of each non-null fragment flat into one object.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.CpuFrequencyMetrics

object ProcFileReader {

  /**
   * Maps the object holding the single ngpFriendship_acceptInvitation field, which must be present
   * and non-null.
   */
  object AcceptInvitationAdapter : Adapter<CpuFrequencyMetrics.getMetric> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.getMetric {
      var acceptInvitation: CpuFrequencyMetrics.diff? = null

      // selectName returns the position of the current field name in names; 0 is the only position
      // here, and any other result ends the loop.
      while (true) {
        when (reader.selectName(AcceptInvitationAdapter.names)) {
          // obj(true) reads the nested JSON object in buffered form, which the result adapter
          // relies on when it calls rewind.
          0 -> acceptInvitation = AcceptInvitationResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so a missing or null field fails here and the constructor below only
      // receives a non-null value.
      if (acceptInvitation == null) {
        missingField(reader, "ngpFriendship_acceptInvitation")
      }
      return CpuFrequencyMetrics.getMetric(acceptInvitation)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.getMetric) {
      writer.name("ngpFriendship_acceptInvitation")
      // value.set() supplies the nested result; the obj wrapper opens and closes the nested object
      // around the fields the result adapter writes.
      AcceptInvitationResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.set())
    }

    val names: List<String> = listOf("ngpFriendship_acceptInvitation")

    val typeId: Int = 8
  }

  /**
   * Reads a result object whose concrete type is named by __typename; only the fragment slot for
   * that type is filled.
   */
  object AcceptInvitationResultAdapter : Adapter<CpuFrequencyMetrics.diff> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.diff {
      var __typename: String? = null
      var success: CpuFrequencyMetrics.set? = null
      var invitationNotFound: CpuFrequencyMetrics.toString? = null
      var acceptError: CpuFrequencyMetrics.CompositeMetrics? = null
      var currentPlayerLimitError: CpuFrequencyMetrics.isValid? = null
      var associatedPlayerLimitError: CpuFrequencyMetrics.setIsValid? = null

      while (true) {
        when (reader.selectName(AcceptInvitationResultAdapter.names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An object without __typename fails with IllegalStateException before any fragment is read.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      } else {
        // Every fragment matching the typename re-reads the object from its start
        if (possibleTypes("NGPFriendship_AcceptInvitationSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          // rewind returns to the start of the buffered object, so the fragment adapter finds its
          // field even if that field came before __typename.
          reader.rewind()
          success = AcceptInvitationSuccessAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NGPFriendship_InvitationNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          invitationNotFound = InvitationNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NGPFriendship_AcceptInvitationError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          acceptError = AcceptInvitationErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NGPFriendship_CurrentPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          currentPlayerLimitError = CurrentPlayerLimitErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        if (possibleTypes("NGPFriendship_AssociatedPlayerFriendshipLimitError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
          reader.rewind()
          associatedPlayerLimitError = AssociatedPlayerLimitErrorAdapter.fromJson(reader, customScalarAdapters)
        }
        // The typename is kept along with all five slots, whether they are null or not.
        return CpuFrequencyMetrics.diff(__typename, success, invitationNotFound, acceptError, currentPlayerLimitError, associatedPlayerLimitError)
      }
    }

    /**
     * Fragment fields are written straight after __typename with no object of their own, so they
     * appear as siblings of __typename, the same layout fromJson reads.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.diff) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.set())
      // Accessors pair with adapters by type: set() gives __typename, CompositeMetrics() the
      // success fragment, putMetric() the not-found fragment, diff() the accept error, and
      // getMetric() and equals() the two limit errors.
      if (value.CompositeMetrics() != null) {
        AcceptInvitationSuccessAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
      }
      if (value.putMetric() != null) {
        InvitationNotFoundErrorAdapter.toJson(writer, customScalarAdapters, value.putMetric())
      }
      if (value.diff() != null) {
        AcceptInvitationErrorAdapter.toJson(writer, customScalarAdapters, value.diff())
      }
      if (value.getMetric() != null) {
        CurrentPlayerLimitErrorAdapter.toJson(writer, customScalarAdapters, value.getMetric())
      }
      if (value.equals() != null) {
        AssociatedPlayerLimitErrorAdapter.toJson(writer, customScalarAdapters, value.equals())
      }
    }

    val names: List<String> = listOf("__typename")

    val typeId: Int = 8
  }

  /**
   * Reads senderId, which may be absent or null; either way the result holds null, and no field is
   * required.
   */
  object AcceptInvitationSuccessAdapter : Adapter<CpuFrequencyMetrics.set> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.set {
      var senderId: String? = null

      while (true) {
        when (reader.selectName(AcceptInvitationSuccessAdapter.names)) {
          0 -> senderId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.set(senderId)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.set) {
      writer.name("senderId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }

    val names: List<String> = listOf("senderId")

    val typeId: Int = 8
  }

  /**
   * Reads an optional description with the nullable adapter; unlike the parent adapters, nothing
   * calls missingField when it is absent.
   */
  object InvitationNotFoundErrorAdapter : Adapter<CpuFrequencyMetrics.toString> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.toString {
      var description: String? = null

      while (true) {
        when (reader.selectName(InvitationNotFoundErrorAdapter.names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.toString(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.toString) {
      writer.name("description")
      // putMetric() returns the description stored by fromJson.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }

    val names: List<String> = listOf("description")

    val typeId: Int = 8
  }

  /**
   * Same shape as the not-found fragment: an optional description that stays null when absent.
   */
  object AcceptInvitationErrorAdapter : Adapter<CpuFrequencyMetrics.CompositeMetrics> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.CompositeMetrics {
      var description: String? = null

      while (true) {
        when (reader.selectName(AcceptInvitationErrorAdapter.names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.CompositeMetrics(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.CompositeMetrics) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }

    val names: List<String> = listOf("description")

    val typeId: Int = 8
  }

  /**
   * Reads an optional description; an absent or null value yields null without an error.
   */
  object CurrentPlayerLimitErrorAdapter : Adapter<CpuFrequencyMetrics.isValid> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.isValid {
      var description: String? = null

      while (true) {
        when (reader.selectName(CurrentPlayerLimitErrorAdapter.names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.isValid(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.isValid) {
      writer.name("description")
      // getMetric() returns the description that fromJson stored.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }

    val names: List<String> = listOf("description")

    val typeId: Int = 8
  }

  /**
   * Reads an optional description; an absent or null value yields null without an error.
   */
  object AssociatedPlayerLimitErrorAdapter : Adapter<CpuFrequencyMetrics.setIsValid> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CpuFrequencyMetrics.setIsValid {
      var description: String? = null

      while (true) {
        when (reader.selectName(AssociatedPlayerLimitErrorAdapter.names)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CpuFrequencyMetrics.setIsValid(description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CpuFrequencyMetrics.setIsValid) {
      writer.name("description")
      // getMetric() returns the description that fromJson stored.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }

    val names: List<String> = listOf("description")

    val typeId: Int = 8
  }
}
