package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

// Outcome members that the program reads by __typename (possibleTypes) and no other file declares.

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
