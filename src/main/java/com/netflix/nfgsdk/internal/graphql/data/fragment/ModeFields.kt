/*
 * Holds one sign-up mode as a tree of immutable data classes: the root keeps __typename plus one
 * nullable slot per mode type. Each mode nests its texts, inputs, consents and buttons as wrapper
 * classes that pair a __typename with a shared fragment (readFieldAsS,
 * CpuFrequencyMetricsCollectorInitializer, TextInputConfig or ConsentFields). Nothing here parses
 * or checks data; the classes only carry values and expose them again through short functions. The
 * same accessor name maps to different properties in different classes, so a call such as set()
 * must be read against its receiver's class.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1

/**
 * Fragment data of a sign-up mode: __typename and the one mode its type condition selects (read by
 * hasNext.SystemMetricsLoggerDelegate). The nested names and the accessor functions are the ones
 * the adapters in ModeFieldsAdapters.kt and the sign-up screens use.
 */
data class ModeFields(
  val __typename: String,
  val onNGPSignupRegistrationMode: SystemMetricsLoggerDelegate?,
  val onNGPSignupOrderConfirmMode: SystemMetricsCollector?,
  val onNGPSignupMembershipActiveMode: SystemMetrics?,
  val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
  val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
  val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?,
) : Fragment.Data {
  /**
   * set() returns __typename here but password in SystemMetricsLoggerDelegate and title in
   * OnNGPSignupAccountConfirmMode; look up the receiver before relying on an accessor name.
   */
  fun set() = __typename
  fun CompositeMetrics() = onNGPSignupRegistrationMode
  fun putMetric() = onNGPSignupOrderConfirmMode
  fun getMetric() = onNGPSignupMembershipActiveMode
  fun diff() = onNGPSignupReturningAccountMode
  fun getMetrics() = onNGPSignupAccountConfirmMode
  /**
   * setIsValid() returns the copy-link mode here; elsewhere the same name is a nested class and,
   * in other modes, a function returning privacyStatementURL or accept.
   */
  fun setIsValid() = onNGPSignupCopyLinkMode

  /** NGPSignupRegistrationMode. */
  data class SystemMetricsLoggerDelegate(
    val title: CpuFrequencyMetrics?,
    val description: isValid?,
    val email: getSnapshot?,
    val password: SystemMetricsLogger?,
    val consents: List<set>?,
    val submit: copyArrayInto?,
    val privacyStatementURL: String?,
    val footerLines: List<build>?,
  ) {
    /**
     * Every property of the registration mode is nullable, including the two lists, and a null
     * list is distinct from an empty one.
     */
    fun getMetric() = title
    fun diff() = description
    fun CompositeMetrics() = email
    fun set() = password
    /**
     * consents holds instances of the nested class named set, which is unrelated to the set()
     * function in this class that returns password.
     */
    fun putMetric() = consents
    fun getMetrics() = submit
    fun setIsValid() = privacyStatementURL
    /**
     * isValid() returns footerLines; the nested class isValid is a different thing, used as the
     * type of description.
     */
    fun isValid() = footerLines
  }

  /** NGPSignupOrderConfirmMode. */
  data class SystemMetricsCollector(val title: checkNotNull?) {
    /**
     * title's type is the nested checkNotNull class declared further down, not Kotlin's standard
     * checkNotNull function.
     */
    fun CompositeMetrics() = title
  }

  /** NGPSignupMembershipActiveMode. */
  data class SystemMetrics(val account: getMetric) {
    /**
     * account is the only required property held directly by any mode class, so SystemMetrics
     * cannot be built without a getMetric value.
     */
    fun CompositeMetrics() = account
  }

  /**
   * ownerGuid is required; isNonMember may be null, and null is a separate state from false.
   */
  data class getMetric(val ownerGuid: String, val isNonMember: Boolean?) {
    fun CompositeMetrics() = ownerGuid
    fun getMetric() = isNonMember
  }

  data class OnNGPSignupReturningAccountMode(
    val title: sparseIntArrayEquals?,
    val description: equals?,
    val `continue`: CompositeMetrics?,
  ) {
    fun putMetric() = title
    fun CompositeMetrics() = description
    /**
     * continue is a Kotlin keyword, so the property needs backticks wherever it is named; set()
     * reads it without them.
     */
    fun set() = `continue`
  }

  /**
   * The account-confirm mode has nine properties, all nullable; primaryConsent is one consent
   * while consents is a list of a different wrapper class with the same two fields.
   */
  data class OnNGPSignupAccountConfirmMode(
    val title: getPath?,
    val description: CompositeMetricsCollectorBuilder?,
    val disclaimer: hashCode?,
    val primaryConsent: simpleArrayMapEquals?,
    val consents: List<putMetric>?,
    val termsOfUseURL: String?,
    val privacyStatementURL: String?,
    val footerLines: List<getLatestDiffAndReset>?,
    val accept: diff?,
  ) {
    fun set() = title
    fun putMetric() = description
    fun CompositeMetrics() = disclaimer
    /**
     * getMetric() returns primaryConsent here; the list of further consents comes from diff().
     */
    fun getMetric() = primaryConsent
    fun diff() = consents
    fun isValid() = termsOfUseURL
    fun getMetrics() = privacyStatementURL
    /**
     * This parameterless equals() returns footerLines; it does not override Any.equals(Any?), so
     * data-class equality is unchanged.
     */
    fun equals() = footerLines
    fun setIsValid() = accept
  }

  data class OnNGPSignupCopyLinkMode(
    val title: readCoreStats?,
    val description: CompositeMetricsCollector?,
    val planFeatures: List<wtf>?,
    val copyLinkInstruction: getMetrics?,
    val copyLink: setIsValid?,
    val deferCopyLink: toString?,
    val signOut: Utilities?,
  ) {
    fun set() = title
    fun diff() = description
    fun putMetric() = planFeatures
    fun CompositeMetrics() = copyLinkInstruction
    fun getMetric() = copyLink
    /**
     * As above, equals() without a parameter returns deferCopyLink and leaves structural equality
     * untouched.
     */
    fun equals() = deferCopyLink
    fun isValid() = signOut
  }

  /** A plan feature of the copy-link mode. */
  data class wtf(val icon: DeviceBatteryMetricsCollector1?, val description: createMetrics?) {
    fun set() = icon
    fun diff() = description
  }

  /** Buttons: a label only. */
  data class CompositeMetrics(val label: addMetricsCollector?) {
    /**
     * The three label-only button classes differ only in the wrapper class of their label.
     */
    fun set() = label
  }

  data class diff(val label: getLatestDiff?) {
    fun set() = label
  }

  /**
   * label is the nested StatefulSystemMetricsCollector, which shadows the package-level fragment
   * class of the same name inside ModeFields.
   */
  data class copyArrayInto(val label: StatefulSystemMetricsCollector?) {
    fun set() = label
  }

  /** Text inputs: __typename and the TextInputConfig fragment. */
  data class SystemMetricsLogger(val __typename: String, val textInputConfig: TextInputConfig) {
    /**
     * SystemMetricsLogger (password) and getSnapshot (email) carry the same two fields, but here
     * set() returns textInputConfig while in getSnapshot it returns __typename.
     */
    fun CompositeMetrics() = __typename
    fun set() = textInputConfig
  }

  data class getSnapshot(val __typename: String, val textInputConfig: TextInputConfig) {
    fun set() = __typename
    fun getMetric() = textInputConfig
  }

  /** Consents: __typename and the ConsentFields fragment. */
  data class simpleArrayMapEquals(val __typename: String, val consentFields: ConsentFields) {
    /**
     * The three consent wrappers share one shape; only their accessor names differ.
     */
    fun set() = __typename
    fun CompositeMetrics() = consentFields
  }

  data class set(val __typename: String, val consentFields: ConsentFields) {
    fun set() = __typename
    fun CompositeMetrics() = consentFields
  }

  data class putMetric(val __typename: String, val consentFields: ConsentFields) {
    fun diff() = __typename
    fun getMetric() = consentFields
  }

  /** Localized texts with HTML: __typename and the CpuFrequencyMetricsCollectorInitializer fragment. */
  data class CompositeMetricsCollectorBuilder(
    val __typename: String,
    val localizedHtmlFields: CpuFrequencyMetricsCollectorInitializer,
  ) {
    /**
     * Both HTML-text wrappers embed CpuFrequencyMetricsCollectorInitializer, whose value may be
     * null even though the wrapper itself is present.
     */
    fun putMetric() = __typename
    fun getMetric() = localizedHtmlFields
  }

  data class equals(val __typename: String, val localizedHtmlFields: CpuFrequencyMetricsCollectorInitializer) {
    fun diff() = __typename
    fun set() = localizedHtmlFields
  }

  /** Localized texts: __typename and the readFieldAsS (localized string) fragment. */
  data class addMetricsCollector(val __typename: String, val localizedStringFields: readFieldAsS) {
    /**
     * From here to the end, each wrapper pairs __typename with the readFieldAsS fragment, so which
     * property a text belongs to is told by the wrapper class, not by its contents.
     */
    fun getMetric() = __typename
    fun CompositeMetrics() = localizedStringFields
  }

  data class StatefulSystemMetricsCollector(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun getMetric() = __typename
    fun putMetric() = localizedStringFields
  }

  data class getLatestDiff(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun set() = __typename
    fun getMetric() = localizedStringFields
  }

  data class getPath(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun set() = __typename
    fun putMetric() = localizedStringFields
  }

  data class getLatestDiffAndReset(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun getMetric() = __typename
    fun diff() = localizedStringFields
  }

  data class checkNotNull(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun getMetric() = __typename
    fun set() = localizedStringFields
  }

  data class isValid(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun getMetric() = __typename
    fun putMetric() = localizedStringFields
  }

  data class build(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun CompositeMetrics() = __typename
    fun getMetric() = localizedStringFields
  }

  data class CompositeMetricsCollector(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun set() = __typename
    fun getMetric() = localizedStringFields
  }

  data class createMetrics(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun getMetric() = __typename
    fun set() = localizedStringFields
  }

  /**
   * hashCode names a nested class here; the hashCode() functions of ModeFields and its data
   * classes are still the generated ones.
   */
  data class hashCode(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun putMetric() = __typename
    fun getMetric() = localizedStringFields
  }

  /**
   * The nested class setIsValid is the type of copyLink, unrelated to the setIsValid() functions
   * that return other properties.
   */
  data class setIsValid(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun putMetric() = __typename
    fun set() = localizedStringFields
  }

  /**
   * The nested class getMetrics is the type of copyLinkInstruction, while getMetrics() elsewhere
   * returns submit, the account-confirm mode or privacyStatementURL.
   */
  data class getMetrics(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun set() = __typename
    fun CompositeMetrics() = localizedStringFields
  }

  data class CpuFrequencyMetrics(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun set() = __typename
    fun CompositeMetrics() = localizedStringFields
  }

  data class sparseIntArrayEquals(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun diff() = __typename
    fun getMetric() = localizedStringFields
  }

  data class readCoreStats(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun set() = __typename
    fun diff() = localizedStringFields
  }

  /**
   * toString names a nested class here, the type of deferCopyLink; toString() on these data
   * classes is still the generated one.
   */
  data class toString(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun CompositeMetrics() = __typename
    fun set() = localizedStringFields
  }

  data class Utilities(val __typename: String, val localizedStringFields: readFieldAsS) {
    fun putMetric() = __typename
    fun set() = localizedStringFields
  }
}
