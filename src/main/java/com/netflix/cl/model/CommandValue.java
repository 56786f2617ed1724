/*
 * The user commands the logging model can name, from navigation such as back and close to game and
 * player actions.
 */
package com.netflix.cl.model;

public enum CommandValue {
    BackCommand, CloseAppCommand, SelectCommand, LearnMoreCommand, HideCommand, ViewAccountMenuCommand, ShowCommand, ResumeGameCommand, PlayGameCommand, BlockPlayerCommand, UnblockPlayerCommand, SendFriendRequestCommand, AcceptFriendRequestCommand, DeclineFriendRequestCommand, ReportPlayerCommand, RemoveFriendCommand, CancelCommand, CloseCommand
}
