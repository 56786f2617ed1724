/*
 * Kinds of account transfer: guestToMember, or merge.
 */
package com.netflix.cl.model.game.mobile;

public enum TransferType {
    guestToMember, merge
}
