/*
 * Status values for a push credentials request: local, remote or notFound.
 */
package com.netflix.cl.model;

public enum PushCredentialsRequestedStatus {
    local, remote, notFound
}
