package app.graphql4

import app.graphql.EnumValue

// Why a profile switch failed: the reason's enum value and its optional localized text (read by adapters.EnumWithObjectAdapter).
data class ErrorReason(
  val reason: EnumValue,
  val localizedString: ValueHolder?,
)
