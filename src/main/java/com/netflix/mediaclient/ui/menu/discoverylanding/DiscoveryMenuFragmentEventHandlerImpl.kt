/*
 * Turns UI events from the discovery screens into calls on the fragment's settings and discovery
 * view models. For play-button taps and impressions it picks the analytics view and command. The
 * constructor flag is true for post-play screens, meaning resume, and false for pre-play and
 * profile-gate screens, meaning play. An event's own expanded flag separates the full button from
 * the minimized one. The button impression goes through a flag kept in the fragment's discoveryCl,
 * so it is logged once per fragment instance.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Presented

/**
 * The fragment must have finished onCreateView before any event arrives, because both view model
 * properties are lateinit.
 */
class DiscoveryMenuFragmentEventHandlerImpl(
    private val fragment: DiscoveryMenuFragment,
    private val expanded: Boolean
) : DiscoveryMenuFragmentEventHandler {
    override fun handleEvent(event: DiscoveryMenuFragmentEventHandler.Event) {
        when (event) {
            is DiscoveryMenuFragmentEventHandler.Event.OpenGameHandle -> {
                fragment.settingsViewModel.openGameHandle()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenProfileSelector -> {
                fragment.settingsViewModel.openProfileSelector()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenAchievements -> {
                fragment.settingsViewModel.onAchievements()
            }
            is DiscoveryMenuFragmentEventHandler.Event.EntityClicked -> {
                fragment.discoveryViewModel.onEntityClicked(event.game, event.context)
            }
            is DiscoveryMenuFragmentEventHandler.Event.EntityImpression -> {
                fragment.discoveryViewModel.onEntityImpression(event.game)
            }
            is DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection -> {
                fragment.discoveryViewModel.fetchMoreGamesForSection(event.data)
            }
            is DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection -> {
                fragment.discoveryViewModel.fetchMoreSection(event.data)
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenAccountSetting -> {
                fragment.settingsViewModel.openAccountSetting()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenCommunityGuidelines -> {
                fragment.settingsViewModel.openCommunityGuidelines()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay -> {
                // The command depends only on the constructor flag, and the view depends on both
                // flags. For example, constructor true with event.expanded false gives
                // resumeGameButtonMinimized with ResumeGameCommand.
                val appView: AppView
                val appCommand: CommandValue
                if (expanded) {
                    if (event.expanded) {
                        appView = AppView.resumeGameButton
                        appCommand = CommandValue.ResumeGameCommand
                    } else {
                        appView = AppView.resumeGameButtonMinimized
                        appCommand = CommandValue.ResumeGameCommand
                    }
                } else {
                    if (event.expanded) {
                        appView = AppView.playGameButton
                        appCommand = CommandValue.PlayGameCommand
                    } else {
                        appView = AppView.playGameButtonMinimized
                        appCommand = CommandValue.PlayGameCommand
                    }
                }
                fragment.settingsViewModel.onContinueToPlay(appView, appCommand)
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlayImpression -> {
                // The impression ignores the event's expanded flag and always uses the full-size
                // button view.
                val appView = if (expanded) {
                    AppView.resumeGameButton
                } else {
                    AppView.playGameButton
                }
                // The impression is logged only once
                if (!fragment.discoveryCl.continueToPlayPresented.get()) {
                    fragment.discoveryCl.continueToPlayPresented.set(true)
                    // Logs a Presented event for the chosen view, with false and no extra data as
                    // its other arguments.
                    Logger.INSTANCE.logEvent(Presented(appView, false, null))
                }
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenHelp -> {
                fragment.settingsViewModel.openHelp()
            }
            is DiscoveryMenuFragmentEventHandler.Event.OpenSignOut -> {
                fragment.settingsViewModel.openSignOut()
            }
            // This menu offers no friends, upsell, license or visibility entries: their events do nothing here.
            else -> Unit
        }
    }
}
