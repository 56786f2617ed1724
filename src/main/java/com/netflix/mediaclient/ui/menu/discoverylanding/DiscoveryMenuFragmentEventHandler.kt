/*
 * Declares the events the discovery menu can raise and the one callback that receives them. Events
 * without arguments are data objects; the data classes carry the section, page, game or expanded
 * flag a handler needs, and a when over the sealed Event type can be exhaustive.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import android.content.Context
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

interface DiscoveryMenuFragmentEventHandler {
    fun handleEvent(event: Event)
    sealed interface Event {
        data object OpenProfileSelector: Event
        data object OpenFriends: Event
        data object OpenAchievements: Event
        data object UpsellSignIn: Event
        data object UpsellSignUp: Event
        data object UpsellRegister: Event
        data object OpenAccountSetting: Event
        data object OpenBlockedPlayers: Event
        data object OpenOnlineVisibility: Event
        data object OpenHelp: Event
        data object OpenLicense: Event
        data object OpenCommunityGuidelines: Event
        data object OpenGameHandle: Event
        data object OpenSignOut: Event
        // Carries one section's data, while FetchMoreSection carries a whole page's data.
        data class FetchMoreGamesForSection(val data: ServerElementSectionData): Event
        data class FetchMoreSection(val data: ServerElementPageData.PageData): Event
        data class OpenContinueToPlay(
            val expanded: Boolean,
        ): Event
        data object OpenContinueToPlayImpression: Event
        // Holds the Context alongside the game; as a data class, its equals and hashCode also
        // compare that Context.
        data class EntityClicked(
            val game: ServerElementEntityData,
            val context: Context
        ): Event
        data class EntityImpression(val game: ServerElementEntityData): Event
    }
}
