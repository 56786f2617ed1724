package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Optional
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * The rules of the schema types that a job relies on: inputs send only the fields a caller set,
 * enums fall back on UNKNOWN__ for a value this build does not know, and object types list the
 * interfaces their callers name.
 */
class SchemaTypesTest {

  @Test
  fun inputLeavesUnsetFieldsAbsent() {
    val input = AlertActionType(pinotStandardBoxshot = Optional.present(PinotCapabilitiesStandardBoxshotEntityTreatmentInput()))
    assertEquals(Optional.Absent, input.pinotAppIcon)
    assertEquals(Optional.Absent, input.ab_pinotMultiTitleBillboard)
    assertEquals(Optional.Absent, input.pinotStandardBoxshot.getOrNull()!!.base)
    assertEquals(Optional.Absent, NetflixGames().capabilitiesByEntityTreatment)
    // Absent (not sent) and an explicit null are different inputs.
    assertNotEquals(PinotCapabilitiesSingleItemSectionInput(), PinotCapabilitiesSingleItemSectionInput(Optional.present(null)))
  }

  @Test
  fun enumFallsBackOnUnknownValue() {
    assertEquals(FriendshipStatus.FRIENDS, FriendshipStatus.fromRawValue("FRIENDS"))
    assertEquals(FriendshipStatus.UNKNOWN__, FriendshipStatus.fromRawValue("BEST_FRIENDS"))
    assertEquals(FriendshipStatus.UNKNOWN__, FriendshipStatus.fromRawValue("friends"))
    assertEquals("NGPFriendship_FriendshipStatus", FriendshipStatus.type.name)
    assertEquals(isAttachmentEnabled.UNKNOWN__, isAttachmentEnabled.safeValueOf("GAME"))
  }

  @Test
  fun objectTypesListTheInterfacesTheirCallersName() {
    assertEquals(listOf("Node", "PinotBaseSection"), AB71816_PinotContainerSection.type.implements.map { it.name })
    assertEquals(listOf("PinotBaseAction", "PinotTrackable"), NavigateToMyListTabAction.type.implements.map { it.name })
    assertEquals("PinotAction", getCommand.set().name)
    assertEquals(32, getCommand.set().members.size)
  }
}
