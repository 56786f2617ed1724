/*
 * Which way a bridge message travels: toGame or fromGame.
 */
package com.netflix.cl.model.game.webview;

public enum BridgeMessageDirection {
    toGame, fromGame
}
