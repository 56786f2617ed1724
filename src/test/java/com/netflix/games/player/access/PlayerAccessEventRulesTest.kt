/*
 * Checks how PlayerAccessEvent picks its type from the current access info (first argument) and
 * the previous one (second). A null current info is always an access loss, and a non-null current
 * info after a null previous one is a gain. Otherwise the same player id with another membership
 * is a status change, and any other pair is a switch.
 */
package com.netflix.games.player.access

import org.junit.Assert.assertEquals
import org.junit.Test

/** What the game is told changed, from the access info before and after. */
class PlayerAccessEventRulesTest {
    private val member = PlayerAccessInfo("p1", MembershipStatus.MEMBER)

    @Test
    fun losingTheProfileIsAnAccessLossAndFindingOneAGain() {
        assertEquals(PlayerAccessEventType.ACCESS_LOST, PlayerAccessEvent(null, member).eventType())
        // The null current info decides the result even when there was no previous profile either.
        assertEquals(PlayerAccessEventType.ACCESS_LOST, PlayerAccessEvent(null, null).eventType())
        assertEquals(PlayerAccessEventType.ACCESS_GAINED, PlayerAccessEvent(member, null).eventType())
    }

    @Test
    fun theSamePlayerWithAnotherMembershipIsAStatusChangeAnotherPlayerASwitch() {
        assertEquals(
            PlayerAccessEventType.MEMBERSHIP_STATUS_CHANGED,
            PlayerAccessEvent(member.copy(membershipStatus = null), member).eventType()
        )
        assertEquals(PlayerAccessEventType.PLAYER_SWITCHED, PlayerAccessEvent(PlayerAccessInfo("p2"), member).eventType())
        // Identical before and after infos still come out as PLAYER_SWITCHED; none of these cases
        // yields a "no change" type.
        assertEquals(PlayerAccessEventType.PLAYER_SWITCHED, PlayerAccessEvent(member, member).eventType())
    }
}
