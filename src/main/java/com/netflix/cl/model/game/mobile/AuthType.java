/*
 * Sign-in methods for mobile events; it has the same constants as game.AuthType.
 */
package com.netflix.cl.model.game.mobile;

public enum AuthType {
    password, oAuth2, sso
}
