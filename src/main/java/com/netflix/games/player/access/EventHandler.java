package com.netflix.games.player.access;

/**
 * The game's handler of player access events and of the SDK's screens showing and hiding.
 */
public interface EventHandler {
    void onPlayerAccessChanged(PlayerAccessEvent event);

    void onPlayerTransfer(PlayerTransferInfo info);

    void onNetflixUiShown();

    void onNetflixUiHidden();
}
