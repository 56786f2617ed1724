package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Outcome members that the program reads by __typename (possibleTypes, on<Type> fields) and no other file
// declares.

class NGPProfileSwitchFailureType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPProfileSwitchFailure").build()
  }
}

class UpdatePrivacySettingErrorType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_UpdatePrivacySettingError").build()
  }
}

class NGPLimitsExceededErrorObjectType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()
  }
}

class SSOTokenRenewedType {
  companion object {
    val type: ObjectType = ObjectType.Builder("SSOTokenRenewed").build()
  }
}

class UPIHandleAvailableType {
  companion object {
    val type: ObjectType = ObjectType.Builder("UPIHandleAvailable").build()
  }
}

class CreateGamingWebSocketAccessTokenSuccessType {
  companion object {
    val type: ObjectType = ObjectType.Builder("NGPCreateGamingWebSocketAccessTokenSuccess").build()
  }
}
