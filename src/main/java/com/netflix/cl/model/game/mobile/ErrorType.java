/*
 * Kinds of mobile SDK error; identity is the only constant.
 */
package com.netflix.cl.model.game.mobile;

public enum ErrorType {
    identity
}
