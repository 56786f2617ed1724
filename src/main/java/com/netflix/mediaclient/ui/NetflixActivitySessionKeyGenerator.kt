/*
 * Makes session keys by appending the current epoch milliseconds to a prefix.
 */
package com.netflix.mediaclient.ui

object NetflixActivitySessionKeyGenerator {

    fun generate(prefix: String): String {
        return prefix + "" + System.currentTimeMillis()
    }
}
