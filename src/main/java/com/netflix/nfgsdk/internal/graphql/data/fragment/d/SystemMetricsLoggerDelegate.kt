/*
 * Describes, as an Apollo compiled selection tree, which fields a GraphQL fragment reads from a
 * signup mode object whose concrete type can vary. Each private list is one selection set. Leaf
 * lists select __typename plus one type-conditioned fragment and are nested into per-mode field
 * lists. Those field lists are gathered under modeSelections, which diff() hands out. The object's
 * properties initialize top to bottom, so a list may refer only to lists declared above it. The
 * whole tree is built once, when the object is first touched, and the same lists are reused after
 * that.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.d

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledListType
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector
import com.netflix.nfgsdk.internal.graphql.data.type.DeviceBatteryMetricsCollector1
import com.netflix.nfgsdk.internal.graphql.data.type.Exclusive
import com.netflix.nfgsdk.internal.graphql.data.type.InputKind
import com.netflix.nfgsdk.internal.graphql.data.type.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.type.createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.getAllSnapshotsToSend
import com.netflix.nfgsdk.internal.graphql.data.type.getBatteryIntent
import com.netflix.nfgsdk.internal.graphql.data.type.getBatteryLevel
import com.netflix.nfgsdk.internal.graphql.data.type.getScNProcessorsConf
import com.netflix.nfgsdk.internal.graphql.data.type.reportOnStartSession

/**
 * Holds no mutable state: every property is a read-only list fixed at initialization, and diff()
 * only returns one of them.
 */
public object SystemMetricsLoggerDelegate {
  /**
   * Selection set for the registration mode's title. The non-null __typename comes first, then a
   * LocalizedString fragment that applies only when __typename is one of its nine possible types.
   * For example, a title whose __typename is "ObelixString" matches, and its selections come from
   * SystemMetricsCollector.CompositeMetrics(). A __typename outside that list leaves only
   * __typename selected.
   */
  private
      val titleSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Same content as titleSelections but a separate list, so editing one does not change the other;
   * it is used for the registration description.
   */
  private
      val descriptionSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Selection set for the registration email input. The fragment's type condition and its single
   * possible type are both AcquisitionTextInputConfiguration, so the close.set() selections apply
   * only when __typename equals that exact name.
   */
  private
      val emailSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "AcquisitionTextInputConfiguration",
      possibleTypes = listOf("AcquisitionTextInputConfiguration")
      ).selections(close.set()).build()
      )
      }

  /**
   * Built the same way as emailSelections, for the password field; a change made to one of the two
   * lists is not seen by the other.
   */
  private
      val passwordSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "AcquisitionTextInputConfiguration",
      possibleTypes = listOf("AcquisitionTextInputConfiguration")
      ).selections(close.set()).build()
      )
      }

  /**
   * Applied to each entry of the registration consents list. The AcquisitionConsent fragment adds
   * setIsValid.getMetric() selections only when the entry's __typename is AcquisitionConsent.
   */
  private
      val consentsSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
      ).selections(setIsValid.getMetric()).build()
      )
      }

  /**
   * LocalizedString selection for the submit object's label; it sits two levels below the mode,
   * under submit and then label.
   */
  private
      val submitLabelSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Body of the submit field, which selects only label, so no other data on the submit object is
   * read through this fragment.
   */
  private
      val submitFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "label",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(submitLabelSelections).build()
      )

  /**
   * Applied to each element of the registration footerLines list, not to the list wrapper itself.
   */
  private
      val footerLinesSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Fields read when the mode is NGPSignupRegistrationMode. consents and footerLines have no
   * CompiledNotNullType around the list, so the list itself may be null, while each element is
   * wrapped non-null and may not be. privacyStatementURL has no sub-selection, so it is read as a
   * single value.
   */
  private
      val registrationModeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "title",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(titleSelections).build(),
      CompiledField.Builder(
      name = "description",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(descriptionSelections).build(),
      CompiledField.Builder(
      name = "email",
      type = createInterfaceProxy.CompositeMetrics.putMetric()
      ).selections(emailSelections).build(),
      CompiledField.Builder(
      name = "password",
      type = createInterfaceProxy.CompositeMetrics.putMetric()
      ).selections(passwordSelections).build(),
      CompiledField.Builder(
      name = "consents",
      type = CompiledListType(
      CompiledNotNullType(getBatteryLevel.CompositeMetrics.CompositeMetrics())
      )
      ).selections(consentsSelections).build(),
      CompiledField.Builder(
      name = "submit",
      type = DeviceBatteryMetricsCollector.getMetric.putMetric()
      ).selections(submitFields).build(),
      CompiledField.Builder(
      name = "privacyStatementURL",
      type = cancelSession.diff.getMetric()
      ).build(),
      CompiledField.Builder(
      name = "footerLines",
      type = CompiledListType(
      CompiledNotNullType(InputKind.CompositeMetrics.putMetric())
      )
      ).selections(footerLinesSelections).build()
      )

  /**
   * Title selection for the order confirm mode; title is the only field that mode reads.
   */
  private
      val orderConfirmTitleSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * The order confirm mode selects just title, so its data is the title's __typename and the
   * localized string selections beneath it.
   */
  private
      val orderConfirmFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "title",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(orderConfirmTitleSelections).build()
      )

  /**
   * ownerGuid is wrapped in CompiledNotNullType and may not be null. isNonMember carries no such
   * wrapper, so it may be null.
   */
  private
      val accountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "ownerGuid",
      type = CompiledNotNullType(getAllSnapshotsToSend.set.diff())
      ).build(),
      CompiledField.Builder(
      name = "isNonMember",
      type = reportOnStartSession.putMetric.CompositeMetrics()
      ).build()
      )

  /**
   * The membership active mode reads only account, marked non-null, whose body is accountFields.
   */
  private
      val membershipActiveFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "account",
      type = CompiledNotNullType(getScNProcessorsConf.set.putMetric())
      ).selections(accountFields).build()
      )

  /**
   * Title selection for the returning account mode.
   */
  private
      val returningAccountTitleSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Unlike the title lists, this uses a LocalizedFormattedString fragment with three possible
   * types and selections from SystemMetrics.getMetric(). A __typename of
   * "GrowthLocalizedFormattedString" matches it. "GrowthLocalizedString" does not, since that name
   * is only in the LocalizedString list, so for it just __typename would be read.
   */
  private
      val returningAccountDescriptionSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedFormattedString",
      possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy",
      "GrowthLocalizedFormattedString", "ObelixFormattedString")
      ).selections(SystemMetrics.getMetric()).build()
      )
      }

  /**
   * Label text for the continue object of the returning account mode.
   */
  private
      val continueLabelSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * The continue object selects only label, in the same shape as submitFields and
   * acceptLabelFields.
   */
  private
      val continueLabelFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "label",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(continueLabelSelections).build()
      )

  /**
   * Returning account mode fields. description uses a different type reference from title and is
   * paired with the formatted string selection set. continue uses the same type reference as
   * submit and accept.
   */
  private
      val returningAccountFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "title",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(returningAccountTitleSelections).build(),
      CompiledField.Builder(
      name = "description",
      type = Exclusive.CompositeMetrics.diff()
      ).selections(returningAccountDescriptionSelections).build(),
      CompiledField.Builder(
      name = "continue",
      type = DeviceBatteryMetricsCollector.getMetric.putMetric()
      ).selections(continueLabelFields).build()
      )

  /**
   * Title selection for the account confirm mode.
   */
  private
      val accountConfirmTitleSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Formatted string selection for the account confirm description; its content matches
   * returningAccountDescriptionSelections, but it is a separate list.
   */
  private
      val accountConfirmDescriptionSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedFormattedString",
      possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy",
      "GrowthLocalizedFormattedString", "ObelixFormattedString")
      ).selections(SystemMetrics.getMetric()).build()
      )
      }

  /**
   * Disclaimer text, selected as a plain LocalizedString rather than a formatted one.
   */
  private
      val disclaimerSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Selection for the single primaryConsent object, which is read as one value, not as a list.
   */
  private
      val primaryConsentSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
      ).selections(setIsValid.getMetric()).build()
      )
      }

  /**
   * Per-element selection for the account confirm consents list. Its content matches
   * primaryConsentSelections and consentsSelections, but each is a separate list.
   */
  private
      val accountConfirmConsentsSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
      ).selections(setIsValid.getMetric()).build()
      )
      }

  /**
   * Footer line selection for the account confirm mode, separate from footerLinesSelections, which
   * the registration mode uses.
   */
  private
      val footerLinesSelections2: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Label text for the accept object of the account confirm mode.
   */
  private
      val acceptLabelSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * The accept object selects only label.
   */
  private
      val acceptLabelFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "label",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(acceptLabelSelections).build()
      )

  /**
   * Account confirm mode, the widest of the six modes with nine fields. primaryConsent is read
   * alone, and consents is read as a nullable list of non-null entries; both use the
   * AcquisitionConsent selection. termsOfUseURL and privacyStatementURL have no sub-selection and
   * no non-null wrapper.
   */
  private
      val accountConfirmFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "title",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(accountConfirmTitleSelections).build(),
      CompiledField.Builder(
      name = "description",
      type = Exclusive.CompositeMetrics.diff()
      ).selections(accountConfirmDescriptionSelections).build(),
      CompiledField.Builder(
      name = "disclaimer",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(disclaimerSelections).build(),
      CompiledField.Builder(
      name = "primaryConsent",
      type = getBatteryLevel.CompositeMetrics.CompositeMetrics()
      ).selections(primaryConsentSelections).build(),
      CompiledField.Builder(
      name = "consents",
      type = CompiledListType(
      CompiledNotNullType(getBatteryLevel.CompositeMetrics.CompositeMetrics())
      )
      ).selections(accountConfirmConsentsSelections).build(),
      CompiledField.Builder(
      name = "termsOfUseURL",
      type = cancelSession.diff.getMetric()
      ).build(),
      CompiledField.Builder(
      name = "privacyStatementURL",
      type = cancelSession.diff.getMetric()
      ).build(),
      CompiledField.Builder(
      name = "footerLines",
      type = CompiledListType(
      CompiledNotNullType(InputKind.CompositeMetrics.putMetric())
      )
      ).selections(footerLinesSelections2).build(),
      CompiledField.Builder(
      name = "accept",
      type = DeviceBatteryMetricsCollector.getMetric.putMetric()
      ).selections(acceptLabelFields).build()
      )

  /**
   * Title selection for the copy link mode.
   */
  private
      val copyLinkTitleSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Description for the copy link mode. Unlike the returning account and account confirm
   * descriptions, this one is a plain LocalizedString, not a formatted one.
   */
  private
      val copyLinkDescriptionSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Used for the description field of each plan feature entry, not for a label field.
   */
  private
      val planFeatureLabelSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Fields of each planFeatures entry: icon is read with no sub-selection, and description gets a
   * localized string selection.
   */
  private
      val planFeaturesFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "icon",
      type = DeviceBatteryMetricsCollector1.diff.set()
      ).build(),
      CompiledField.Builder(
      name = "description",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(planFeatureLabelSelections).build()
      )

  /**
   * Instruction text for the copy link mode.
   */
  private
      val copyLinkInstructionSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Selection for the copyLink field, which is read as localized text like the other copy link
   * mode fields.
   */
  private
      val copyLinkSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Selection for the deferCopyLink field of the copy link mode.
   */
  private
      val deferCopyLinkSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Selection for the signOut field of the copy link mode.
   */
  private
      val signOutSelections: List<CompiledSelection> = run {
      listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
      "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString",
      "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
      ).selections(SystemMetricsCollector.CompositeMetrics()).build()
      )
      }

  /**
   * Copy link mode fields. planFeatures is a nullable list of non-null entries whose body is
   * planFeaturesFields. The other six fields each select a LocalizedString through their own list.
   */
  private
      val copyLinkFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "title",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(copyLinkTitleSelections).build(),
      CompiledField.Builder(
      name = "description",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(copyLinkDescriptionSelections).build(),
      CompiledField.Builder(
      name = "planFeatures",
      type = CompiledListType(
      CompiledNotNullType(getBatteryIntent.CompositeMetrics.set())
      )
      ).selections(planFeaturesFields).build(),
      CompiledField.Builder(
      name = "copyLinkInstruction",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(copyLinkInstructionSelections).build(),
      CompiledField.Builder(
      name = "copyLink",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(copyLinkSelections).build(),
      CompiledField.Builder(
      name = "deferCopyLink",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(deferCopyLinkSelections).build(),
      CompiledField.Builder(
      name = "signOut",
      type = InputKind.CompositeMetrics.putMetric()
      ).selections(signOutSelections).build()
      )

  // One inline fragment per signup mode type, after the __typename field.
  private
      /**
       * Each of the six fragments has exactly one possible type, equal to its condition, so at
       * most one applies for a given __typename. For example, "NGPSignupCopyLinkMode" takes
       * copyLinkFields and none of the others. A mode type not listed here yields only __typename.
       */
      val modeSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
      name = "__typename",
      type = CompiledNotNullType(cancelSession.diff.getMetric())
      ).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSignupRegistrationMode",
      possibleTypes = listOf("NGPSignupRegistrationMode")
      ).selections(registrationModeFields).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSignupOrderConfirmMode",
      possibleTypes = listOf("NGPSignupOrderConfirmMode")
      ).selections(orderConfirmFields).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSignupMembershipActiveMode",
      possibleTypes = listOf("NGPSignupMembershipActiveMode")
      ).selections(membershipActiveFields).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSignupReturningAccountMode",
      possibleTypes = listOf("NGPSignupReturningAccountMode")
      ).selections(returningAccountFields).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSignupAccountConfirmMode",
      possibleTypes = listOf("NGPSignupAccountConfirmMode")
      ).selections(accountConfirmFields).build(),
      CompiledFragment.Builder(
      typeCondition = "NGPSignupCopyLinkMode",
      possibleTypes = listOf("NGPSignupCopyLinkMode")
      ).selections(copyLinkFields).build()
      )

  @JvmStatic
  public fun diff(): List<CompiledSelection> = modeSelections
}
