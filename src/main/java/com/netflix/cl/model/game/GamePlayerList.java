package com.netflix.cl.model.game;

/** The social player list a row is shown in. */
public enum GamePlayerList {
    friends, suggestedFriends, friendRequests, sentFriendRequests, blockedPlayers
}
