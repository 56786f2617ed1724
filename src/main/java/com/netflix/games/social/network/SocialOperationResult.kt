/*
 * Wraps a nullable id as the data of a successful operation.
 */
package com.netflix.games.social.network

data class SocialOperationResult(val id: String?)
