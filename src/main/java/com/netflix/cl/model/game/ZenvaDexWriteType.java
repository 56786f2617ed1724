/*
 * Slot write operations: resolve local, resolve remote, delete, save.
 */
package com.netflix.cl.model.game;

public enum ZenvaDexWriteType {
    resolveSlotLocal, resolveSlotRemote, deleteSlot, saveSlot
}
