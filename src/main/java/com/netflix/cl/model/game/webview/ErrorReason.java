/*
 * Why a WebView game error happened; unknown is the only constant.
 */
package com.netflix.cl.model.game.webview;

public enum ErrorReason {
    unknown
}
