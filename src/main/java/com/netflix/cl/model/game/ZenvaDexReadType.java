/*
 * Read operations an event can name for ZenvaDex: readId, getIds.
 */
package com.netflix.cl.model.game;

public enum ZenvaDexReadType {
    readId, getIds
}
