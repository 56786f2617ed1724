/*
 * Turns social-surface interactions (select, social action, cancel, close, row shown, player card
 * shown) into CL event objects and hands each one to the injected logger through its
 * CompositeMetrics call, then writes a Log trace line. Every player-related method first checks
 * profileUcid, then builds a game account record with getMetric.diff from the player and that id,
 * and puts the record into the event. The only state is presentedRows, which the row-presentation
 * method uses so each player row's key produces at most one event for the life of this object.
 */
package com.netflix.games.social.b

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.SocialActionSelected
import com.netflix.cl.model.event.discrete.game.SocialPlayerCardPresented
import com.netflix.cl.model.event.discrete.game.SocialPlayerRowPresented
import com.netflix.cl.model.game.GamePlayerList
import com.netflix.games.cl.ClLogger
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.diff
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Logs the CL events of the social surfaces through [logger].
 */
class SocialClImpl(private val logger: ClLogger = com.netflix.games.cl.CompositeMetrics()) : putMetric {
    // Keeps track of which player rows have already been presented.
    // Used to prevent unintentionally logging a present event for the same player
    private val presentedRows = mutableSetOf<String>()

    /** Logs a select command from [parentView] to [view] */
    override fun set(
        parentView: AppView?,
        view: AppView
    ) {
        // Unlike the player methods below, this event needs no profile id or player, so there is
        // no null guard and no game account record.
        val socialSelectedEvent =
            Selected(
                view,
                parentView,
                CommandValue.SelectCommand,
                null
            )
        // The event goes to the logger before the trace line, so the Log output only appears once
        // the event has been handed off.
        logger.CompositeMetrics(socialSelectedEvent)
        Log.getMetric(TAG, "logSelectedEvent() called with: view = $view, ")
    }

    /** Logs the command matching the selected social action */
    override fun diff(
        profileUcid: String?,
        parentView: AppView?,
        appView: AppView,
        player: diff,
        action: SocialAction,
    ) {
        // A null profileUcid means no event reaches the logger at all; only a trace line is
        // written and the method returns.
        if (profileUcid == null) {
            Log.putMetric(TAG, "logSocialActionSelected: profileUcid is null")
            return
        }

        // This record identifies the acted-on player for the event and is built from the same two
        // inputs in every method here.
        val gameAccountRecord = getMetric.diff(player, profileUcid)

        // This when is an expression with no else branch, so every SocialAction value must be
        // listed; adding a new value without mapping it here stops the file from compiling.
        val command = when (action) {
            SocialAction.BLOCK -> CommandValue.BlockPlayerCommand
            SocialAction.UNBLOCK -> CommandValue.UnblockPlayerCommand
            SocialAction.INVITE -> CommandValue.SendFriendRequestCommand
            SocialAction.ACCEPT_INVITE -> CommandValue.AcceptFriendRequestCommand
            SocialAction.DECLINE_INVITE -> CommandValue.DeclineFriendRequestCommand
            SocialAction.REPORT -> CommandValue.ReportPlayerCommand
            SocialAction.REMOVE_FRIEND -> CommandValue.RemoveFriendCommand
            // No command is logged for an invite that was already sent
            SocialAction.INVITE_SENT -> null
        }
        // Only INVITE_SENT maps to null, so that action sends nothing to the logger.
        if (command != null) {
            val socialSelectedEvent =
                SocialActionSelected(
                    NetflixPlatformProvider.gamePlaySessionId,
                    gameAccountRecord,
                    appView,
                    parentView,
                    command,
                    null
                )
            logger.CompositeMetrics(socialSelectedEvent)

            Log.getMetric(TAG, "logSocialActionSelected() called with: profileUcid = $profileUcid, " +
                "parentView = $parentView, socialsPlayer = $player, command = $command, ")
        } else {
            // For example, action INVITE_SENT with a non-null profileUcid ends here, and no event
            // is created.
            Log.putMetric(TAG, "logSocialActionSelected: command value for social action ($action) is missing")
        }
    }

    /** Logs the case when user cancels the social action */
    override fun CompositeMetrics(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        player: diff
    ) {
        // Same guard as the other player methods: a null id drops the event rather than sending
        // one without an account record.
        if (profileUcid == null) {
            Log.putMetric(TAG, "logSocialActionSelectedCancelled: profileUcid is null")
            return
        }

        val gameAccountRecord = getMetric.diff(player, profileUcid)
        // Same event shape as the selected-action path, but the command is fixed to CancelCommand
        // instead of being derived from a SocialAction.
        val socialSelectedEvent =
            SocialActionSelected(
                NetflixPlatformProvider.gamePlaySessionId,
                gameAccountRecord,
                appView,
                parentView,
                CommandValue.CancelCommand,
                null
            )
        logger.CompositeMetrics(socialSelectedEvent)

        Log.getMetric(TAG, "logSocialActionSelectedCancelled() called with: profileUcid = $profileUcid, " +
            "parentView = $parentView, socialsPlayer = $player, ")
    }

    /** Logs the case when user closes the surface */
    override fun putMetric(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        player: diff
    ) {
        if (profileUcid == null) {
            Log.putMetric(TAG, "logSocialActionSelectedDismissed: profileUcid is null")
            return
        }

        val gameAccountRecord = getMetric.diff(player, profileUcid)
        // Identical to the cancel path except for CloseCommand, so the two outcomes differ in the
        // logged data only by the command value.
        val socialSelectedEvent =
            SocialActionSelected(
                NetflixPlatformProvider.gamePlaySessionId,
                gameAccountRecord,
                appView,
                parentView,
                CommandValue.CloseCommand,
                null
            )
        logger.CompositeMetrics(socialSelectedEvent)

        Log.getMetric(TAG, "logSocialActionSelectedClosed() called with: profileUcid = $profileUcid, " +
            "parentView = $parentView, socialsPlayer = $player, ")
    }

    /** Logs social player row presentation */
    override fun putMetric(
        profileUcid: String?,
        parentView: AppView,
        row: GamePlayerList,
        position: Int,
        player: diff
    ) {
        // This check runs before the key is added, so a call with a null id does not mark the row
        // as presented, and a later call with an id can still log it.
        if (profileUcid == null) {
            Log.putMetric(TAG, "logSocialPlayerRowPresented: profileUcid is null")
            return
        }

        // The key comes only from the player, not from row or position, so the same player shown
        // in two lists or at two positions counts as one row.
        val uniqueKey = player.CompositeMetrics()
        // Set.add returns false when the key is already present. For example, a player presented
        // at position 0 and later again at position 3 logs only the first time, because entries
        // stay in presentedRows for the life of this object.
        val added = presentedRows.add(uniqueKey)
        if (added) {
            val gameAccountRecord = getMetric.diff(player, profileUcid)
            // The event takes the position as a Double, so position 2 is sent as 2.0.
            val socialRowPresentedEvent =
                SocialPlayerRowPresented(
                    NetflixPlatformProvider.gamePlaySessionId,
                    row,
                    position.toDouble(),
                    gameAccountRecord,
                    parentView,
                    null,
                    null
                )
            logger.CompositeMetrics(socialRowPresentedEvent)
            Log.getMetric(TAG, "logSocialPlayerRowPresented() called with: profileUcid = $profileUcid, " +
                "view = $parentView, row = $position, socialsPlayer = $player, ")
        }
    }

    /** Logs player card presentation */
    override fun getMetric(
        profileUcid: String?,
        parentView: AppView,
        appView: AppView,
        player: diff
    ) {
        if (profileUcid == null) {
            Log.putMetric(TAG, "logSocialPlayerCardPresented: profileUcid is null")
            return
        }

        val gameAccountRecord = getMetric.diff(player, profileUcid)
        // Unlike row presentation, card presentation is not deduplicated, so each call with a
        // non-null id sends an event.
        val socialPlayerCardPresentedEvent =
            SocialPlayerCardPresented(
                NetflixPlatformProvider.gamePlaySessionId,
                parentView,
                gameAccountRecord,
                appView,
                null,
                null
            )
        logger.CompositeMetrics(socialPlayerCardPresentedEvent)

        Log.getMetric(TAG, "logSocialPlayerCardPresented() called with: profileUcid = $profileUcid, " +
            "parentView = $parentView, socialPlayerCardPresented = $player, appView = $appView")
    }

    /**
     * TAG labels every Log line written by this class.
     */
    companion object {
        private const val TAG = "SocialClImpl"
    }
}
