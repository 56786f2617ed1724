/*
 * Holds one shared set of Apollo argument definitions and the Mutation object type, each built
 * once from just a name when the LoggingSchema object is first touched. Many entries reuse a name,
 * such as seventeen built from "input", five from "flowKey" and four from "options". Only the
 * field name, not the argument name, tells these apart. The nested Accessors object returns the
 * very same instances through getters, and getMetric offers two further routes to the Mutation
 * type. No property here is reassigned after initialization.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

/**
 * As a Kotlin object, its properties initialize top to bottom on first access and are shared by
 * all callers; every val is a read-only reference fixed once built.
 */
public object LoggingSchema {
  /**
   * Builder is given only the argument name and build() is called with no other settings, so this
   * definition carries the name "handle" plus whatever defaults the builder applies.
   */
  public val handle: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("handle").build()

  public val register: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("register").build()

  public val revoke: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("revoke").build()

  public val data: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

  /**
   * Same "data" name as data and data3, but a separate build call, so data, data2 and data3 are
   * three distinct objects and identity comparisons between them are false.
   */
  public val data2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

  public val data3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("data").build()

  /**
   * First of seventeen definitions named "input" (input through input17); each is its own
   * instance, and the numeric suffix is the only thing that distinguishes them in code.
   */
  public val input: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val contextInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("contextInput").build()

  public val preferredLanguage: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("preferredLanguage").build()

  public val input2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  @JvmField
  public val input3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input6: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input7: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input8: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  @JvmField
  public val input9: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input10: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("input").build()

  public val input11: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input12: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("input").build()

  public val input13: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val credentials: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("credentials").build()

  public val recaptchaResult: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("recaptchaResult").build()

  public val options: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

  /**
   * First of five "flowKey" definitions (flowKey to flowKey5), interleaved with the options,
   * fields and isTrialOnly groups; all are separate objects despite sharing a name.
   */
  public val flowKey: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

  public val fields: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

  public val isTrialOnly: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("isTrialOnly").build()

  public val options2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

  public val flowKey2: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("flowKey").build()

  public val fields2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

  public val flowKey3: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("flowKey").build()

  public val fields3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("fields").build()

  public val flowKey4: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("flowKey").build()

  public val isTrialOnly2: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("isTrialOnly").build()

  public val flowKey5: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("flowKey").build()

  public val options3: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

  public val options4: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("options").build()

  public val gamerAccessToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gamerAccessToken").build()

  public val ngpPlayToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ngpPlayToken").build()

  public val gameplaySessionId: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("gameplaySessionId").build()

  public val payload: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("payload").build()

  public val targetProfileGuid: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("targetProfileGuid").build()

  public val profileAccessPin: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("profileAccessPin").build()

  /**
   * Second definition named "gameplaySessionId", built independently of gameplaySessionId above,
   * so the two are different instances.
   */
  public val gameplaySessionId2: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("gameplaySessionId").build()

  public val ssoToken: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

  /**
   * Also named "ssoToken"; ssoToken and ssoToken2 are two separately built definitions.
   */
  public val ssoToken2: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("ssoToken").build()

  public val scope: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("scope").build()

  public val grantType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("grantType").build()

  public val authorizationCode: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("authorizationCode").build()

  public val state: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("state").build()

  public val mslMasterTokenB64: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("mslMasterTokenB64").build()

  public val request: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("request").build()

  public val input14: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input15: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val prefetch: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("prefetch").build()

  public val input16: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  public val input17: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("input").build()

  /**
   * The only ObjectType in this object, named "Mutation" with only its name given to the builder;
   * Accessors.mutation and both getMetric members return this same instance.
   */
  public val mutation: ObjectType = ObjectType.Builder("Mutation").build()

  /**
   * Each getter reads the matching LoggingSchema property on every call and stores nothing, so it
   * returns the identical instance; the first such read forces LoggingSchema to initialize.
   */
  public object Accessors {
    public val handle: CompiledArgumentDefinition
      get() = LoggingSchema.handle

    public val register: CompiledArgumentDefinition
      get() = LoggingSchema.register

    public val revoke: CompiledArgumentDefinition
      get() = LoggingSchema.revoke

    public val data: CompiledArgumentDefinition
      get() = LoggingSchema.data

    public val data2: CompiledArgumentDefinition
      get() = LoggingSchema.data2

    public val data3: CompiledArgumentDefinition
      get() = LoggingSchema.data3

    public val input: CompiledArgumentDefinition
      get() = LoggingSchema.input

    public val contextInput: CompiledArgumentDefinition
      get() = LoggingSchema.contextInput

    public val preferredLanguage: CompiledArgumentDefinition
      get() = LoggingSchema.preferredLanguage

    // input3 is skipped between input2 and input4; it is reached as a @JvmField on LoggingSchema
    // instead.
    public val input2: CompiledArgumentDefinition
      get() = LoggingSchema.input2

    public val input4: CompiledArgumentDefinition
      get() = LoggingSchema.input4

    public val input5: CompiledArgumentDefinition
      get() = LoggingSchema.input5

    public val input6: CompiledArgumentDefinition
      get() = LoggingSchema.input6

    public val input7: CompiledArgumentDefinition
      get() = LoggingSchema.input7

    public val input8: CompiledArgumentDefinition
      get() = LoggingSchema.input8

    // input9 is skipped in the same way, between input8 and input10.
    public val input10: CompiledArgumentDefinition
      get() = LoggingSchema.input10

    public val input11: CompiledArgumentDefinition
      get() = LoggingSchema.input11

    public val input12: CompiledArgumentDefinition
      get() = LoggingSchema.input12

    public val input13: CompiledArgumentDefinition
      get() = LoggingSchema.input13

    public val credentials: CompiledArgumentDefinition
      get() = LoggingSchema.credentials

    public val recaptchaResult: CompiledArgumentDefinition
      get() = LoggingSchema.recaptchaResult

    public val options: CompiledArgumentDefinition
      get() = LoggingSchema.options

    public val flowKey: CompiledArgumentDefinition
      get() = LoggingSchema.flowKey

    public val fields: CompiledArgumentDefinition
      get() = LoggingSchema.fields

    public val isTrialOnly: CompiledArgumentDefinition
      get() = LoggingSchema.isTrialOnly

    public val options2: CompiledArgumentDefinition
      get() = LoggingSchema.options2

    public val flowKey2: CompiledArgumentDefinition
      get() = LoggingSchema.flowKey2

    public val fields2: CompiledArgumentDefinition
      get() = LoggingSchema.fields2

    public val flowKey3: CompiledArgumentDefinition
      get() = LoggingSchema.flowKey3

    public val fields3: CompiledArgumentDefinition
      get() = LoggingSchema.fields3

    public val flowKey4: CompiledArgumentDefinition
      get() = LoggingSchema.flowKey4

    public val isTrialOnly2: CompiledArgumentDefinition
      get() = LoggingSchema.isTrialOnly2

    public val flowKey5: CompiledArgumentDefinition
      get() = LoggingSchema.flowKey5

    public val options3: CompiledArgumentDefinition
      get() = LoggingSchema.options3

    public val options4: CompiledArgumentDefinition
      get() = LoggingSchema.options4

    public val gamerAccessToken: CompiledArgumentDefinition
      get() = LoggingSchema.gamerAccessToken

    public val ngpPlayToken: CompiledArgumentDefinition
      get() = LoggingSchema.ngpPlayToken

    public val gameplaySessionId: CompiledArgumentDefinition
      get() = LoggingSchema.gameplaySessionId

    public val payload: CompiledArgumentDefinition
      get() = LoggingSchema.payload

    public val targetProfileGuid: CompiledArgumentDefinition
      get() = LoggingSchema.targetProfileGuid

    public val profileAccessPin: CompiledArgumentDefinition
      get() = LoggingSchema.profileAccessPin

    public val gameplaySessionId2: CompiledArgumentDefinition
      get() = LoggingSchema.gameplaySessionId2

    public val ssoToken: CompiledArgumentDefinition
      get() = LoggingSchema.ssoToken

    public val ssoToken2: CompiledArgumentDefinition
      get() = LoggingSchema.ssoToken2

    public val scope: CompiledArgumentDefinition
      get() = LoggingSchema.scope

    public val grantType: CompiledArgumentDefinition
      get() = LoggingSchema.grantType

    public val authorizationCode: CompiledArgumentDefinition
      get() = LoggingSchema.authorizationCode

    public val state: CompiledArgumentDefinition
      get() = LoggingSchema.state

    public val mslMasterTokenB64: CompiledArgumentDefinition
      get() = LoggingSchema.mslMasterTokenB64

    public val request: CompiledArgumentDefinition
      get() = LoggingSchema.request

    public val input14: CompiledArgumentDefinition
      get() = LoggingSchema.input14

    public val input15: CompiledArgumentDefinition
      get() = LoggingSchema.input15

    public val prefetch: CompiledArgumentDefinition
      get() = LoggingSchema.prefetch

    public val input16: CompiledArgumentDefinition
      get() = LoggingSchema.input16

    public val input17: CompiledArgumentDefinition
      get() = LoggingSchema.input17

    // Returns the Mutation ObjectType, the same object that getMetric hands out.
    public val mutation: ObjectType
      get() = LoggingSchema.mutation
  }

  /**
   * Two ways to fetch LoggingSchema.mutation, a plain function and a property, both returning that
   * one instance.
   */
  object getMetric {
    fun getScClkTck(): ObjectType = LoggingSchema.mutation
    val scClkTck: ObjectType @JvmName("scClkTck") get() = LoggingSchema.mutation
  }
}
