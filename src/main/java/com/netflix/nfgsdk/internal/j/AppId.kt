/*
 * Holds an app identifier, its integer version and a key as one immutable value.
 */
package com.netflix.nfgsdk.internal.j

data class AppId(val id: String, val version: Int, val key: String) {
}
