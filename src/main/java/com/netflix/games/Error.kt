package com.netflix.games

/** Why a request failed: a negative code, and a message when there is one. */
data class Error(val code: Int, val message: String? = null)
