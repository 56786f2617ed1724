/*
 * Wraps a nullable handle string as the result of an operation.
 */
package com.netflix.games.social.network

data class SocialOperationByHandleResult(val handle: String?)
