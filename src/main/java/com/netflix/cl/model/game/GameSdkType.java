/*
 * Which SDK the game uses; WebViewGameplayEvent logs it as sdkType.
 */
package com.netflix.cl.model.game;

public enum GameSdkType {
    android, unity, unreal, webview
}
