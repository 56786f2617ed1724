/*
 * Where a parental gate was shown; apiInitiated is the only constant.
 */
package com.netflix.cl.model.game.mobile;

public enum ParentalGateLocation {
    apiInitiated
}
