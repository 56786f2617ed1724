/*
 * Converts JSON to and from Kotlin objects, using Apollo's Adapter interface, for a result whose
 * ngpProfileSwitch object is read as a success or a failure according to its __typename. Reading
 * starts at ProfileSwitchAdapter, which passes the nested object to ResultAdapter. ResultAdapter
 * reads __typename, rewinds, and reads the same object again with SuccessAdapter or
 * FailureAdapter, depending on which type name matches. SuccessAdapter passes its nested objects
 * to TokenAdapter, StringIdAdapter and IdAdapter, and FailureAdapter passes localizedString to
 * ValueAdapter. Writing walks the same tree: each toJson writes only names and values, and the obj
 * wrapper opens and closes the enclosing object.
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
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

/**
 * Each nested adapter is a singleton object whose only state is a fixed fieldNames list, so the
 * same instances can serve every parse and write.
 */
public object getCurrentTimeInMs {
  public object TokenAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetric> {
    /**
     * Order matters: selectName gives the position of a name in this list, and the when branches
     * below match on that position.
     */
    public val fieldNames: List<String> = listOf("token")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetric {
      var token: String? = null

      // The loop ends as soon as selectName gives a value that no branch handles; a key that
      // appears twice just overwrites token.
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> token = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so an absent token stops the parse, and token is smart-cast to
      // non-null for the constructor call below.
      if (token == null) {
        missingField(reader, "token")
      }
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetric(
        token
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetric,
    ) {
      writer.name("token")
      // Writes only the name/value pair; the braces of the enclosing object come from the obj()
      // wrapper that SuccessAdapter uses.
      StringAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics())
    }
  }

  public object ProfileSwitchAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.diff> {
    public val fieldNames: List<String> = listOf("ngpProfileSwitch")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.diff {
      var ngpProfileSwitch: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetrics? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // obj(true) buffers the nested object so that ResultAdapter can rewind over it, and
          // nullable() turns a JSON null into a Kotlin null.
          0 -> ngpProfileSwitch =
              ResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // There is no missingField check here, so an absent ngpProfileSwitch key gives null, the
      // same as an explicit null.
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.diff(
        ngpProfileSwitch
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.diff,
    ) {
      writer.name("ngpProfileSwitch")
      // Uses the same obj(true).nullable() wrapping as fromJson, so a null value is written as
      // JSON null and a non-null value as an object.
      ResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.putMetric())
    }
  }

  public object ResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetrics> {
    public val fieldNames: List<String> = listOf("__typename")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetrics {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // check throws IllegalStateException when __typename never appeared, unlike the missingField
      // calls in the other adapters; the type name is needed to choose the fragments below.
      check(__typename != null) {
        "__typename was not found"
      }

      // Both stay null unless __typename matches; for example, "NGPProfileSwitchFailure" leaves
      // asNGPProfileSwitchSuccess null and fills only the failure value.
      var asNGPProfileSwitchSuccess:
          com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.setIsValid? = null
      var asNGPProfileSwitchFailure: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.isValid?
          = null

      // Each matching inline fragment re-reads the same object from the start.
      if (possibleTypes("NGPProfileSwitchSuccess").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind only works because ProfileSwitchAdapter wraps this adapter with obj(true);
        // without that buffering the reader could not return to the start of the object.
        reader.rewind()
        asNGPProfileSwitchSuccess = SuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("NGPProfileSwitchFailure").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPProfileSwitchFailure = FailureAdapter.fromJson(reader, customScalarAdapters)
      }
      // __typename is smart-cast to non-null by the check above.
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetrics(
        __typename,
        asNGPProfileSwitchSuccess,
        asNGPProfileSwitchFailure
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetrics,
    ) {
      // This adapter does no begin/endObject of its own, so the success or failure fields are
      // written into the same object directly after __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.diff())
      // When both parts are set, both field sets are written; when neither is set, only __typename
      // is written.
      if (value.getMetric() != null) {
        SuccessAdapter.toJson(writer, customScalarAdapters, value.getMetric()!!)
      }
      if (value.CompositeMetrics() != null) {
        FailureAdapter.toJson(writer, customScalarAdapters, value.CompositeMetrics()!!)
      }
    }
  }

  public object SuccessAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.setIsValid> {
    /**
     * Of these three fields, only ngpAuthenticatedUser may be absent or null; the other two are
     * required below.
     */
    public val fieldNames: List<String> = listOf("accessToken",
        "ngpProfile",
        "ngpAuthenticatedUser")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.setIsValid {
      var accessToken: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.getMetric? = null
      var ngpProfile: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.toString? = null
      var ngpAuthenticatedUser: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.CompositeMetrics?
          = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // These nested adapters never rewind, so the unbuffered obj() is enough for them.
          0 -> accessToken = TokenAdapter.obj().fromJson(reader, customScalarAdapters)
          1 -> ngpProfile = StringIdAdapter.obj().fromJson(reader, customScalarAdapters)
          2 -> ngpAuthenticatedUser =
              IdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each missingField call throws, which also smart-casts accessToken and ngpProfile to
      // non-null for the constructor.
      if (accessToken == null) {
        missingField(reader, "accessToken")
      }
      if (ngpProfile == null) {
        missingField(reader, "ngpProfile")
      }
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.setIsValid(
        accessToken,
        ngpProfile,
        ngpAuthenticatedUser
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.setIsValid,
    ) {
      writer.name("accessToken")
      TokenAdapter.obj().toJson(writer, customScalarAdapters, value.CompositeMetrics())
      writer.name("ngpProfile")
      StringIdAdapter.obj().toJson(writer, customScalarAdapters, value.putMetric())
      writer.name("ngpAuthenticatedUser")
      // A null value from getMetric() is written as JSON null because of the nullable() wrapper.
      IdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getMetric())
    }
  }

  /**
   * Reads and writes an object with a single required id string; StringIdAdapter applies the same
   * logic to a different result class.
   */
  public object IdAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.CompositeMetrics> {
    public val fieldNames: List<String> = listOf("id")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.CompositeMetrics {
      var id: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent id throws here instead of producing an object with a null id.
      if (id == null) {
        missingField(reader, "id")
      }
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.CompositeMetrics(
        id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.CompositeMetrics,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.getMetric())
    }
  }

  /**
   * Same single required id field as IdAdapter, but it builds and reads a different class, and its
   * getter is putMetric() instead of getMetric().
   */
  public object StringIdAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.toString> {
    public val fieldNames: List<String> = listOf("id")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.toString {
      var id: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.toString(
        id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.toString,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.putMetric())
    }
  }

  public object FailureAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.isValid> {
    public val fieldNames: List<String> = listOf("reason", "localizedString")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.isValid {
      var reason: FetchPlayerAutoGenHandlesError? = null
      var localizedString: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.set? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          // reason is decoded by addContext.set here and encoded by addContext.diff in toJson, so
          // the two calls must stay paired.
          0 -> reason =
              com.netflix.nfgsdk.internal.graphql.data.type.d.addContext.set(reader, customScalarAdapters)
          1 -> localizedString =
              ValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // reason is required, while localizedString may be absent or null.
      if (reason == null) {
        missingField(reader, "reason")
      }
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.isValid(
        reason,
        localizedString
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.isValid,
    ) {
      writer.name("reason")
      com.netflix.nfgsdk.internal.graphql.data.type.d.addContext.diff(writer, customScalarAdapters, value.putMetric())
      writer.name("localizedString")
      ValueAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.set())
    }
  }

  /**
   * The only adapter here with no required field: value uses NullableStringAdapter and has no
   * missingField check, so an absent key and a JSON null both give a null value.
   */
  public object ValueAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.set> {
    public val fieldNames: List<String> = listOf("value")

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.set {
      var value: String? = null

      while (true) {
        when (reader.selectName(fieldNames)) {
          0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.set(
        value
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.nativeInvoke.set,
    ) {
      writer.name("value")
      // A null value is written as JSON null, not left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.diff())
    }
  }
}
