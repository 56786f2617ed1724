/*
 * Sign-in methods; it has the same constants as game.mobile.AuthType.
 */
package com.netflix.cl.model.game;

public enum AuthType {
    password, oAuth2, sso
}
